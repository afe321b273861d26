package ec.com.cognoware.interfaces;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;

import jakarta.xml.bind.JAXBException;

/**
 * Turns an invoice of one version into the common document DTO.
 */
public interface InvoiceProcessor {

  DocumentElectronicDTO process(Autorizacion auth, String xml) throws JAXBException;

  boolean isApplicable(String xml);
}
