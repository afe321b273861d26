package ec.com.cognoware.interfaces;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;

import jakarta.xml.bind.JAXBException;

/**
 * Turns a liquidation of one version into the common document DTO.
 */
public interface LiquidationProcessor {

  DocumentElectronicDTO process(Autorizacion auth, String xml) throws JAXBException;

  boolean isApplicable(String xml);
}
