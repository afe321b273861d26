/*
 * Lombok @Data generates the accessors, equals and toString; the two nested classes are the
 * element types of the two lists.
 */
package ec.com.cognoware.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * One line of a document, with its name/value pairs and its taxes.
 */
@Data
public class InvoiceItemDTO {

  private String mainCode;
  private String auxCode;
  private String description;
  private BigDecimal quantity;
  private BigDecimal unitPrice;
  private BigDecimal discount;
  private BigDecimal totalPriceWithoutTax;
  /**
   * Unlike the lists in DocumentElectronicDTO, these start null; ProcessorsTest expects mapped
   * lines to hold empty lists when the XML has none.
   */
  private List<AdditionalDetailDTO> additionalDetails;
  private List<TaxDTO> taxes;

  @Data
  public static class AdditionalDetailDTO {

    private String name;
    private String value;
  }

  @Data
  public static class TaxDTO {

    private String code;
    private String rateCode;
    private BigDecimal rate;
    private BigDecimal taxableBase;
    private BigDecimal value;
  }
}
