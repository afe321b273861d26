package ec.com.cognoware.v110.service;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.interfaces.ReferralGuideProcessor;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v110.dto.referralguide.GuiaRemision;
import ec.com.cognoware.v110.mapper.MapperReferralGuideV110;

import jakarta.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Referral Guide V1.1.0 processor implementation.
 * <p>
 * This class processes referral guide documents in version 1.1.0 format,
 * converting XML content to electronic document DTOs.
 * </p>
 */
@Component
public class ReferralGuideV110Processor implements ReferralGuideProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(ReferralGuideV110Processor.class);

    @Override
    public DocumentElectronicDTO process(Autorizacion auth, String xml) throws JAXBException {
        LOG.debug("Apply referral guide V.1.1.0 xml");
        // Parse failures reach the caller as JAXBException; nothing is caught here.
        GuiaRemision referralGuide = (GuiaRemision) Utils.parseXmlToDto(xml, GuiaRemision.class);
        return MapperReferralGuideV110.convertReferralGuideToDTO(auth, referralGuide);
    }

    @Override
    public boolean isApplicable(String xml) {
        LOG.debug("Validating referral guide V.1.1.0 xml");
        // Same three patterns as the invoice check; the element name is not checked.
        return xml.contains("version=\"1.1.0\">") ||
               xml.contains("id=\"comprobante\" version=\"1.1.0\"") ||
               xml.contains("version=\"1.1.0\" id=\"comprobante\"");
    }
}
