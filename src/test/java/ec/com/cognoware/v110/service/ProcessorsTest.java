/*
 * Runs each processor on a fixture autorizacion from the test classpath and checks the whole DTO:
 * a header shared by all four fixtures, the type's own fields, and amounts and lines where the
 * type has them. The invoice and credit note fixtures share tax totals and a first line, which the
 * same helpers check. The liquidation and referral guide must keep the DTO's zero amounts and
 * empty lists. Two more tests feed hand-written XML: one with missing or empty invoice blocks, one
 * with bare start tags for the version check.
 */
package ec.com.cognoware.v110.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.dto.InvoiceItemDTO;
import ec.com.cognoware.dto.TotalTaxesDTO;
import ec.com.cognoware.interfaces.CreditNoteProcessor;
import ec.com.cognoware.interfaces.InvoiceProcessor;
import ec.com.cognoware.interfaces.LiquidationProcessor;
import ec.com.cognoware.interfaces.ReferralGuideProcessor;
import ec.com.cognoware.util.Utils;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Each job runs as a caller's application runs it: processor beans from a Spring context scanning
 * the service package, isApplicable then process on an autorizacion's comprobante.
 */
class ProcessorsTest {

    /**
     * Built once when the class loads and shared by every test; getBean by type throws if the scan
     * finds no bean of the requested interface.
     */
    private static final AnnotationConfigApplicationContext CONTEXT =
        new AnnotationConfigApplicationContext("ec.com.cognoware.v110.service");

    private static Autorizacion authorization(String resource) throws Exception {
        // The leading slash looks the name up from the classpath root; a missing resource gives
        // null, and readAllBytes then throws NullPointerException.
        try (var in = ProcessorsTest.class.getResourceAsStream("/" + resource)) {
            // Decoding as UTF-8 keeps accented text such as PRODUCCIÓN intact.
            String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return (Autorizacion) Utils.parseXmlToDto(xml, Autorizacion.class);
        }
    }

    private static void assertHeader(DocumentElectronicDTO dto, String typeId, String typeDescription) {
        assertEquals("AUTORIZADO", dto.getAuthorizationStatus());
        // The fixtures use the same string for the authorization number and the access key, so
        // both asserts compare one value.
        assertEquals("1512202401179000000000110010020000000451234567811", dto.getAuthorizationNumber());
        assertEquals("2024-12-15T10:20:30-05:00", dto.getAuthorizationDate());
        assertEquals("PRODUCCIÓN", dto.getEnvironment());
        assertEquals("1512202401179000000000110010020000000451234567811", dto.getAccessKeyDocument());
        assertEquals("001-002-000000045", dto.getNumberDocument());
        assertEquals(typeId, dto.getDocumentTypeId());
        assertEquals(typeDescription, dto.getDocumentTypeDescription());
        assertEquals("1790000000001", dto.getIdentificationProvider());
        assertEquals("COMERCIAL ANDINA S.A.", dto.getNamesProvider());
    }

    /**
     * assertEquals uses BigDecimal.equals, which also compares scale, so a mapper writing 0.00
     * would fail; only the untouched BigDecimal.ZERO defaults pass.
     */
    private static void assertAmountsZeroAndListsEmpty(DocumentElectronicDTO dto) {
        for (BigDecimal amount : List.of(dto.getTotalValue(), dto.getTotalTaxableValue(), dto.getTotalDiscount(),
                                         dto.getTotalTipValue(), dto.getTotalTaxValue())) {
            assertEquals(BigDecimal.ZERO, amount);
        }
        assertTrue(dto.getTotalTaxes().isEmpty() && dto.getInvoiceItems().isEmpty());
    }

    private static void assertTax(TotalTaxesDTO tax, String rateCode, String description, String base,
                                  String value) {
        // Every total in both fixtures carries code 2; only the rate code, description, base and
        // value vary.
        assertEquals("2", tax.getCode());
        assertEquals(rateCode, tax.getRateCode());
        assertEquals(description, tax.getRateDescription());
        // new BigDecimal keeps the string's scale, so the expected strings must carry the same
        // scale as the mapped values.
        assertEquals(new BigDecimal(base), tax.getTaxableBase());
        assertEquals(new BigDecimal(value), tax.getValue());
    }

    /**
     * Shared by the invoice and credit note tests: 2 × 52.50 − 5.00 = 100.00 before tax, and 12%
     * of 100.00 is 12.00.
     */
    private static void assertFirstItem(InvoiceItemDTO item) {
        assertEquals("P001", item.getMainCode());
        assertEquals("A001", item.getAuxCode());
        assertEquals("Cuaderno", item.getDescription());
        assertEquals(new BigDecimal("2"), item.getQuantity());
        assertEquals(new BigDecimal("52.50"), item.getUnitPrice());
        assertEquals(new BigDecimal("5.00"), item.getDiscount());
        assertEquals(new BigDecimal("100.00"), item.getTotalPriceWithoutTax());
        // The list order must follow the document order of the detAdicional entries.
        assertEquals(List.of("Color=Azul", "Talla=A4"), item.getAdditionalDetails().stream()
            .map(detail -> detail.getName() + "=" + detail.getValue()).toList());
        // Indexing assumes the first line has at least one tax.
        InvoiceItemDTO.TaxDTO tax = item.getTaxes().get(0);
        assertEquals("2", tax.getRateCode());
        assertEquals(new BigDecimal("12"), tax.getRate());
        assertEquals(new BigDecimal("100.00"), tax.getTaxableBase());
        assertEquals(new BigDecimal("12.00"), tax.getValue());
    }

    @Test
    void invoice() throws Exception {
        InvoiceProcessor processor = CONTEXT.getBean(InvoiceProcessor.class);
        Autorizacion auth = authorization("factura.xml");
        assertTrue(processor.isApplicable(auth.getComprobante()));
        DocumentElectronicDTO dto = processor.process(auth, auth.getComprobante());

        assertHeader(dto, "01", "FACTURA");
        assertEquals(LocalDate.of(2024, 12, 15), dto.getIssueDate());
        assertEquals("0912345678", dto.getIdentificationClient());
        assertEquals("JUAN PEREZ", dto.getNamesClient());
        // 136.50 = 120.00 taxable + 12.00 + 3.00 tax + 1.50 tip in this fixture.
        assertEquals(new BigDecimal("136.50"), dto.getTotalValue());
        assertEquals(new BigDecimal("120.00"), dto.getTotalTaxableValue());
        assertEquals(new BigDecimal("5.00"), dto.getTotalDiscount());
        assertEquals(new BigDecimal("1.50"), dto.getTotalTipValue());
        assertEquals(2, dto.getTotalTaxes().size());
        assertTax(dto.getTotalTaxes().get(0), "2", "12%", "100.00", "12.00");
        assertTax(dto.getTotalTaxes().get(1), "4", "15%", "20.00", "3.00");
        // Only the invoice totals carry a rate; the credit note test does not check it.
        assertEquals(new BigDecimal("12"), dto.getTotalTaxes().get(0).getRate());
        // Sum of the two tax values, 12.00 + 3.00.
        assertEquals(new BigDecimal("15.00"), dto.getTotalTaxValue());
        assertEquals(2, dto.getInvoiceItems().size());
        assertFirstItem(dto.getInvoiceItems().get(0));
        InvoiceItemDTO second = dto.getInvoiceItems().get(1);
        assertEquals("P002", second.getMainCode());
        // The second line's lists must be empty, not null.
        assertTrue(second.getAdditionalDetails().isEmpty() && second.getTaxes().isEmpty());
    }

    @Test
    void creditNote() throws Exception {
        CreditNoteProcessor processor = CONTEXT.getBean(CreditNoteProcessor.class);
        Autorizacion auth = authorization("notaCredito.xml");
        assertTrue(processor.isApplicable(auth.getComprobante()));
        DocumentElectronicDTO dto = processor.process(auth, auth.getComprobante());

        assertHeader(dto, "04", "NOTA DE CRÉDITO");
        assertEquals(LocalDate.of(2024, 12, 15), dto.getIssueDate());
        assertEquals("0912345678", dto.getIdentificationClient());
        assertEquals("JUAN PEREZ", dto.getNamesClient());
        assertEquals("001-002-000000031", dto.getNumberDocumentRef());
        assertEquals(LocalDate.of(2024, 12, 2), dto.getIssueDateRef());
        assertEquals("DEVOLUCION", dto.getReason());
        // 135.00 = 120.00 + 15.00 tax; the credit note has no tip, and its discount is not
        // checked.
        assertEquals(new BigDecimal("135.00"), dto.getTotalValue());
        assertEquals(new BigDecimal("120.00"), dto.getTotalTaxableValue());
        assertEquals(2, dto.getTotalTaxes().size());
        assertTax(dto.getTotalTaxes().get(0), "2", "12%", "100.00", "12.00");
        assertTax(dto.getTotalTaxes().get(1), "4", "15%", "20.00", "3.00");
        assertEquals(new BigDecimal("15.00"), dto.getTotalTaxValue());
        assertEquals(2, dto.getInvoiceItems().size());
        assertFirstItem(dto.getInvoiceItems().get(0));
        assertEquals("P002", dto.getInvoiceItems().get(1).getMainCode());
    }

    @Test
    void liquidation() throws Exception {
        LiquidationProcessor processor = CONTEXT.getBean(LiquidationProcessor.class);
        Autorizacion auth = authorization("liquidacionCompra.xml");
        assertTrue(processor.isApplicable(auth.getComprobante()));
        DocumentElectronicDTO dto = processor.process(auth, auth.getComprobante());

        assertHeader(dto, "03", "LIQUIDACIÓN DE COMPRA DE BIENES Y PRESTACIÓN DE SERVICIOS");
        assertEquals(LocalDate.of(2024, 12, 15), dto.getIssueDate());
        // The client fields hold the liquidation's provider, while the issuer stays in the
        // provider fields checked by assertHeader.
        assertEquals("1712345678", dto.getIdentificationClient());
        assertEquals("MARIA LOPEZ", dto.getNamesClient());
        assertAmountsZeroAndListsEmpty(dto);
    }

    @Test
    void referralGuide() throws Exception {
        ReferralGuideProcessor processor = CONTEXT.getBean(ReferralGuideProcessor.class);
        Autorizacion auth = authorization("guiaRemision.xml");
        assertTrue(processor.isApplicable(auth.getComprobante()));
        DocumentElectronicDTO dto = processor.process(auth, auth.getComprobante());

        assertHeader(dto, "06", "GUÍA DE REMISIÓN");
        // One day later than the other fixtures, since the guide binds only the transport start
        // date.
        assertEquals(LocalDate.of(2024, 12, 16), dto.getIssueDate());
        assertEquals("0990000000001", dto.getIdentificationClient());
        // The client fields hold the carrier.
        assertEquals("TRANSPORTES RAPIDOS", dto.getNamesClient());
        assertAmountsZeroAndListsEmpty(dto);
    }

    @Test
    void missingOrEmptyInvoiceBlocksGiveEmptyListsAndNoTax() throws Exception {
        InvoiceProcessor processor = CONTEXT.getBean(InvoiceProcessor.class);
        // Carries version 1.1.0 and only codDoc and fechaEmision besides the blocks under test;
        // process is called directly, skipping isApplicable, and a new Autorizacion supplies null
        // header fields.
        String head = "<factura version=\"1.1.0\"><infoTributaria><codDoc>01</codDoc></infoTributaria>"
            + "<infoFactura><fechaEmision>01/02/2025</fechaEmision>";
        // No totalConImpuestos element, and a detalles element with no detalle children.
        DocumentElectronicDTO missing = processor.process(new Autorizacion(),
            head + "</infoFactura><detalles/></factura>");
        // Present but empty totalConImpuestos, detallesAdicionales and impuestos elements.
        DocumentElectronicDTO empty = processor.process(new Autorizacion(), head + "<totalConImpuestos/>"
            + "</infoFactura><detalles><detalle><detallesAdicionales/><impuestos/></detalle></detalles></factura>");

        for (DocumentElectronicDTO dto : List.of(missing, empty)) {
            assertTrue(dto.getTotalTaxes().isEmpty());
            // The tax total stays the unscaled BigDecimal.ZERO default when no taxes are read.
            assertEquals(BigDecimal.ZERO, dto.getTotalTaxValue());
        }
        // An empty detalles block gives no lines, not one empty line.
        assertTrue(missing.getInvoiceItems().isEmpty());
        InvoiceItemDTO item = empty.getInvoiceItems().get(0);
        // Empty blocks must give empty lists, not null.
        assertTrue(item.getAdditionalDetails().isEmpty() && item.getTaxes().isEmpty());
    }

    @Test
    void versionCheck() {
        // The same four version strings are checked against all four processors.
        List<Predicate<String>> checks = List.of(CONTEXT.getBean(InvoiceProcessor.class)::isApplicable,
                                                 CONTEXT.getBean(CreditNoteProcessor.class)::isApplicable,
                                                 CONTEXT.getBean(LiquidationProcessor.class)::isApplicable,
                                                 CONTEXT.getBean(ReferralGuideProcessor.class)::isApplicable);
        for (Predicate<String> check : checks) {
            // None of these strings is a complete XML document, so isApplicable must work on the
            // raw text; the version attribute may come before or after another attribute.
            assertTrue(check.test("<doc version=\"1.1.0\">"));
            assertTrue(check.test("<doc id=\"comprobante\" version=\"1.1.0\">"));
            assertTrue(check.test("<doc version=\"1.1.0\" id=\"comprobante\">"));
            // A 1.0.0 document must be refused.
            assertFalse(check.test("<doc id=\"comprobante\" version=\"1.0.0\">"));
        }
    }
}
