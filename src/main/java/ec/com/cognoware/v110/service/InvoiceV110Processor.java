/*
 * Converts a version 1.1.0 invoice XML string into a DocumentElectronicDTO. isApplicable screens
 * the raw text for the version attribute, and process unmarshals it into a Factura before handing
 * it, with the authorization, to the 1.1.0 invoice mapper.
 */
package ec.com.cognoware.v110.service;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.interfaces.InvoiceProcessor;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v110.dto.invoice.Factura;
import ec.com.cognoware.v110.mapper.MapperInvoiceV110;

import jakarta.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Invoice V1.1.0 processor implementation.
 * <p>
 * This class processes invoice documents in version 1.1.0 format,
 * converting XML content to electronic document DTOs.
 * </p>
 */
@Component
public class InvoiceV110Processor implements InvoiceProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(InvoiceV110Processor.class);

    @Override
    public DocumentElectronicDTO process(Autorizacion auth, String xml) throws JAXBException {
        LOG.debug("Apply invoice V.1.1.0 xml");
        // Parsing failures surface as JAXBException to the caller before the mapper runs.
        Factura invoice = (Factura) Utils.parseXmlToDto(xml, Factura.class);
        return MapperInvoiceV110.convertInvoiceToDTO(auth, invoice);
    }

    @Override
    public boolean isApplicable(String xml) {
        LOG.debug("Validating invoice V.1.1.0 xml");
        // Checks text only, with no parsing, so any 1.1.0 document whose attributes appear in one
        // of these spellings matches, whatever its element name or the attribute spacing.
        return xml.contains("version=\"1.1.0\">") ||
               xml.contains("id=\"comprobante\" version=\"1.1.0\"") ||
               xml.contains("version=\"1.1.0\" id=\"comprobante\"");
    }
}
