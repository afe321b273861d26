/*
 * Holds one required motivoModificacion text element for JAXB, which reads and writes it straight
 * through the field because field access is declared.
 */
package ec.com.cognoware.v110.dto.creditnote;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detalle", namespace = "", propOrder = {
    "motivoModificacion"
})
public class Detalle {

    // Required only marks the element mandatory in JAXB's schema; the setter still accepts null.
    @XmlElement(required = true)
    protected String motivoModificacion;

    public String getMotivoModificacion() {
        return motivoModificacion;
    }

    public void setMotivoModificacion(String value) {
        this.motivoModificacion = value;
    }

}
