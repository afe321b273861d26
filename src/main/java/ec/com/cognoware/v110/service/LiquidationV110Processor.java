package ec.com.cognoware.v110.service;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.interfaces.LiquidationProcessor;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v110.dto.liquidation.LiquidacionCompra;
import ec.com.cognoware.v110.mapper.MapperLiquidationV110;

import jakarta.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Liquidation V1.1.0 processor implementation.
 * <p>
 * This class processes liquidation documents in version 1.1.0 format,
 * converting XML content to electronic document DTOs.
 * </p>
 */
@Component
public class LiquidationV110Processor implements LiquidationProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(LiquidationV110Processor.class);

    @Override
    public DocumentElectronicDTO process(Autorizacion auth, String xml) throws JAXBException {
        LOG.debug("Apply liquidation V.1.1.0 xml");
        // Parse failures reach the caller as JAXBException; nothing is caught here.
        LiquidacionCompra liquidation = (LiquidacionCompra) Utils.parseXmlToDto(xml, LiquidacionCompra.class);
        return MapperLiquidationV110.convertLiquidationToDTO(auth, liquidation);
    }

    @Override
    public boolean isApplicable(String xml) {
        LOG.debug("Validating liquidation V.1.1.0 xml");
        // Same three patterns as the invoice check; the element name is not checked.
        return xml.contains("version=\"1.1.0\">") ||
               xml.contains("id=\"comprobante\" version=\"1.1.0\"") ||
               xml.contains("version=\"1.1.0\" id=\"comprobante\"");
    }
}
