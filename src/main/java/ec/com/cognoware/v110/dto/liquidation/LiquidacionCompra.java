/*
 * JAXB binding that reads only the shared InfoTributaria and the InfoLiquidacionCompra header of a
 * version 1.1.0 purchase liquidation. No lines or totals are bound, so nothing here supplies
 * amounts, and ProcessorsTest expects the DTO's zero amounts and empty lists to stay as they
 * start.
 */
package ec.com.cognoware.v110.dto.liquidation;

import ec.com.cognoware.v110.dto.InfoTributaria;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Binds the header of the liquidacionCompra root element of version 1.1.0; children the mappers
 * do not read are ignored.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "liquidacionCompra", namespace = "")
@XmlRootElement(name = "liquidacionCompra", namespace = "")
public class LiquidacionCompra {

    protected InfoTributaria infoTributaria;
    protected InfoLiquidacionCompra infoLiquidacionCompra;

    public InfoTributaria getInfoTributaria() {
        return infoTributaria;
    }

    public InfoLiquidacionCompra getInfoLiquidacionCompra() {
        return infoLiquidacionCompra;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "infoLiquidacionCompra", namespace = "")
    public static class InfoLiquidacionCompra {

        protected String fechaEmision;
        /**
         * ProcessorsTest expects these provider fields in the DTO's client identification and
         * name, while the issuer's ruc and razonSocial go to the provider fields.
         */
        protected String razonSocialProveedor;
        protected String identificacionProveedor;

        public String getFechaEmision() {
            return fechaEmision;
        }

        public String getRazonSocialProveedor() {
            return razonSocialProveedor;
        }

        public String getIdentificacionProveedor() {
            return identificacionProveedor;
        }

    }

}
