/*
 * JAXB binding for the issuer and numbering block that Factura, NotaCredito, LiquidacionCompra and
 * GuiaRemision all embed. With field access, each child element fills the field of the same name.
 * Only getters are offered, so the values come from unmarshalling alone, and a missing element
 * leaves its field null.
 */
package ec.com.cognoware.v110.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The issuer and numbering block, the same in every document type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoTributaria", namespace = "")
public class InfoTributaria {

    protected String razonSocial;
    protected String ruc;
    protected String claveAcceso;
    protected String codDoc;
    protected String estab;
    protected String ptoEmi;
    protected String secuencial;

    public String getRazonSocial() {
        return razonSocial;
    }

    public String getRuc() {
        return ruc;
    }

    public String getClaveAcceso() {
        return claveAcceso;
    }

    public String getCodDoc() {
        return codDoc;
    }

    public String getEstab() {
        return estab;
    }

    public String getPtoEmi() {
        return ptoEmi;
    }

    public String getSecuencial() {
        return secuencial;
    }

}
