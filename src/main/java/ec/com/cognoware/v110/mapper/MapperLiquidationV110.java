/*
 * Maps a purchase liquidation and its authorization onto the shared DocumentElectronicDTO, filling
 * only header data: access key, composed number, issue date, document type and the two parties. No
 * totals or line items are copied, so those DTO fields keep whatever values the DTO starts with.
 */
package ec.com.cognoware.v110.mapper;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v110.dto.liquidation.LiquidacionCompra;

public class MapperLiquidationV110 {

  /**
   * Throws to block instantiation; the class only offers a static conversion.
   */
  private MapperLiquidationV110() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * infoTributaria and infoLiquidacionCompra must be non-null because both are read without
   * checks.
   */
  public static DocumentElectronicDTO convertLiquidationToDTO(Autorizacion auth,
                                                              LiquidacionCompra liquidation) {
    DocumentElectronicDTO dto = new DocumentElectronicDTO();
    Utils.setAuthorizationHeader(auth, dto);
    dto.setAccessKeyDocument(liquidation.getInfoTributaria().getClaveAcceso());
    dto.setNumberDocument(Utils.documentNumber(liquidation.getInfoTributaria().getEstab(),
                                               liquidation.getInfoTributaria().getPtoEmi(),
                                               liquidation.getInfoTributaria().getSecuencial()));
    dto.setIssueDate(Utils.formatDate(liquidation.getInfoLiquidacionCompra().getFechaEmision()));
    dto.setDocumentTypeId(liquidation.getInfoTributaria().getCodDoc());
    dto.setDocumentTypeDescription(Utils.documentTypeDescription(liquidation.getInfoTributaria()
                                                                           .getCodDoc()));
    // In a liquidation the supplier fills the client fields, while the issuer's tax data fills the
    // provider fields.
    dto.setIdentificationClient(liquidation.getInfoLiquidacionCompra().getIdentificacionProveedor());
    dto.setNamesClient(liquidation.getInfoLiquidacionCompra().getRazonSocialProveedor());
    dto.setIdentificationProvider(liquidation.getInfoTributaria().getRuc());
    dto.setNamesProvider(liquidation.getInfoTributaria().getRazonSocial());
    return dto;
  }
}
