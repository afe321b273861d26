/**
 * Invoice classes in this package use the W3C XML Signature namespace by default.
 */
@XmlSchema(namespace = "http://www.w3.org/2000/09/xmldsig#")
package ec.com.cognoware.v110.dto.invoice;

import jakarta.xml.bind.annotation.XmlSchema;
