/*
 * Turns a version 1.1.0 credit note XML string into a DocumentElectronicDTO. isApplicable picks
 * the document by plain substring matches on the version attribute, and process unmarshals the XML
 * into a NotaCredito and passes it, with the authorization, to the 1.1.0 credit note mapper.
 */
package ec.com.cognoware.v110.service;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.interfaces.CreditNoteProcessor;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v110.dto.creditnote.NotaCredito;
import ec.com.cognoware.v110.mapper.MapperCreditNoteV110;

import jakarta.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Credit Note V1.1.0 processor implementation.
 * <p>
 * This class processes credit note documents in version 1.1.0 format,
 * converting XML content to electronic document DTOs.
 * </p>
 */
@Component
public class CreditNoteV110Processor implements CreditNoteProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(CreditNoteV110Processor.class);

    @Override
    public DocumentElectronicDTO process(Autorizacion auth, String xml) throws JAXBException {
        LOG.debug("Apply credit note V.1.1.0 xml");
        // A JAXBException from parsing reaches the caller unchanged, so nothing is mapped for
        // malformed XML.
        NotaCredito creditNote = (NotaCredito) Utils.parseXmlToDto(xml, NotaCredito.class);
        return MapperCreditNoteV110.convertCreditNoteToDTO(auth, creditNote);
    }

    @Override
    public boolean isApplicable(String xml) {
        LOG.debug("Validating credit note V.1.1.0 xml");
        // Accepts the version in three literal forms: as the attribute just before a closing
        // bracket, or beside id="comprobante" in either order; the element name is not checked,
        // and a null xml throws NullPointerException.
        return xml.contains("version=\"1.1.0\">") ||
               xml.contains("id=\"comprobante\" version=\"1.1.0\"") ||
               xml.contains("version=\"1.1.0\" id=\"comprobante\"");
    }
}
