/*
 * Checks the Utils helpers on fixed inputs, including the null answers for codes outside the two
 * switches and the JAXBException for text that is not XML.
 */
package ec.com.cognoware.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ec.com.cognoware.dto.Autorizacion;

import jakarta.xml.bind.JAXBException;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void numberAndDate() {
        assertEquals("001-002-000000045", Utils.documentNumber("001", "002", "000000045"));
        // Day comes first, so 05/12 is the fifth of December.
        assertEquals(LocalDate.of(2024, 12, 5), Utils.formatDate("05/12/2024"));
    }

    @Test
    void descriptionsOfKnownAndUnknownCodes() {
        assertEquals("NOTA DE CRÉDITO", Utils.documentTypeDescription("04"));
        assertNull(Utils.documentTypeDescription("07"));
        assertEquals("15%", Utils.taxRateDescription("4"));
        assertEquals("13%", Utils.taxRateDescription("10"));
        // Code 1 lies between listed codes but has no case, so it falls to the default and gives
        // null.
        assertNull(Utils.taxRateDescription("1"));
    }

    @Test
    void parseRefusesTextThatIsNotXml() {
        assertThrows(JAXBException.class, () -> Utils.parseXmlToDto("not xml", Autorizacion.class));
    }
}
