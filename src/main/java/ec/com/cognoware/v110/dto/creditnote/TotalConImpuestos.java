/*
 * JAXB binding for the tax totals block of a credit note: a list of TotalImpuesto entries, each
 * with a code, rate code, taxable base and value but, unlike the invoice's totals, no tarifa.
 */
package ec.com.cognoware.v110.dto.creditnote;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The tax totals of a credit note.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "totalConImpuestos", namespace = "")
public class TotalConImpuestos {

    protected List<TotalImpuesto> totalImpuesto;

    /**
     * Creates the list on first call when no totalImpuesto element was read, so an empty
     * totalConImpuestos block reads as an empty list; the stored list itself is returned.
     */
    public List<TotalImpuesto> getTotalImpuesto() {
        if (totalImpuesto == null) {
            totalImpuesto = new ArrayList<>();
        }
        return totalImpuesto;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "totalImpuesto", namespace = "")
    public static class TotalImpuesto {

        protected String codigo;
        protected String codigoPorcentaje;
        protected BigDecimal baseImponible;
        protected BigDecimal valor;

        public String getCodigo() {
            return codigo;
        }

        public String getCodigoPorcentaje() {
            return codigoPorcentaje;
        }

        public BigDecimal getBaseImponible() {
            return baseImponible;
        }

        public BigDecimal getValor() {
            return valor;
        }

    }

}
