/*
 * JAXB binding for the version 1.1.0 credit note: the root holds the shared InfoTributaria, an
 * InfoNotaCredito header and a Detalles block of lines, and the nested static classes follow the
 * element nesting. With field access, every child element must carry the name of its field; nombre
 * and valor of detAdicional are the only attributes. List getters create an empty list when the
 * element was absent. Getters of single blocks, such as getDetalles, getTotalConImpuestos,
 * getDetallesAdicionales and getImpuestos, return null in that case, so readers must check those.
 */
package ec.com.cognoware.v110.dto.creditnote;

import ec.com.cognoware.v110.dto.InfoTributaria;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the notaCredito root element of version 1.1.0; children the mappers do not read are
 * ignored.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notaCredito", namespace = "")
@XmlRootElement(name = "notaCredito", namespace = "")
public class NotaCredito {

    /**
     * Each of these is null when its element is absent from the XML.
     */
    protected InfoTributaria infoTributaria;
    protected InfoNotaCredito infoNotaCredito;
    protected Detalles detalles;

    public InfoTributaria getInfoTributaria() {
        return infoTributaria;
    }

    public InfoNotaCredito getInfoNotaCredito() {
        return infoNotaCredito;
    }

    public Detalles getDetalles() {
        return detalles;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "infoNotaCredito", namespace = "")
    public static class InfoNotaCredito {

        /**
         * Both dates stay as unparsed text, so text not in the day/month/year form only fails
         * later, when it is parsed.
         */
        protected String fechaEmision;
        protected String razonSocialComprador;
        protected String identificacionComprador;
        protected String numDocModificado;
        protected String fechaEmisionDocSustento;
        protected BigDecimal totalSinImpuestos;
        /**
         * Unlike Factura.InfoFactura, this header has no importeTotal, propina or totalDescuento;
         * valorModificacion is the only total it offers.
         */
        protected BigDecimal valorModificacion;
        /**
         * This is the package's top-level TotalConImpuestos, whose totals carry no tarifa, not the
         * nested class Factura uses.
         */
        protected TotalConImpuestos totalConImpuestos;
        protected String motivo;

        public String getFechaEmision() {
            return fechaEmision;
        }

        public String getRazonSocialComprador() {
            return razonSocialComprador;
        }

        public String getIdentificacionComprador() {
            return identificacionComprador;
        }

        public String getNumDocModificado() {
            return numDocModificado;
        }

        public String getFechaEmisionDocSustento() {
            return fechaEmisionDocSustento;
        }

        public BigDecimal getTotalSinImpuestos() {
            return totalSinImpuestos;
        }

        public BigDecimal getValorModificacion() {
            return valorModificacion;
        }

        public TotalConImpuestos getTotalConImpuestos() {
            return totalConImpuestos;
        }

        public String getMotivo() {
            return motivo;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "detalles", namespace = "")
    public static class Detalles {

        protected List<Detalle> detalle;

        /**
         * Creates and stores the list on first call, so later calls return the same live list and
         * a detalles element with no detalle children reads as empty.
         */
        public List<Detalle> getDetalle() {
            if (detalle == null) {
                detalle = new ArrayList<>();
            }
            return detalle;
        }

        /**
         * The type name differs from Factura's detalle, but the element is still detalle, taken
         * from the field name in Detalles.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "detalleNotaCredito", namespace = "")
        public static class Detalle {

            /**
             * Invoice lines name these codes codigoPrincipal and codigoAuxiliar; an element under
             * another name is skipped, and the field stays null.
             */
            protected String codigoInterno;
            protected String codigoAdicional;
            protected String descripcion;
            protected BigDecimal cantidad;
            protected BigDecimal precioUnitario;
            protected BigDecimal descuento;
            protected BigDecimal precioTotalSinImpuesto;
            /**
             * Null when the line has no such element, unlike the lists inside them, which their
             * getters create.
             */
            protected DetallesAdicionales detallesAdicionales;
            protected Impuestos impuestos;

            public String getCodigoInterno() {
                return codigoInterno;
            }

            public String getCodigoAdicional() {
                return codigoAdicional;
            }

            public String getDescripcion() {
                return descripcion;
            }

            public BigDecimal getCantidad() {
                return cantidad;
            }

            public BigDecimal getPrecioUnitario() {
                return precioUnitario;
            }

            public BigDecimal getDescuento() {
                return descuento;
            }

            public BigDecimal getPrecioTotalSinImpuesto() {
                return precioTotalSinImpuesto;
            }

            public DetallesAdicionales getDetallesAdicionales() {
                return detallesAdicionales;
            }

            public Impuestos getImpuestos() {
                return impuestos;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "detallesAdicionales", namespace = "")
            public static class DetallesAdicionales {

                protected List<DetAdicional> detAdicional;

                public List<DetAdicional> getDetAdicional() {
                    if (detAdicional == null) {
                        detAdicional = new ArrayList<>();
                    }
                    return detAdicional;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "detAdicional", namespace = "")
                public static class DetAdicional {

                    /**
                     * Read from attributes, not child elements: detAdicional nombre="Color"
                     * valor="Azul" gives Color and Azul.
                     */
                    @XmlAttribute(name = "nombre")
                    protected String nombre;
                    @XmlAttribute(name = "valor")
                    protected String valor;

                    public String getNombre() {
                        return nombre;
                    }

                    public String getValor() {
                        return valor;
                    }

                }

            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "impuestos", namespace = "")
            public static class Impuestos {

                /**
                 * Holds this package's Impuesto, the credit note line tax, not the invoice class
                 * of the same name.
                 */
                protected List<Impuesto> impuesto;

                public List<Impuesto> getImpuesto() {
                    if (impuesto == null) {
                        impuesto = new ArrayList<>();
                    }
                    return impuesto;
                }

            }

        }

    }

}
