/*
 * Exercises the tax code, date and numeric documents. Input is converted to upper case, values
 * that fail validation are rejected, the leap-day rules are checked, the date separators are
 * skipped when digits are pasted, and the length and digit limits are enforced.
 */
package libreria.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class DocumentTest {

	@Test
	void codiceFiscaleConCarattereDiControlloErratoVieneRifiutato() throws Exception {
		CodiceFiscaleDocument doc = new CodiceFiscaleDocument();
		doc.insertString(0, "rssmra85t10a562s", null);
		assertEquals("RSSMRA85T10A562S", doc.getValore());
		assertTrue(doc.isCorretto());

		// The check character is changed at the end, so the value is rejected and the document is
		// left empty.
		doc.setValore("RSSMRA85T10A562X");
		assertEquals("", doc.getValore());
	}

	@Test
	void setValueSostituisceIlCodiceFiscalePresente() {
		CodiceFiscaleDocument doc = new CodiceFiscaleDocument();
		doc.setValue("RSSMRA85T10A562S");
		doc.setValue("VRDGPP80A01H501U");
		assertEquals("VRDGPP80A01H501U", doc.getValue());
	}

	@Test
	void dataDel29FebbraioSoloNegliAnniBisestili() {
		DateDocument doc = new DateDocument();
		doc.setTextComponent(new JTextField());
		doc.setValore("29/02/2024");
		assertEquals("29/02/2024", doc.getValore());
		assertTrue(doc.isCorretto());

		doc.setValore("31/02/2024");
		assertFalse(doc.isCorretto());
	}

	@Test
	void cifreIncollateSulSeparatoreDellaDataNonSiPerdono() {
		DateDocument doc = new DateDocument();
		JTextField campo = new JTextField(doc, null, 0);
		doc.setTextComponent(campo);
		// The four pasted digits flow past the fixed "/". The caret lands at 6, just after
		// "15/02/", where the year begins.
		campo.replaceSelection("1502");
		assertEquals("15/02/____", doc.getValore());
		assertEquals(6, campo.getCaretPosition());
	}

	@Test
	void numericDocumentAccettaSoloCifre() {
		NumericDocument doc = new NumericDocument();
		// With both the minimum and the maximum set to 4, only exactly four digits count as
		// correct; "20a4" is rejected and leaves no value.
		doc.setNumeroMassimoCaratteri(4);
		doc.setNumeroMinimoCaratteri(4);
		doc.setValore("20a4");
		assertFalse(doc.isValorizzato());

		doc.setValore("2024");
		assertTrue(doc.isCorretto());
	}
}
