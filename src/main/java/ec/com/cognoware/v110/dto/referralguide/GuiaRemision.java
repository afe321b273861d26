/*
 * JAXB binding that reads only the shared InfoTributaria and the carrier block of a version 1.1.0
 * referral guide. No lines, totals or fechaEmision are bound, and ProcessorsTest expects zero
 * amounts and empty lists in the DTO.
 */
package ec.com.cognoware.v110.dto.referralguide;

import ec.com.cognoware.v110.dto.InfoTributaria;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Binds the header of the guiaRemision root element of version 1.1.0; children the mappers
 * do not read are ignored.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guiaRemision", namespace = "")
@XmlRootElement(name = "guiaRemision", namespace = "")
public class GuiaRemision {

    protected InfoTributaria infoTributaria;
    protected InfoGuiaRemision infoGuiaRemision;

    public InfoTributaria getInfoTributaria() {
        return infoTributaria;
    }

    public InfoGuiaRemision getInfoGuiaRemision() {
        return infoGuiaRemision;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "infoGuiaRemision", namespace = "")
    public static class InfoGuiaRemision {

        /**
         * ProcessorsTest expects the carrier's ruc and name in the DTO's client fields.
         */
        protected String razonSocialTransportista;
        protected String rucTransportista;
        /**
         * The only date bound here; ProcessorsTest expects 2024-12-16 as the DTO issue date, while
         * the other fixtures give 2024-12-15.
         */
        protected String fechaIniTransporte;

        public String getRazonSocialTransportista() {
            return razonSocialTransportista;
        }

        public String getRucTransportista() {
            return rucTransportista;
        }

        public String getFechaIniTransporte() {
            return fechaIniTransporte;
        }

    }

}
