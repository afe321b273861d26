/*
 * Stateless static helpers: one copies the four authorization fields onto a DTO, one joins the
 * numbering parts and one parses dates. Two more turn codes into descriptions, and one unmarshals
 * XML with JAXB. The immutable date formatter is the only shared state.
 */
package ec.com.cognoware.util;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.StringReader;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Helpers shared by the document mappers and processors.
 */
public class Utils {

  /**
   * One instance serves every call because DateTimeFormatter is immutable; 05/12/2024 parses to
   * 2024-12-05.
   */
  private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy");

  /**
   * Throwing here blocks instantiation even through reflection; all members are static.
   */
  private Utils() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * Only these four fields are written; a new Autorizacion leaves all four null on the DTO.
   */
  public static void setAuthorizationHeader(Autorizacion auth, DocumentElectronicDTO dto) {
    dto.setAuthorizationNumber(auth.getNumeroAutorizacion());
    dto.setAuthorizationDate(auth.getFechaAutorizacion());
    dto.setAuthorizationStatus(auth.getEstado());
    dto.setEnvironment(auth.getAmbiente());
  }

  /**
   * 001, 002 and 000000045 give 001-002-000000045.
   */
  public static String documentNumber(String estab, String ptoEmi, String secuencial) {
    // String.join writes a null part as the text null.
    return String.join("-", estab, ptoEmi, secuencial);
  }

  /**
   * Reads the documents' dd/MM/yyyy date text.
   */
  public static LocalDate formatDate(String date) {
    // Null input throws NullPointerException, and text not in the pattern throws
    // DateTimeParseException.
    return LocalDate.parse(date, DATE_FORMAT);
  }

  /**
   * Another code gives null.
   */
  public static String documentTypeDescription(String codDoc) {
    // A null code throws NullPointerException, as switching on any null String does.
    return switch (codDoc) {
      case "01" -> "FACTURA";
      case "03" -> "LIQUIDACIÓN DE COMPRA DE BIENES Y PRESTACIÓN DE SERVICIOS";
      case "04" -> "NOTA DE CRÉDITO";
      case "06" -> "GUÍA DE REMISIÓN";
      default -> null;
    };
  }

  /**
   * Describes a VAT rate code; another code gives null.
   */
  public static String taxRateDescription(String codigoPorcentaje) {
    return switch (codigoPorcentaje) {
      case "0" -> "0%";
      case "2" -> "12%";
      case "3" -> "14%";
      case "4" -> "15%";
      case "5" -> "5%";
      case "6" -> "No objeto de impuesto";
      case "7" -> "Exento de IVA";
      case "8" -> "IVA diferenciado";
      case "10" -> "13%";
      default -> null;
    };
  }

  public static Object parseXmlToDto(String xml, Class<?> type) throws JAXBException {
    // A new JAXBContext is built on every call, and the caller casts the result to the class it
    // passed; text that is not XML throws JAXBException.
    return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml));
  }
}
