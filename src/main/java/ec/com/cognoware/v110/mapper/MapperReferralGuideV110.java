/*
 * Maps a referral guide and its authorization onto the shared DocumentElectronicDTO, copying only
 * header data: access key, composed number, a date, document type, carrier and sender. Totals and
 * items are never set here.
 */
package ec.com.cognoware.v110.mapper;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v110.dto.referralguide.GuiaRemision;

public class MapperReferralGuideV110 {

  /**
   * Throws so no instance can exist; use the static method.
   */
  private MapperReferralGuideV110() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * referralGuide, infoTributaria and infoGuiaRemision must be non-null because each is
   * dereferenced without checks.
   */
  public static DocumentElectronicDTO convertReferralGuideToDTO(Autorizacion auth, GuiaRemision referralGuide) {
    DocumentElectronicDTO dto = new DocumentElectronicDTO();
    Utils.setAuthorizationHeader(auth, dto);
    dto.setAccessKeyDocument(referralGuide.getInfoTributaria().getClaveAcceso());
    dto.setNumberDocument(Utils.documentNumber(referralGuide.getInfoTributaria().getEstab(),
                                               referralGuide.getInfoTributaria().getPtoEmi(),
                                               referralGuide.getInfoTributaria().getSecuencial()));
    // The transport start date is formatted and stored as the issue date.
    dto.setIssueDate(Utils.formatDate(referralGuide.getInfoGuiaRemision().getFechaIniTransporte()));
    dto.setDocumentTypeId(referralGuide.getInfoTributaria().getCodDoc());
    dto.setDocumentTypeDescription(Utils.documentTypeDescription(referralGuide.getInfoTributaria().getCodDoc()));
    //Se registran en la cabecera los datos del transportista
    dto.setIdentificationClient(referralGuide.getInfoGuiaRemision().getRucTransportista());
    dto.setNamesClient(referralGuide.getInfoGuiaRemision().getRazonSocialTransportista());
    //Datos del remitente
    dto.setIdentificationProvider(referralGuide.getInfoTributaria().getRuc());
    dto.setNamesProvider(referralGuide.getInfoTributaria().getRazonSocial());

    return dto;
  }
}
