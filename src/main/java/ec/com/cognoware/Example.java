/*
 * Parses the autorizacion XML in the file named by the second argument, then opens a Spring
 * context that scans the v110 service package and takes from it the processor bean matching the
 * first argument. The chosen processor first tests the comprobante text with isApplicable and only
 * then maps it with process. A false answer yields null, which prints a message and exits with
 * status 1. A DTO is printed with its Lombok toString.
 */
package ec.com.cognoware;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.interfaces.CreditNoteProcessor;
import ec.com.cognoware.interfaces.InvoiceProcessor;
import ec.com.cognoware.interfaces.LiquidationProcessor;
import ec.com.cognoware.interfaces.ReferralGuideProcessor;
import ec.com.cognoware.util.Utils;

import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Reads an autorizacion file and prints the DTO that the chosen processor makes of its comprobante.
 * Arguments: TYPE FILE, TYPE one of invoice, creditnote, liquidation, referralguide.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // args[1] is read before args[0] is checked, so a missing or unreadable file fails even
        // when the type is unknown.
        Autorizacion auth = (Autorizacion) Utils.parseXmlToDto(Files.readString(Path.of(args[1])),
                                                               Autorizacion.class);
        String xml = auth.getComprobante();
        DocumentElectronicDTO dto;
        // Try-with-resources closes the context when the switch ends; the DTO is only used after
        // that.
        try (AnnotationConfigApplicationContext context =
                 new AnnotationConfigApplicationContext("ec.com.cognoware.v110.service")) {
            dto = switch (args[0]) {
                case "invoice" -> {
                    InvoiceProcessor processor = context.getBean(InvoiceProcessor.class);
                    yield processor.isApplicable(xml) ? processor.process(auth, xml) : null;
                }
                case "creditnote" -> {
                    CreditNoteProcessor processor = context.getBean(CreditNoteProcessor.class);
                    yield processor.isApplicable(xml) ? processor.process(auth, xml) : null;
                }
                case "liquidation" -> {
                    LiquidationProcessor processor = context.getBean(LiquidationProcessor.class);
                    yield processor.isApplicable(xml) ? processor.process(auth, xml) : null;
                }
                case "referralguide" -> {
                    ReferralGuideProcessor processor = context.getBean(ReferralGuideProcessor.class);
                    yield processor.isApplicable(xml) ? processor.process(auth, xml) : null;
                }
                default -> throw new IllegalArgumentException("Unknown type: " + args[0]);
            };
        }
        // Null here only means isApplicable said no, since an unknown type throws inside the
        // switch.
        if (dto == null) {
            System.out.println("Not a version 1.1.0 " + args[0] + " document: " + args[1]);
            System.exit(1);
        }
        System.out.println(dto);
    }
}
