package ec.com.cognoware.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * One tax total of a document.
 */
@Data
public class TotalTaxesDTO {

  private String code;
  private String rateCode;
  private String rateDescription;
  private BigDecimal rate;
  private BigDecimal taxableBase;
  private BigDecimal value;
}
