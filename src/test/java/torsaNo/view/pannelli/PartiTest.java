/*
 * Drives the SICC note wizard through the party and lawyer steps with Nota, then checks the
 * warnings raised, the rows kept in the step tables and what the barcode XML, the printed HTML and
 * the entered-data XML report. Every test but the last starts with finoAllAttore, which opens the
 * wizard, passes the earlier steps and installs a dialog handler that drains the righe queue.
 * tabella fills that queue just before pressing a table button, so each dialog the button opens
 * gets its input. The reading helpers all use the nota field that finoAllAttore sets, and chiudi
 * closes it after each test.
 */
package torsaNo.view.pannelli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import libreria.xml.utility.UtilityXML;
import torsaNo.Nota;
import torsaNo.utility.GeneratoreHtml;
import torsaNo.utility.GeneratoreXmlCodiceBarre;
import torsaNo.utility.GeneratoreXmlDatiInseriti;
import torsaNo.view.PannelloTable;

/**
 * Le parti e gli avvocati (SICC, oggetto 140001): attore, altri attori, avvocato, convenuto, altri
 * convenuti, e quanto ne riportano la nota stampata e i codici a barre.
 */
class PartiTest {
	/**
	 * Two fiscal codes the wizard accepts; CF_BIANCHI is also reused for a second person in some
	 * rows, and the steps shown accept the repeat.
	 */
	private static final String CF_BIANCHI = "BNCNNA80A41H501R", CF_VERDI = "VRDLGU75B02F205A";
	/**
	 * Stays null in the last test, which builds XML directly without starting the wizard.
	 */
	private Nota nota;
	/** Le righe che il gestore delle dialog scrive, una per OK: coppie nome del campo, valore. */
	private final Deque<String[]> righe = new ArrayDeque<>();

	@AfterEach
	void chiudi() throws Exception {
		// The null check covers tests that never open the wizard.
		if (nota != null) nota.chiudi();
	}

	/**
	 * Dall'avvio al passo dell'attore; se lato e' dato, l'avvocato assiste quella parte.
	 */
	private void finoAllAttore(String lato) throws Exception {
		nota = Nota.avvia("SICC");
		nota.avanti();
		// A null lato leaves the first step at its default; otherwise the named control is clicked
		// there.
		if (lato != null)
			nota.clic(lato);
		nota.avanti();
		nota.oggetto("140001");
		nota.avanti();
		// Dates and the Esente option fill the step after the subject code so that the next avanti
		// lands on the plaintiff step, whose title the first test asserts.
		nota.testo("DataPrimaUdienza", "10/10/2030");
		nota.testo("DataNotifica", "01/01/2030");
		nota.clic("Esente");
		nota.avanti();
		// Runs for each dialog the wizard opens: each queued row is one OK press, written as field
		// name then value, with combo boxes set by selected item and every other field as text.
		nota.gestoreDialog = dialog -> {
			// poll returns null on an empty queue, so a dialog opened with nothing queued gets no
			// input, and rows left over from one dialog go to the next.
			for (String[] riga = righe.poll(); riga != null; riga = righe.poll()) {
				// Rows hold an even number of strings: riga[i] names the field and riga[i + 1] is
				// its value.
				for (int i = 0; i < riga.length; i += 2) {
					JComponent campo = Nota.cerca(dialog, JComponent.class, riga[i]);
					if (campo instanceof JComboBox)
						((JComboBox<?>) campo).setSelectedItem(riga[i + 1]);
					else
						((JTextComponent) campo).setText(riga[i + 1]);
				}
				// A refused OK leaves the dialog open, so the next queued row writes into the same
				// dialog; a second row can therefore supply what the first lacked.
				Nota.cerca(dialog, JButton.class, "ButtonOK").doClick();
			}
			if (dialog.isShowing()) // righe finite con la dialog che rifiuta l'ultima
				Nota.cerca(dialog, JButton.class, "ButtonAnnulla").doClick();
		};
	}

	/**
	 * Writes surname or company name, first name and fiscal code on the current step.
	 */
	private void parte(String cognome, String nome, String codiceFiscale) throws Exception {
		nota.testo("CognomeDenominazione", cognome);
		nota.testo("Nome", nome);
		nota.testo("CodiceFiscale", codiceFiscale);
	}

	/**
	 * Seleziona la riga indicata (se >= 0) della tabella del passo e preme il bottone; la dialog
	 * che si apre riceve le righe accodate.
	 */
	private void tabella(String bottone, int riga, String[]... valori) throws Exception {
		// Rows are queued before the click because the dialog opened by the button reads them
		// through gestoreDialog; Elimina passes none.
		righe.addAll(Arrays.asList(valori));
		// Nuovo passes -1 because it needs no selected row; Modifica and Elimina act on the
		// selected one.
		if (riga >= 0)
			nota.esegui(() -> ((JTable) nota.campo("Table")).setRowSelectionInterval(riga, riga));
		nota.clic(bottone);
	}

	private String righeTabella(String nome) {
		// deepToString renders the rows as nested bracket lists with empty cells as blank entries,
		// and the tests compare that whole string.
		return Arrays.deepToString(((PannelloTable) nota.campo(nome)).getValori());
	}

	/**
	 * Varargs helper so each dialog row reads as a flat list of name and value pairs inside a
	 * tabella call.
	 */
	private static String[] r(String... coppie) {
		return coppie;
	}

	private static String xpath(Node nodo, String espressione) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(espressione, nodo);
	}

	/**
	 * Built from the current window on each call, so it reflects whatever the steps hold at that
	 * moment.
	 */
	private Document codiceBarre() {
		return new GeneratoreXmlCodiceBarre(nota.finestra, "SICC", "140001").getDocument();
	}

	/**
	 * Fails when no warning has been recorded; callers use it only right after an avanti that was
	 * refused.
	 */
	private String ultimoAvviso() {
		return nota.avvisi.get(nota.avvisi.size() - 1);
	}

	@Test
	void laParteEUnaPersonaOUnaSocietaEGliErroriNominanoIlCampo() throws Exception {
		finoAllAttore(null);
		assertEquals("DATI DELL'ATTORE / RICORRENTE / APPELLANTE", nota.corrente().getTitolo());
		// An empty surname is refused first; a code whose last character is wrong is refused next,
		// naming the fiscal code field.
		nota.avanti();
		assertEquals("Si deve valorizzare correttamente il campo 'Cognome / Denominazione *'", ultimoAvviso());
		parte("bianchi", "anna", "BNCNNA80A41H501X");
		nota.avanti();
		assertEquals("Si deve valorizzare correttamente il campo 'Codice fiscale *'", ultimoAvviso());
		nota.testo("CodiceFiscale", CF_BIANCHI);
		nota.avanti();
		assertEquals("DatiAvvocato", nota.corrente().getName());

		nota.indietro();
		// Index 1 of NaturaGiuridica is the legal-entity choice: it empties and disables Nome, and
		// then a three-digit fiscal code is refused while the eleven-digit one passes.
		nota.scegli("NaturaGiuridica", 1);
		assertEquals("", nota.testo("Nome"));
		assertFalse(nota.campo("Nome").isEnabled());
		nota.testo("CognomeDenominazione", "acme srl");
		nota.testo("CodiceFiscale", "123");
		nota.avanti();
		assertEquals("Si deve valorizzare correttamente il campo 'Codice fiscale *'", ultimoAvviso());
		nota.testo("CodiceFiscale", "01234567890");
		nota.avanti();
		assertEquals("DatiAvvocato", nota.corrente().getName());
		// Three warnings in all, one per refused avanti and none for the accepted ones.
		assertEquals(3, nota.avvisi.size());
	}

	@Test
	void gliAltriAttoriSiAggiungonoCambianoEliminanoERestanoNelTornareIndietro() throws Exception {
		finoAllAttore(null);
		parte("bianchi", "anna", CF_BIANCHI);
		// Checking this option inserts the other-plaintiffs step right after the plaintiff step.
		nota.clic(PannelloDatiAttoreRicorrenteAppellante.INSERIMENTO_ALTRI_ATTORI);
		nota.avanti();
		assertEquals("DATI DEGLI ALTRI ATTORI O APPELLANTI", nota.corrente().getTitolo());
		// One Nuovo with two rows: the first lacks the fiscal code and is refused with one
		// warning, and the second completes it in the same dialog.
		tabella("ButtonNuovo", -1, r("CognomeDenominazione", "verdi", "Nome", "luigi"), r("CodiceFiscale", CF_VERDI));
		assertEquals("[Si deve valorizzare correttamente il campo 'Codice fiscale *']", nota.avvisi.toString());
		tabella("ButtonNuovo", -1, r("NaturaGiuridica", "Persona Giuridica", "CognomeDenominazione", "acme srl", "CodiceFiscale", "01234567890"));
		// Table now holds the person at row 0 and the company at row 1; Modifica adds a town to
		// row 0, and after a third row is added, Elimina on row 1 removes the company.
		tabella("ButtonModifica", 0, r("Comune", "Torino"));
		tabella("ButtonNuovo", -1, r("CognomeDenominazione", "neri", "Nome", "paolo", "CodiceFiscale", CF_BIANCHI));
		tabella("ButtonElimina", 1);
		// Nine columns with the town seventh and the fiscal code last; lowercase input comes back
		// capitalised.
		String attese = "[[Persona Fisica, Verdi, Luigi, , , , Torino, , " + CF_VERDI + "], [Persona Fisica, Neri, Paolo, , , , , , " + CF_BIANCHI + "]]";
		assertEquals(attese, righeTabella("DatiAltri"));

		// Going forward then back, and back then forward again, must leave the table rows as they
		// were.
		nota.avanti();
		nota.indietro();
		assertEquals(attese, righeTabella("DatiAltri"));
		nota.indietro();
		nota.avanti();
		assertEquals("DatiAltriAttori", nota.corrente().getName());
		assertEquals(attese, righeTabella("DatiAltri"));
	}

	@Test
	void lAvvocatoHaIDatiDelLegaleSceglieLIndirizzoEPortaAlConvenutoEAiSuoiAltri() throws Exception {
		finoAllAttore(null);
		parte("bianchi", "anna", CF_BIANCHI);
		nota.avanti();
		assertEquals("DATI DELL'AVVOCATO / I DELL'ATTORE / RICORRENTE / APPELLANTE", nota.corrente().getTitolo());
		// The main lawyer's data and the two addresses in the combo come prefilled; the test
		// enters none of them.
		assertEquals("Rossi Mario RSSMRA80A01H501U 123",
				String.join(" ", nota.testo("Cognome"), nota.testo("Nome"), nota.testo("CodiceFiscale"), nota.testo("NumeroIscrizioneAlbo")));
		JComboBox<?> indirizzi = (JComboBox<?>) nota.campo("Indirizzi");
		assertEquals(2, indirizzi.getItemCount());
		nota.scegli("Indirizzi", 1);
		// Index 1 picks the second address, which the combo shows as street, postcode, city and
		// province in one string.
		assertEquals("Corso Italia 2 20100 Milano MI", indirizzi.getSelectedItem());
		// The first row's short fiscal code is refused with a wording different from the party
		// steps; the second row corrects it and adds the register number.
		tabella("ButtonNuovo", -1, r("Cognome", "neri", "Nome", "paolo", "CodiceFiscale", "NRIPLA"), r("CodiceFiscale", CF_BIANCHI, "NumeroIscrizioneAlbo", "456"));
		assertEquals("[E' necessario impostare il campo 'Codice fiscale *']", nota.avvisi.toString());
		assertEquals("[[Neri, Paolo, " + CF_BIANCHI + ", 456]]", righeTabella("AltriAvvocati"));

		nota.avanti();
		assertEquals("DATI DEL CONVENUTO / APPELLATO / RESISTENTE", nota.corrente().getTitolo());
		parte("verdi", "luigi", CF_VERDI);
		nota.clic(PannelloDatiConvenutoAppellatoResistente.INSERIMENTO_ALTRI_CONVENUTI);
		nota.avanti();
		assertEquals("DATI DEGLI ALTRI CONVENUTI O APPELLANTI", nota.corrente().getTitolo());
		tabella("ButtonNuovo", -1, r("NaturaGiuridica", "Persona Giuridica", "CognomeDenominazione", "acme srl", "CodiceFiscale", "01234567890"));
		// Only the first letter is capitalised, so the legal-form suffix stays lowercase.
		assertEquals("[[Persona Giuridica, Acme srl, , , , , , , 01234567890]]", righeTabella("DatiAltri"));
		nota.avanti();
		assertEquals("PannelloGenerazioneFiles", nota.corrente().getName());
	}

	@Test
	void laNotaRiportaLeParteEGliAvvocatiInseriti() throws Exception {
		finoAllAttore(null);
		nota.scegli("NaturaGiuridica", 1);
		parte("acme srl", "", "01234567890");
		nota.testo("Comune", "Torino");
		nota.avanti();
		nota.scegli("Indirizzi", 1);
		tabella("ButtonNuovo", -1, r("Cognome", "neri", "Nome", "paolo", "CodiceFiscale", CF_BIANCHI, "NumeroIscrizioneAlbo", "456"));
		nota.avanti();
		parte("verdi", "luigi", CF_VERDI);
		nota.clic(PannelloDatiConvenutoAppellatoResistente.INSERIMENTO_ALTRI_CONVENUTI);
		nota.avanti();
		tabella("ButtonNuovo", -1, r("CognomeDenominazione", "bianchi", "Nome", "anna", "CodiceFiscale", CF_BIANCHI));
		nota.avanti();

		// Parte elements follow the order plaintiff, defendant, other defendant, with IDs 1, 2 and
		// 3.
		Node parti = (Node) XPathFactory.newInstance().newXPath().evaluate("/IscrizioneNotaRuolo/Parti", codiceBarre(), XPathConstants.NODE);
		// The legal-entity plaintiff gets type AP, nature PG and no Nome element, so the count
		// gives 0.
		assertEquals("AP PG Acme srl Torino 01234567890 0", xpath(parti, "concat(Parte[@ID=1]/@TipoParte,' ',Parte[1]/NaturaGiuridica,' ',Parte[1]/Denominazione,' ',"
				+ "Parte[1]/Comune,' ',Parte[1]/CodiceFiscale,' ',count(Parte[1]/Nome))"));
		// Address index 1 appears as Domicilio ID 2, and the lawyer added through the table
		// becomes the second Procuratore of the same party.
		assertEquals("Rossi 2 Corso Italia 2 20100 Neri 456", xpath(parti, "concat(Parte[1]/Procuratori/Procuratore[1]/Cognome,' ',Parte[1]/Procuratori/Procuratore[1]/Domicilio/@ID,' ',"
				+ "Parte[1]/Procuratori/Procuratore[1]/Domicilio/Indirizzo,' ',Parte[1]/Procuratori/Procuratore[1]/Domicilio/Cap,' ',"
				+ "Parte[1]/Procuratori/Procuratore[2]/Cognome,' ',Parte[1]/Procuratori/Procuratore[2]/TesseraNumero)"));
		// The defendant has no lawyer, so it has no Procuratori element.
		assertEquals("2 CP PF Verdi Luigi " + CF_VERDI + " 0", xpath(parti, "concat(Parte[2]/@ID,' ',Parte[2]/@TipoParte,' ',Parte[2]/NaturaGiuridica,' ',"
				+ "Parte[2]/Cognome,' ',Parte[2]/Nome,' ',Parte[2]/CodiceFiscale,' ',count(Parte[2]/Procuratori))"));
		// The other defendant gets type CS, and there are three Parte elements in all.
		assertEquals("3 CS Bianchi Anna 3", xpath(parti, "concat(Parte[3]/@ID,' ',Parte[3]/@TipoParte,' ',Parte[3]/Cognome,' ',Parte[3]/Nome,' ',count(Parte))"));

		String html = new GeneratoreHtml(nota.finestra, "SICC", "140001").standard();
		// Names in the HTML are joined with a non-breaking space, and the other-parties count is
		// 1.
		for (String atteso : new String[] { "DENOMINAZIONE </b>Acme srl", "DOMICILIO ELETTO </b>Corso Italia 2, Milano (MI)",
				"DELL'AVVOCATO </b>Neri&nbsp;Paolo", "TESSERA N. </b>456", "COGNOME NOME </b>Verdi&nbsp;Luigi", "ALTRE PARTI N. </b>1",
				"DENOMINAZIONE </b>Bianchi Anna" })
			assertTrue(html.contains(atteso), atteso);
		// A single step's own HTML lists the nature after the name, the seat and the fiscal code.
		String attore = nota.finestra.getPannello("DatiAttoreRicorrenteAppellante").toHTML();
		assertTrue(attore.contains("Acme srl - Persona Giuridica") && attore.contains("Sede:  Torino") && attore.contains("Codice Fiscale: 01234567890"), attore);

		Document inseriti = new GeneratoreXmlDatiInseriti(nota.finestra, "140001").getDocument();
		// Steps are found by the start of their description; the lawyer step's Riga holds only the
		// lawyer added in the table, not the prefilled one.
		assertEquals("Acme srl|Verdi|Bianchi|Neri", xpath(inseriti, "concat(//Passo[starts-with(@desc,\"DATI DELL'ATTORE\")]/CognomeDenominazione,'|',"
				+ "//Passo[starts-with(@desc,'DATI DEL CONVENUTO')]/CognomeDenominazione,'|',//Passo[starts-with(@desc,'DATI DEGLI ALTRI CONVENUTI')]/Riga/CognomeDenominazione,'|',"
				+ "//Passo[starts-with(@desc,\"DATI DELL'AVVOCATO\")]/Riga/Cognome)"));
	}

	@Test
	void gliAvvocatiStannoConTutteLePartiDelLatoCheAssistono() throws Exception {
		// With the lawyer on the defendant side, both plaintiffs end with zero Procuratori and
		// both defendants with one.
		finoAllAttore(PannelloEstremiAttoIntroduttivo.CONVENUTO_APPELLATO_RESISTENTE);
		parte("bianchi", "anna", CF_BIANCHI);
		nota.clic(PannelloDatiAttoreRicorrenteAppellante.INSERIMENTO_ALTRI_ATTORI);
		nota.avanti();
		tabella("ButtonNuovo", -1, r("CognomeDenominazione", "neri", "Nome", "paolo", "CodiceFiscale", CF_BIANCHI));
		// Advances past the lawyer step without touching it until the defendant step is current.
		while (!nota.corrente().getName().equals("DatiConvenutoAppellatoResistente"))
			nota.avanti();
		parte("verdi", "luigi", CF_VERDI);
		nota.clic(PannelloDatiConvenutoAppellatoResistente.INSERIMENTO_ALTRI_CONVENUTI);
		nota.avanti();
		tabella("ButtonNuovo", -1, r("CognomeDenominazione", "gialli", "Nome", "marco", "CodiceFiscale", CF_VERDI));
		nota.avanti();
		// The warnings become the failure message if the wizard stopped earlier.
		assertEquals("PannelloGenerazioneFiles", nota.corrente().getName(), nota.avvisi.toString());
		assertEquals("AP0 AS0 CP1 CS1", xpath(codiceBarre(), "concat(//Parte[1]/@TipoParte,count(//Parte[1]/Procuratori),' ',//Parte[2]/@TipoParte,count(//Parte[2]/Procuratori),' ',"
				+ "//Parte[3]/@TipoParte,count(//Parte[3]/Procuratori),' ',//Parte[4]/@TipoParte,count(//Parte[4]/Procuratori))"));
	}

	@Test
	void ilConvenutoPuoMancareMaIniziatoVaCompletatoENelleEsecuzioniEObbligatorio() throws Exception {
		finoAllAttore(null);
		parte("bianchi", "anna", CF_BIANCHI);
		// Three avanti pass the lawyer step and an empty defendant step; leaving the defendant
		// empty is accepted and only the plaintiff reaches the barcode.
		nota.avanti();
		nota.avanti();
		nota.avanti();
		assertEquals("PannelloGenerazioneFiles", nota.corrente().getName());
		assertEquals("1 AP", xpath(codiceBarre(), "concat(count(//Parte),' ',//Parte/@TipoParte)"));
		// Once part of the defendant is filled, the missing surname is refused and the wizard
		// stays on that step.
		nota.indietro();
		nota.testo("Nome", "luigi");
		nota.testo("CodiceFiscale", CF_VERDI);
		nota.avanti();
		assertEquals("[Si deve valorizzare correttamente il campo 'Cognome / Denominazione *']", nota.avvisi.toString());
		assertEquals("DatiConvenutoAppellatoResistente", nota.corrente().getName());

		// New panels for three roles under SIEC, with nothing filled: only CP reports an error,
		// while CU and TP do not.
		boolean[] errori = new boolean[3];
		nota.esegui(() -> {
			errori[0] = new PannelloDati("CP", "SIEC").hasErrore();
			errori[1] = new PannelloDati("CU", "SIEC").hasErrore();
			errori[2] = new PannelloDati("TP", "SIEC").hasErrore();
		});
		assertEquals("[true, false, false]", Arrays.toString(errori));
	}

	@Test
	void nelleEsecuzioniLaParteEUnDocumentoConIlRiferimentoPerIDiritti() throws Exception {
		// toXmlCodiceBarre is called directly on nine-value rows in the same column order as the
		// tables, with the role, a parent element and a number.
		Document doc = UtilityXML.createDocument("document");
		Node debitore = PannelloDati.toXmlCodiceBarre(new String[] { "Persona Giuridica", "Acme srl", "", "", "", "Via Po 3", "Torino", "TO", "01234567890" }, "CS", doc, null,
				"SIEC", "4");
		// The trailing argument 4 appears both as docid and as refparte, and a legal entity gets
		// no name, surname or birth-date properties.
		assertEquals("parti 4 CS PG Acme srl Torino 01234567890 4 0", xpath(debitore, "concat(@class,' ',@docid,' ',property[@name='tipoparte'],' ',"
				+ "property[@name='naturagiuridica'],' ',property[@name='denominazione'],' ',property[@name='comune'],' ',property[@name='codicefiscale'],' ',"
				+ "refparte,' ',count(property[@name='nome' or @name='cognome' or @name='datanascita']))"));
		Node avvocati = UtilityXML.createChild(doc, "subDocuments", "class", "avvocati");
		// Columns four and five are written as birth date and birth place.
		Node creditore = PannelloDati.toXmlCodiceBarre(new String[] { "Persona Fisica", "Bianchi", "Anna", "01/01/1980", "Roma", "", "", "", CF_BIANCHI }, "AS", doc,
				(org.w3c.dom.Element) avvocati, "SIEC", "2");
		// This call writes no refparte even though 2 was passed, has nine properties besides
		// tipoparte, and places the avvocati element under the party.
		assertEquals("AS PF Bianchi Anna 01/01/1980 Roma 9 0 avvocati", xpath(creditore, "concat(property[@name='tipoparte'],' ',property[@name='naturagiuridica'],' ',"
				+ "property[@name='cognome'],' ',property[@name='nome'],' ',property[@name='datanascita'],' ',property[@name='luogonascita'],' ',"
				+ "count(property[@name!='tipoparte']),' ',count(refparte),' ',subDocuments/@class)"));
	}
}
