/*
 * Drives the APC note wizard: procedura restarts it on the procedure step and picks the
 * registration type and opening by a word in the combos, percorri fills each step from PARTI and
 * advances until file generation, and three helpers read the results. The tests check that each
 * opening leads through its own party steps, that a wrong fiscal code is refused on each of them,
 * and that the barcode XML, the printed HTML and the summary XML carry the entered values. The
 * generators run through sullEdt, which hands the work to nota.esegui and returns its value.
 */
package torsaNo.view.pannelli.apc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import torsaNo.Nota;
import torsaNo.utility.GeneratoreHtml;
import torsaNo.utility.GeneratoreXmlCodiceBarre;
import torsaNo.utility.GeneratoreXmlDatiInseriti;

/**
 * Le procedure concorsuali (APC): il passo dei dati della procedura, i passi delle parti che
 * ciascun tipo di apertura richiede e i dati che ne ricavano la nota stampabile, il codice a barre
 * e il riepilogo.
 */
class ConcorsualiTest {
	/**
	 * Replaced by procedura, which closes the previous wizard first; chiudi closes the last one.
	 */
	private Nota nota;

	/** Codice fiscale con il carattere di controllo sbagliato (quello giusto e' A). */
	private static final String CF_SBAGLIATO = "VRDLGU75B02F205B";
	/**
	 * Text expected after a refused fiscal code on a party step; the other-creditors dialog uses a
	 * different wording.
	 */
	private static final String MSG_CF = "Si deve valorizzare correttamente il campo 'Codice fiscale *'";

	/** Dati validi per i passi delle parti, per nome del passo; il codice fiscale per ultimo. */
	private static final Map<String, String[][]> PARTI = Map.of(
			"Creditore", new String[][] { { "CognomeDenominazione", "Bianchi" }, { "Nome", "Giovanni" }, { "CodiceFiscale", "BNCGNN70C03F205F" } },
			"Debitore", new String[][] { { "Denominazione", "Neri Srl" }, { "CodiceFiscale", "NRIPLA65D04H501B" } },
			"Curatore", new String[][] { { "Cognome", "Verdi" }, { "Nome", "Luigi" }, { "CodiceFiscale", "VRDLGU75B02F205A" } },
			"ImpresaCuratore", new String[][] { { "Denominazione", "Gialli Snc" }, { "CodiceFiscale", "GLLMRC60E05L219X" } },
			"PubblicoMinistero", new String[][] { { "CognomePM", "Blu" }, { "Nome", "Anna" } });

	@AfterEach
	void chiudi() throws Exception {
		nota.chiudi();
	}

	/** Sceglie nella combo del passo corrente la prima voce che contiene la parola. */
	private void scegli(String combo, String parola) throws Exception {
		// Matching is case-insensitive on each item's string form and the first match wins; a word
		// found in no item throws AssertionError inside the task.
		nota.esegui(() -> {
			JComboBox<?> c = (JComboBox<?>) nota.campo(combo);
			for (int i = 0; i < c.getItemCount(); i++)
				if (String.valueOf(c.getItemAt(i)).toLowerCase().contains(parola.toLowerCase())) {
					c.setSelectedIndex(i);
					return;
				}
			throw new AssertionError("nessuna voce con '" + parola + "' in " + combo);
		});
	}

	/** Apre la nota APC sul passo "DATI CONCORSUALI" e lo compila, senza andare avanti. */
	private void procedura(String iscrizione, String apertura) throws Exception {
		// Restarts from scratch so that a loop over several openings gets a fresh wizard each
		// time.
		if (nota != null)
			nota.chiudi();
		nota = Nota.avvia("APC");
		nota.avanti();
		scegli("TIPO_ISCRIZIONE", iscrizione);
		// A null apertura leaves the opening combo as it is.
		if (apertura != null)
			scegli("TIPO_APERTURA", apertura);
		// Amounts use a comma for decimals; the barcode later holds them with a dot, so 850,00
		// becomes 850.00.
		nota.testo("IMPORTO_CONTRIBUTO_UNIFICATO", "850,00");
		nota.testo("VALORE_DEBITO", "12345,67");
	}

	private PannelloDatiConcorsuali dati() {
		// Reads the selected codes from the panel behind the procedure step.
		return ((PannelloConcorsuali) nota.finestra.getPannello("DatiConcorsuali")).getDati();
	}

	private void compila() throws Exception {
		// Steps not in PARTI, such as the lawyer step, get no input; the fiscal code comes last,
		// so running compila again after a wrong code puts the right one back.
		for (String[] campo : PARTI.getOrDefault(nota.corrente().getName(), new String[0][]))
			nota.testo(campo[0], campo[1]);
	}

	/**
	 * Compila ogni passo e va avanti fino all'ultimo (la generazione dei file); con provaCf, in ogni
	 * passo di una parte con codice fiscale, prova prima un codice sbagliato, che va rifiutato.
	 * Restituisce i nomi dei passi attraversati.
	 */
	private String percorri(boolean provaCf) throws Exception {
		List<String> passi = new ArrayList<>();
		// The cap of eight steps ends the loop if file generation is never reached.
		while (!nota.corrente().getName().equals("PannelloGenerazioneFiles") && passi.size() < 8) {
			String passo = nota.corrente().getName();
			passi.add(passo);
			compila();
			// Only PARTI steps that have a CodiceFiscale field are probed, so the public
			// prosecutor step is filled but not tested.
			if (provaCf && PARTI.containsKey(passo) && nota.campo("CodiceFiscale") != null) {
				nota.testo("CodiceFiscale", CF_SBAGLIATO);
				nota.avanti();
				assertEquals(passo, nota.corrente().getName());
				assertEquals(MSG_CF, nota.avvisi.get(nota.avvisi.size() - 1), passo);
				compila();
			}
			nota.avanti();
			// Each avanti must change the step; the lambda builds the message with the warnings
			// only when the assertion fails.
			assertNotEquals(passo, nota.corrente().getName(), () -> "fermo su " + passo + ": " + nota.avvisi);
		}
		return String.join(" ", passi);
	}

	private <T> T sullEdt(Supplier<T> generatore) throws Exception {
		// The value goes into a list because the lambda cannot assign a local; get(0) relies on
		// esegui having run the task before it returns.
		List<T> risultato = new ArrayList<>();
		nota.esegui(() -> risultato.add(generatore.get()));
		return risultato.get(0);
	}

	private Document codiceBarre() throws Exception {
		return sullEdt(() -> new GeneratoreXmlCodiceBarre(nota.finestra, "APC", "").getDocument());
	}

	private String html() throws Exception {
		return sullEdt(() -> new GeneratoreHtml(nota.finestra, "APC", "").standard());
	}

	private Document riepilogo() throws Exception {
		return sullEdt(() -> new GeneratoreXmlDatiInseriti(nota.finestra, "").getDocument());
	}

	private static String x(Document doc, String espressione) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(espressione, doc);
	}

	/**
	 * Builds an XPath step that selects a property element by its name attribute.
	 */
	private static String proprieta(String nome) {
		return "/property[@name='" + nome + "']";
	}

	@Test
	void ilPassoDellaProceduraChiedeIscrizioneAperturaEContributo() throws Exception {
		nota = Nota.avvia("APC");
		nota.avanti();
		assertEquals("DATI CONCORSUALI", nota.corrente().getTitolo());
		// Each refused avanti names only the first missing field, so three attempts give three
		// warnings in field order.
		nota.avanti();
		scegli("TIPO_ISCRIZIONE", "fallimento");
		// Choosing fallimento sets the registration code PREF, and choosing creditore sets the
		// opening code 0000.
		assertEquals("PREF", dati().getCodiceTipoIscrizione());
		nota.avanti();
		scegli("TIPO_APERTURA", "creditore");
		assertEquals("0000", dati().getTipoApertura());
		nota.avanti();
		assertEquals(List.of("Si deve valorizzare correttamente il campo 'Tipo iscrizione *'", "Si deve valorizzare correttamente il campo 'Tipo apertura *'",
				"Si deve valorizzare correttamente il campo 'Importo del contributo unificato *'"), nota.avvisi);
		assertEquals("DatiConcorsuali", nota.corrente().getName());
		nota.testo("IMPORTO_CONTRIBUTO_UNIFICATO", "850,00");
		nota.avanti();
		assertEquals("DATI DEL CREDITORE", nota.corrente().getTitolo());
	}

	@Test
	void ogniAperturaPassaPerLeSuePartiCheControllanoIlCodiceFiscale() throws Exception {
		// Each row gives the word to pick, the expected opening code and the party steps after the
		// procedure step; the debtor and office openings go to Debitore first and have no step
		// after the lawyer.
		String[][] aperture = { { "creditore", "0000", "Creditore DatiAvvocato Debitore" }, { "Pubblico Ministero", "0001", "PubblicoMinistero DatiAvvocato Debitore" },
				{ "debitore", "0002", "Debitore DatiAvvocato" }, { "ufficio", "0003", "Debitore DatiAvvocato" },
				{ "curatore", "0004", "Curatore ImpresaCuratore DatiAvvocato Debitore" } };
		for (String[] apertura : aperture) {
			procedura("fallimento", apertura[0]);
			assertEquals(apertura[1], dati().getTipoApertura());
			assertEquals("DatiConcorsuali " + apertura[2], percorri(true), apertura[1]);
		}
	}

	@Test
	void laNotaIlCodiceABarreEIlRiepilogoRiportanoIDatiInseriti() throws Exception {
		procedura("fallimento", "creditore");
		percorri(false);
		Document xml = codiceBarre();
		assertEquals("PREF", x(xml, "/document" + proprieta("tipoiscrizione")));
		assertEquals("0000", x(xml, "/document" + proprieta("tipoapertura")));
		// Amounts are written with a dot for decimals and no grouping: 12345,67 becomes 12345.67
		// here and Euro 12.345,67 in the HTML.
		assertEquals("850.00", x(xml, "/document" + proprieta("importocontributounificato")));
		assertEquals("12345.67", x(xml, "/document" + proprieta("valoredebito")));
		// The creditor sits under the parti block and the debtor under its own debitore block.
		String parte = "//subDocuments[@class='parti']/document", debitore = "//subDocuments[@class='debitore']/document";
		assertEquals("Bianchi Giovanni BNCGNN70C03F205F",
				x(xml, parte + proprieta("cognome")) + " " + x(xml, parte + proprieta("nome")) + " " + x(xml, parte + proprieta("codicefiscale")));
		assertEquals("Neri Srl NRIPLA65D04H501B", x(xml, debitore + proprieta("denominazione")) + " " + x(xml, debitore + proprieta("codicefiscale")));

		String html = html();
		for (String atteso : new String[] { "/ckd.gif'><I>Creditore", "Bianchi Giovanni - Creditore", "Codice Fiscale: BNCGNN70C03F205F", "<b>CONTRO</b>",
				"Neri Srl - Debitore", "Codice Fiscale: NRIPLA65D04H501B", "Euro 850,00", "Euro 12.345,67" })
			assertTrue(html.contains(atteso), atteso);

		Document riepilogo = riepilogo();
		assertEquals("Su istanza del creditore", x(riepilogo, "//*[@desc='Tipo apertura']"));
		assertEquals("Bianchi", x(riepilogo, "//*[@desc='Cognome / Denominazione Creditore']"));
		assertEquals("NRIPLA65D04H501B", x(riepilogo, "//*[@desc='Codice Fiscale Debitore']"));
	}

	@Test
	void ogniAperturaNominaNellaNotaENelCodiceABarreChiPromuoveLaProcedura() throws Exception {
		// apertura, frammento della nota, espressione sul codice a barre, valore atteso
		String[][] casi = { { "debitore", "/ckd.gif'><I>Debitore", "concat(count(//subDocuments[@class='parti']), '/', count(//subDocuments[@class='linkavvocatideb']))", "0/1" },
				{ "ufficio", "size=2>Ufficio</font>", "concat(count(//subDocuments[@class='parti']/document), '/', count(//subDocuments[@class='parti']/document/property))", "1/0" },
				{ "curatore", "Verdi Luigi - Curatore", "//subDocuments[@class='curatore']/document" + proprieta("denominaltrofalll"), "Gialli Snc" },
				{ "Pubblico", "Anna Blu - Pubblico Ministero", "//subDocuments[@class='parti']/document" + proprieta("idufficio"), "0580910099" } };
		for (String[] caso : casi) {
			procedura("fallimento", caso[0]);
			percorri(false);
			assertTrue(html().contains(caso[1]), caso[0]);
			Document xml = codiceBarre();
			assertEquals(caso[3], x(xml, caso[2]), caso[0]);
			// In every case the debtor block keeps the company entered on the debtor step.
			assertEquals("Neri Srl", x(xml, "//subDocuments[@class='debitore']/document" + proprieta("denominazione")), caso[0]);
		}
	}

	@Test
	void senzaIstanzaDiFallimentoNonCeAperturaEIlContributoPuoEssereEsente() throws Exception {
		procedura("fallimento", "creditore");
		// Switching to concordato clears the opening code and disables its combo.
		scegli("TIPO_ISCRIZIONE", "concordato");
		assertEquals("", dati().getTipoApertura());
		assertFalse(nota.campo("TIPO_APERTURA").isEnabled());
		// Esente turns the amount into 0,00, and in the barcode the amount and opening evaluate to
		// empty strings next to true.
		nota.clic("CONTRIBUTO_ESENTE");
		assertEquals("0,00", nota.testo("IMPORTO_CONTRIBUTO_UNIFICATO"));
		assertEquals("DatiConcorsuali DatiAvvocato Debitore", percorri(false));
		Document xml = codiceBarre();
		assertEquals("/true//", x(xml, "concat('/', /document" + proprieta("esentecontributounificato") + ", '/', /document" + proprieta("importocontributounificato")
				+ ", '/', /document" + proprieta("tipoapertura") + ")"));
		// The lawyer link is nested inside the debtor block.
		assertEquals("1", x(xml, "count(//subDocuments[@class='debitore']//subDocuments[@class='linkavvocatideb'])"));
		assertTrue(html().contains("/ckd.gif'><I>Esente</I>"));
		Document riepilogo = riepilogo();
		// The summary leaves out the opening row entirely instead of writing an empty one.
		assertEquals("0", x(riepilogo, "count(//*[@desc='Tipo apertura'])"));
		assertEquals("Esente", x(riepilogo, "//*[@desc='Contributo unificato']"));
	}

	@Test
	void gliAltriCreditoriSiInserisconoConLaLoroDialogCheControllaIlCodiceFiscale() throws Exception {
		procedura("fallimento", "creditore");
		nota.avanti();
		compila();
		nota.clic(PannelloCreditore.INSERIMENTO_ALTRI_ATTORI);
		nota.avanti();
		assertEquals("DATI DEGLI ALTRI CREDITORI", nota.corrente().getTitolo());
		// One dialog gets two OK presses: the first, with the wrong fiscal code, is refused with
		// the dialog's own wording, and the second is accepted.
		nota.gestoreDialog = dialog -> {
			Nota.cerca(dialog, JTextComponent.class, "CognomeDenominazione").setText("Rosa Srl");
			Nota.cerca(dialog, JTextComponent.class, "CodiceFiscale").setText(CF_SBAGLIATO);
			Nota.cerca(dialog, JButton.class, "ButtonOK").doClick();
			Nota.cerca(dialog, JTextComponent.class, "CodiceFiscale").setText("VRDLGU75B02F205A");
			Nota.cerca(dialog, JButton.class, "ButtonOK").doClick();
		};
		nota.clic("ButtonNuovo");
		assertEquals("E' necessario impostare correttamente il campo 'Codice fiscale'", nota.avvisi.get(nota.avvisi.size() - 1));
		// percorri starts from the other-creditors step, since the creditor step has already been
		// passed.
		assertEquals("DatiAltriCreditori DatiAvvocato Debitore", percorri(false));
		Document riepilogo = riepilogo();
		String riga = "//Passo[@desc='DATI DEGLI ALTRI CREDITORI']/Riga/*[@desc='";
		assertEquals("Rosa Srl VRDLGU75B02F205A", x(riepilogo, riga + "Cognome / Denominazione']") + " " + x(riepilogo, riga + "Codice fiscale']"));
	}
}
