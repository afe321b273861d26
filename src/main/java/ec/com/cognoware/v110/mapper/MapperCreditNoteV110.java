/*
 * Turns an unmarshalled credit note and its authorization record into the shared
 * DocumentElectronicDTO. convertCreditNoteToDTO copies the header fields directly. It then hands
 * the tax totals and the detail lines to the list converters, and the detail converter calls the
 * additional-detail and tax converters for each line. The tax-total converter also changes the DTO
 * it is given by adding each total's value to its running tax value, so it must receive the DTO
 * being built. Every list converter returns a new empty list, never null, when its input or inner
 * list is null or empty.
 */
package ec.com.cognoware.v110.mapper;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.dto.InvoiceItemDTO;
import ec.com.cognoware.dto.TotalTaxesDTO;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v110.dto.creditnote.Impuesto;
import ec.com.cognoware.v110.dto.creditnote.NotaCredito;
import ec.com.cognoware.v110.dto.creditnote.TotalConImpuestos;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapperCreditNoteV110 {

  /**
   * Throws so the class cannot be instantiated, even through reflection; every member is static.
   */
  private MapperCreditNoteV110() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * creditNote, its infoTributaria and its infoNotaCredito must be non-null because they are
   * dereferenced without checks; missing totals or details only produce empty lists.
   */
  public static DocumentElectronicDTO convertCreditNoteToDTO(Autorizacion auth,
                                                             NotaCredito creditNote) {
    DocumentElectronicDTO dto = new DocumentElectronicDTO();
    Utils.setAuthorizationHeader(auth, dto);
    dto.setAccessKeyDocument(creditNote.getInfoTributaria().getClaveAcceso());
    // Builds the document number from the establishment, emission point and sequence values;
    // Utils.documentNumber decides the format.
    dto.setNumberDocument(Utils.documentNumber(creditNote.getInfoTributaria().getEstab(),
                                               creditNote.getInfoTributaria().getPtoEmi(),
                                               creditNote.getInfoTributaria().getSecuencial()));
    // The reference number, reference issue date and reason describe the document being modified;
    // the invoice mapper leaves these fields unset.
    dto.setNumberDocumentRef(creditNote.getInfoNotaCredito().getNumDocModificado());
    dto.setIssueDateRef(Utils.formatDate(creditNote.getInfoNotaCredito().getFechaEmisionDocSustento()));
    dto.setReason(creditNote.getInfoNotaCredito().getMotivo());
    dto.setIssueDate(Utils.formatDate(creditNote.getInfoNotaCredito().getFechaEmision()));
    dto.setDocumentTypeId(creditNote.getInfoTributaria().getCodDoc());
    dto.setDocumentTypeDescription(Utils.documentTypeDescription(creditNote.getInfoTributaria()
                                                                           .getCodDoc()));
    dto.setIdentificationClient(creditNote.getInfoNotaCredito().getIdentificacionComprador());
    dto.setNamesClient(creditNote.getInfoNotaCredito().getRazonSocialComprador());
    dto.setIdentificationProvider(creditNote.getInfoTributaria().getRuc());
    dto.setNamesProvider(creditNote.getInfoTributaria().getRazonSocial());
    // The total value comes from the modification amount rather than from a grand-total field.
    dto.setTotalValue(creditNote.getInfoNotaCredito().getValorModificacion());
    dto.setTotalTaxableValue(creditNote.getInfoNotaCredito().getTotalSinImpuestos());
    // Passing dto lets the converter add the summed tax value into it as a side effect, before the
    // list itself is stored.
    dto.setTotalTaxes(convertTotalTaxesToListDTO(creditNote.getInfoNotaCredito().getTotalConImpuestos(),
                                                 dto));
    dto.setInvoiceItems(convertDetailToListDTO(creditNote.getDetalles()));
    return dto;
  }

  /**
   * Maps each tax total in order and adds its value onto dto's running tax value, so calling this
   * twice on one DTO counts the taxes twice. Credit-note totals get a rate code and its
   * description but no rate.
   */
  public static List<TotalTaxesDTO> convertTotalTaxesToListDTO(TotalConImpuestos totalConImpuestos,
                                                               DocumentElectronicDTO dto) {
    if (Objects.isNull(totalConImpuestos) || Objects.isNull(totalConImpuestos.getTotalImpuesto())
        || totalConImpuestos.getTotalImpuesto().isEmpty()) {
      return new ArrayList<>();
    } else {
      List<TotalTaxesDTO> totalTaxesDTOS = new ArrayList<>();
      for (TotalConImpuestos.TotalImpuesto totalImpuesto : totalConImpuestos.getTotalImpuesto()) {
        TotalTaxesDTO total = new TotalTaxesDTO();
        total.setCode(totalImpuesto.getCodigo());
        total.setRateCode(totalImpuesto.getCodigoPorcentaje());
        total.setRateDescription(Utils.taxRateDescription(totalImpuesto.getCodigoPorcentaje()));
        total.setTaxableBase(totalImpuesto.getBaseImponible());
        total.setValue(totalImpuesto.getValor());
        // add is called on the current value, so getTotalTaxValue must already be non-null.
        // Example: starting from 0 with totals of 12.00 and 1.80, the value ends at 13.80.
        dto.setTotalTaxValue(dto.getTotalTaxValue().add(total.getValue()));
        totalTaxesDTOS.add(total);
      }
      return totalTaxesDTOS;
    }
  }

  /**
   * The internal and additional codes of each detail become the item's main and auxiliary codes,
   * and item order follows detail order.
   */
  public static List<InvoiceItemDTO> convertDetailToListDTO(NotaCredito.Detalles detalles) {
    if (Objects.isNull(detalles) || Objects.isNull(detalles.getDetalle()) || detalles.getDetalle().isEmpty()) {
      return new ArrayList<>();
    } else {
      List<InvoiceItemDTO> invoiceItemDTOS = new ArrayList<>();
      for (NotaCredito.Detalles.Detalle detalle : detalles.getDetalle()) {
        InvoiceItemDTO item = new InvoiceItemDTO();
        item.setMainCode(detalle.getCodigoInterno());
        item.setAuxCode(detalle.getCodigoAdicional());
        item.setDescription(detalle.getDescripcion());
        item.setQuantity(detalle.getCantidad());
        item.setUnitPrice(detalle.getPrecioUnitario());
        item.setDiscount(detalle.getDescuento());
        item.setTotalPriceWithoutTax(detalle.getPrecioTotalSinImpuesto());
        // Nested lists are converted per item, and each becomes an empty list when it is absent.
        item.setAdditionalDetails(convertAdditionalToListDTO(detalle.getDetallesAdicionales()));
        item.setTaxes(convertTaxToListDTO(detalle.getImpuestos()));

        invoiceItemDTOS.add(item);
      }
      return invoiceItemDTOS;
    }
  }

  /**
   * Copies each name and value pair in order into a new list.
   */
  public static List<InvoiceItemDTO.AdditionalDetailDTO> convertAdditionalToListDTO(NotaCredito.Detalles.Detalle.DetallesAdicionales detallesAdicionales) {
    if (Objects.isNull(detallesAdicionales) || Objects.isNull(detallesAdicionales.getDetAdicional()) ||
        detallesAdicionales.getDetAdicional().isEmpty()) {
      return new ArrayList<>();
    } else {
      List<InvoiceItemDTO.AdditionalDetailDTO> additionalDetailDTOS = new ArrayList<>();
      for (NotaCredito.Detalles.Detalle.DetallesAdicionales.DetAdicional detAdicional : detallesAdicionales.getDetAdicional()) {
        InvoiceItemDTO.AdditionalDetailDTO additional = new InvoiceItemDTO.AdditionalDetailDTO();
        additional.setName(detAdicional.getNombre());
        additional.setValue(detAdicional.getValor());
        additionalDetailDTOS.add(additional);
      }
      return additionalDetailDTOS;
    }
  }

  /**
   * Copies each line tax field by field, including its rate; unlike the totals converter, this one
   * leaves the DTO untouched.
   */
  public static List<InvoiceItemDTO.TaxDTO> convertTaxToListDTO(NotaCredito.Detalles.Detalle.Impuestos impuestos) {
    if (Objects.isNull(impuestos) || Objects.isNull(impuestos.getImpuesto()) ||
        impuestos.getImpuesto().isEmpty()) {
      return new ArrayList<>();
    } else {
      List<InvoiceItemDTO.TaxDTO> taxesDTOS = new ArrayList<>();
      for (Impuesto impuesto : impuestos.getImpuesto()) {
        InvoiceItemDTO.TaxDTO tax = new InvoiceItemDTO.TaxDTO();
        tax.setCode(impuesto.getCodigo());
        tax.setRateCode(impuesto.getCodigoPorcentaje());
        tax.setRate(impuesto.getTarifa());
        tax.setTaxableBase(impuesto.getBaseImponible());
        tax.setValue(impuesto.getValor());
        taxesDTOS.add(tax);
      }
      return taxesDTOS;
    }
  }
}
