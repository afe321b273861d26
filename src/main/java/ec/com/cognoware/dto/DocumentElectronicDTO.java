package ec.com.cognoware.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Common view of an authorized electronic document, whatever its type. Amounts start at zero and
 * lists empty, so a header-only document keeps these defaults.
 */
@Data
public class DocumentElectronicDTO {

  private String authorizationNumber;
  private String authorizationDate;
  private String authorizationStatus;
  private String environment;
  private String accessKeyDocument;
  private String numberDocument;
  private String numberDocumentRef;
  private LocalDate issueDate;
  private LocalDate issueDateRef;
  private String reason;
  private String documentTypeId;
  private String documentTypeDescription;
  private String identificationClient;
  private String namesClient;
  private String identificationProvider;
  private String namesProvider;
  private BigDecimal totalValue = BigDecimal.ZERO;
  private BigDecimal totalTaxableValue = BigDecimal.ZERO;
  private BigDecimal totalDiscount = BigDecimal.ZERO;
  private BigDecimal totalTipValue = BigDecimal.ZERO;
  private BigDecimal totalTaxValue = BigDecimal.ZERO;
  private List<TotalTaxesDTO> totalTaxes = new ArrayList<>();
  private List<InvoiceItemDTO> invoiceItems = new ArrayList<>();
}
