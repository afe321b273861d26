/*
 * JAXB binding for the version 1.1.0 invoice: the root holds the shared InfoTributaria, an
 * InfoFactura header with amounts and its own nested TotalConImpuestos, and a Detalles block of
 * lines whose taxes use this package's Impuesto. Field access ties each child element to the field
 * of the same name, and nombre and valor of detAdicional are read as attributes. List getters
 * create and keep an empty list when no entries were read. Getters of single blocks return null
 * when the block is missing, so getTotalConImpuestos, getDetallesAdicionales and getImpuestos need
 * a null check before their lists are reached.
 */
package ec.com.cognoware.v110.dto.invoice;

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
 * Binds the factura root element of version 1.1.0; children the mappers do not read are ignored.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "factura", namespace = "")
@XmlRootElement(name = "factura", namespace = "")
public class Factura {

    /**
     * Null when the matching element is absent.
     */
    protected InfoTributaria infoTributaria;
    protected InfoFactura infoFactura;
    protected Detalles detalles;

    public InfoTributaria getInfoTributaria() {
        return infoTributaria;
    }

    public InfoFactura getInfoFactura() {
        return infoFactura;
    }

    public Detalles getDetalles() {
        return detalles;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "infoFactura", namespace = "")
    public static class InfoFactura {

        /**
         * Stays as text in the day/month/year form; it is only parsed when it is read into a date,
         * and bad text fails there.
         */
        protected String fechaEmision;
        protected String razonSocialComprador;
        protected String identificacionComprador;
        protected BigDecimal totalSinImpuestos;
        protected BigDecimal totalDescuento;
        /**
         * Refers to the nested class below, which carries tarifa, not to the credit note's
         * top-level TotalConImpuestos.
         */
        protected TotalConImpuestos totalConImpuestos;
        /**
         * Amounts the credit note header lacks: the tip here, with the discount total above and
         * the overall total below.
         */
        protected BigDecimal propina;
        protected BigDecimal importeTotal;

        public String getFechaEmision() {
            return fechaEmision;
        }

        public String getRazonSocialComprador() {
            return razonSocialComprador;
        }

        public String getIdentificacionComprador() {
            return identificacionComprador;
        }

        public BigDecimal getTotalSinImpuestos() {
            return totalSinImpuestos;
        }

        public BigDecimal getTotalDescuento() {
            return totalDescuento;
        }

        public TotalConImpuestos getTotalConImpuestos() {
            return totalConImpuestos;
        }

        public BigDecimal getPropina() {
            return propina;
        }

        public BigDecimal getImporteTotal() {
            return importeTotal;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "totalConImpuestos", namespace = "")
        public static class TotalConImpuestos {

            protected List<TotalImpuesto> totalImpuesto;

            /**
             * Lazy creation means an empty totalConImpuestos element reads as an empty list; a
             * missing one leaves getTotalConImpuestos null instead.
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
                /**
                 * Present only in the invoice's totals; the credit note totals have no such field.
                 */
                protected BigDecimal tarifa;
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

                public BigDecimal getTarifa() {
                    return tarifa;
                }

                public BigDecimal getValor() {
                    return valor;
                }

            }

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "detalles", namespace = "")
    public static class Detalles {

        protected List<Detalle> detalle;

        /**
         * Creates and stores the list on first call, so an empty detalles element reads as no
         * lines, and later calls return the same list.
         */
        public List<Detalle> getDetalle() {
            if (detalle == null) {
                detalle = new ArrayList<>();
            }
            return detalle;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "detalle", namespace = "")
        public static class Detalle {

            /**
             * Credit note lines call these codigoInterno and codigoAdicional; each element name
             * must equal the field name to be bound.
             */
            protected String codigoPrincipal;
            protected String codigoAuxiliar;
            protected String descripcion;
            /**
             * The text's scale is kept, so quantities of 2 and 2.00 differ under equals.
             */
            protected BigDecimal cantidad;
            protected BigDecimal precioUnitario;
            protected BigDecimal descuento;
            protected BigDecimal precioTotalSinImpuesto;
            /**
             * Both are null when the line lacks the element; only their inner lists are created on
             * demand.
             */
            protected DetallesAdicionales detallesAdicionales;
            protected Impuestos impuestos;

            public String getCodigoPrincipal() {
                return codigoPrincipal;
            }

            public String getCodigoAuxiliar() {
                return codigoAuxiliar;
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

                /**
                 * Same lazy creation: an empty detallesAdicionales element yields an empty list.
                 */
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
                     * Taken from attributes: detAdicional nombre="Talla" valor="A4" gives Talla
                     * and A4.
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
                 * Entries bind to this package's Impuesto, not to the credit note class of the
                 * same name.
                 */
                protected List<Impuesto> impuesto;

                /**
                 * An empty impuestos element reads as an empty list here; a missing one leaves
                 * getImpuestos null.
                 */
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
