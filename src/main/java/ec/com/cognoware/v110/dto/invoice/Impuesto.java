/*
 * JAXB binding for one impuesto element of an invoice line, listed by
 * Factura.Detalles.Detalle.Impuestos; it matches the credit note's Impuesto field for field but is
 * a separate class in its own package.
 */
package ec.com.cognoware.v110.dto.invoice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;

/**
 * A tax of one invoice line.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "impuesto", namespace = "")
public class Impuesto {

    protected String codigo;
    protected String codigoPorcentaje;
    /**
     * Keeps the scale of the XML text, so 12 stays 12 rather than 12.00.
     */
    protected BigDecimal tarifa;
    protected BigDecimal baseImponible;
    protected BigDecimal valor;

    public String getCodigo() {
        return codigo;
    }

    public String getCodigoPorcentaje() {
        return codigoPorcentaje;
    }

    public BigDecimal getTarifa() {
        return tarifa;
    }

    public BigDecimal getBaseImponible() {
        return baseImponible;
    }

    public BigDecimal getValor() {
        return valor;
    }

}
