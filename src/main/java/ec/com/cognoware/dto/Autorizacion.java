package ec.com.cognoware.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Data;

/**
 * The authorization that comes with an authorized document; comprobante holds the signed
 * document's XML.
 */
@Data
@XmlRootElement(name = "autorizacion")
@XmlAccessorType(XmlAccessType.FIELD)
public class Autorizacion {

  private String estado;
  private String numeroAutorizacion;
  private String fechaAutorizacion;
  private String ambiente;
  private String comprobante;
}
