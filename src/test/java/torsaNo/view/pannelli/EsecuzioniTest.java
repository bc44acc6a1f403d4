/*
 * Drives SIEC notes from the enforcement object through the parties, the custodian, the garnished
 * third party, titles, goods, cadastral data and rights, filling each table through its dialog.
 * Steps are reached by counting avanti and indietro calls, so the helpers follow a fixed path.
 * finoAlDebitore opens the note and fills the precept and the two main parties, and
 * titoloBeneCatastoEDiritto adds one row to each table. Tests then check the step reached, the
 * warnings logged, and what GeneratoreXmlCodiceBarre, GeneratoreHtml and GeneratoreXmlDatiInseriti
 * produce, reading the XML with XPath.
 */
package torsaNo.view.pannelli;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import torsaNo.Nota;
import torsaNo.utility.GeneratoreHtml;
import torsaNo.utility.GeneratoreXmlCodiceBarre;
import torsaNo.utility.GeneratoreXmlDatiInseriti;
import torsaNo.view.PannelloTableGenerale;

/**
 * Le esecuzioni (SIEC): custode e terzo pignorato, titoli, beni, dati catastali e diritti, e cio'
 * che ne scrivono il codice a barre e la stampa.
 */
class EsecuzioniTest {
	private Nota nota;

	@AfterEach
	void chiudi() throws Exception {
		// Every test assigns nota, so this closes the window the test left open.
		nota.chiudi();
	}

	/**
	 * Nota SIEC con l'oggetto dato, fino al passo del debitore compilato (creditore Bianchi Anna,
	 * debitore Verdi Carlo).
	 */
	private void finoAlDebitore(String oggetto) throws Exception {
		nota = Nota.avvia("SIEC");
		dalSistemaAlDebitore(oggetto);
	}

	/**
	 * Starts on the first step: two avanti reach the object step, and the precept step then needs
	 * its dates, where the first seizure field depends on the object.
	 */
	private void dalSistemaAlDebitore(String oggetto) throws Exception {
		nota.avanti();
		nota.avanti();
		nota.oggetto(oggetto);
		nota.avanti();
		nota.testo("DataNotificaPrecetto", "10/01/2024");
		nota.testo("ImportoPrecetto", "1.500,00");
		// Object 510001 asks for the execution date of the seizure; the other objects used here
		// ask for its notification date.
		nota.testo(oggetto.equals("510001") ? "DataEsecuzionePignoramento" : "DataNotificaPignoramento", "20/02/2024");
		// Only 510002 also asks for the date of notification to the third party.
		if (oggetto.equals("510002"))
			nota.testo("DataNotificaPignoramentoTerzo", "21/02/2024");
		nota.avanti();
		parte("Bianchi", "Anna", "BNCNNA70A41H501P");
		// Two avanti pass the step after the creditor without adding rows and land on the debtor.
		nota.avanti();
		nota.avanti();
		parte("Verdi", "Carlo", "VRDCRL60B02F205U");
	}

	private void parte(String cognome, String nome, String codiceFiscale) throws Exception {
		nota.testo("CognomeDenominazione", cognome);
		nota.testo("Nome", nome);
		nota.testo("CodiceFiscale", codiceFiscale);
	}

	/**
	 * Imposta nella dialog i campi (nome, valore: la voce delle liste, il testo degli altri) e
	 * preme OK.
	 */
	private static void compila(JDialog dialog, String... nomiEValori) {
		// Fields are set in the order given before OK is pressed. A combo box takes the item equal
		// to the value; any other field must be a text component.
		for (int i = 0; i < nomiEValori.length; i += 2) {
			JComponent campo = Nota.cerca(dialog, JComponent.class, nomiEValori[i]);
			if (campo instanceof JComboBox)
				((JComboBox<?>) campo).setSelectedItem(nomiEValori[i + 1]);
			else
				((JTextComponent) campo).setText(nomiEValori[i + 1]);
		}
		// OK is pressed once per call. A handler that calls compila twice on one dialog therefore
		// presses it twice, the first time with only some of the fields filled.
		Nota.cerca(dialog, JButton.class, "ButtonOK").doClick();
	}

	/**
	 * Preme il bottone della tabella del passo corrente; la dialog che si apre la compila l'azione.
	 */
	private void premi(String bottone, Consumer<JDialog> compilazione) throws Exception {
		// The handler is set only for this click and cleared afterwards, so it cannot act on a
		// dialog opened by a later action.
		nota.gestoreDialog = compilazione;
		nota.clic(bottone);
		nota.gestoreDialog = null;
	}

	private String[][] righe(String tabella) {
		// Reads the rows of the named table in the current panel, as strings.
		return ((PannelloTableGenerale) nota.campo(tabella)).getValori();
	}

	private String ultimoAvviso() {
		return nota.avvisi.get(nota.avvisi.size() - 1);
	}

	private static String xpath(Document doc, String espressione) throws Exception {
		// evaluate returns the string value of the expression, so a count() comes back as text,
		// for example "0".
		return XPathFactory.newInstance().newXPath().evaluate(espressione, doc);
	}

	/**
	 * Scrive sezione, foglio e particella nella tabella dei dati catastali della dialog.
	 */
	private static void catasto(JDialog dialog, String... valori) {
		// Values go into row 0 of the cadastral table, one per column, starting from the first
		// column.
		for (int i = 0; i < valori.length; i++)
			Nota.cerca(dialog, JTable.class, "DatiCatastali").setValueAt(valori[i], 0, i);
	}

	/**
	 * Dal debitore, ognuno con la sua dialog: un titolo (decreto ingiuntivo di Bianchi), un terreno
	 * seminativo, i suoi dati catastali e l'usufrutto di Verdi per meta'; si ferma sui diritti.
	 */
	private void titoloBeneCatastoEDiritto() throws Exception {
		// From the debtor step, one avanti reaches the titles and then one avanti per table. The
		// rights step is left as the current panel.
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "Creditore", "Bianchi Anna", "TipoTitolo", "Decreto ingiuntivo", "Descrizione", "D.I. 123/2023"));
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "Tipologia", "IMN - Terreno (Catasto Terreni)", "Classe", "SE - Seminativo", "Comune", "Roma", "Descrizione",
				"Terreno in via Appia", "UnitaNegoziale", "1"));
		nota.avanti();
		premi("ButtonNuovo", d -> {
			catasto(d, "A", "12", "345");
			// The goods combo lists each good as its number in brackets followed by its
			// description.
			compila(d, "Bene", "[1] Terreno in via Appia");
		});
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "Parte", "Verdi Carlo", "Bene", "[1] Terreno in via Appia", "Diritto", "Usufrutto", "Frazione", "1",
				"TotaleFrazioni", "2"));
	}

	@Test
	void ilPignoramentoPressoTerziChiedeCustodeETerzoPignoratoConGliAltriSeSpuntatiERifiutaIDatiMancanti() throws Exception {
		// Object 510002 adds the custodian and third-party steps after the debtor.
		finoAlDebitore("510002");
		nota.avanti();
		assertEquals("DatiCustode", nota.corrente().getName());
		nota.testo("CognomeDenominazione", "Neri");
		// With only the surname filled in, avanti stays on the custodian step and warns about the
		// first name.
		nota.avanti();
		assertEquals("DatiCustode", nota.corrente().getName());
		assertEquals("Si deve valorizzare correttamente il campo 'Nome *'", ultimoAvviso());
		parte("Neri", "Paolo", "NRIPLA55C03L219N");
		nota.clic(PannelloDatiCustode.INSERIMENTO_ALTRI_CUSTODI);
		nota.avanti();
		assertEquals("DatiAltriCustodi", nota.corrente().getName());
		// The first OK has no tax code and is refused with a warning. The second sets the code and
		// OK succeeds, giving a single complete row.
		premi("ButtonNuovo", d -> {
			compila(d, "CognomeDenominazione", "Gialli", "Nome", "Marco");
			compila(d, "CodiceFiscale", "GLLMRC65D04A944S");
		});
		assertEquals("Si deve valorizzare correttamente il campo 'Codice fiscale *'", ultimoAvviso());
		assertArrayEquals(new String[][] { { "Persona Fisica", "Gialli", "Marco", "", "", "", "", "", "GLLMRC65D04A944S" } }, righe("DatiAltri"));
		nota.avanti();
		assertEquals("DatiTerzoPignorato", nota.corrente().getName());
		// With this legal nature, the ten-digit code below is refused and the eleven-digit code is
		// then accepted.
		nota.scegli("NaturaGiuridica", 1);
		parte("Banca Alfa", "", "0123456789");
		nota.avanti();
		assertEquals("DatiTerzoPignorato", nota.corrente().getName());
		assertEquals("Si deve valorizzare correttamente il campo 'Codice fiscale *'", ultimoAvviso());
		nota.testo("CodiceFiscale", "01234567890");
		nota.clic(PannelloDatiTerzoPignorato.INSERIMENTO_ALTRI_TERZI_PIGNORATI);
		nota.avanti();
		assertEquals("DatiAltriTerziPignorati", nota.corrente().getName());
		// Passing the other-third-parties step with no rows leads to the titles.
		nota.avanti();
		assertEquals("DatiTitoli", nota.corrente().getName());
	}

	@Test
	void laStampaTralasciaGliAltriCustodiETerziToltiERiportaIlValoreScrittoDopoIlCambioDiSistema() throws Exception {
		nota = Nota.avvia("SICC");
		nota.avanti();
		// Indeterminate is ticked under SICC, then the system changes to SIEC and a value is typed
		// there. The print must show that value and not the indeterminate wording.
		nota.clic(PannelloEstremiAttoIntroduttivo.VALORE_INDETERMINATO);
		nota.indietro();
		nota.clic("RadioButtonEsecuzioni");
		nota.avanti();
		// The value is typed without a thousands dot, as 15000,50, and the print shows it as
		// 15.000,50.
		nota.testo(PannelloEstremiAttoIntroduttivo.VALORE_CONTROVERSIA, "15000,50");
		nota.indietro();
		dalSistemaAlDebitore("510002");
		nota.avanti();
		parte("Neri", "Paolo", "NRIPLA55C03L219N");
		nota.clic(PannelloDatiCustode.INSERIMENTO_ALTRI_CUSTODI);
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "CognomeDenominazione", "Gialli", "Nome", "Marco", "CodiceFiscale", "GLLMRC65D04A944S"));
		// Going back and unticking the option after a row was added must keep that extra custodian
		// out of the print; the same is done for the extra third party below.
		nota.indietro();
		nota.clic(PannelloDatiCustode.INSERIMENTO_ALTRI_CUSTODI);
		nota.avanti();
		nota.scegli("NaturaGiuridica", 1);
		parte("Banca Alfa", "", "01234567890");
		nota.clic(PannelloDatiTerzoPignorato.INSERIMENTO_ALTRI_TERZI_PIGNORATI);
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "CognomeDenominazione", "Bianco", "Nome", "Anna", "CodiceFiscale", "BNCNNA80A41H501R"));
		nota.indietro();
		nota.clic(PannelloDatiTerzoPignorato.INSERIMENTO_ALTRI_TERZI_PIGNORATI);
		nota.avanti();
		assertEquals("DatiTitoli", nota.corrente().getName());
		nota.avanti();
		// Builds the standard print from the window's panels for the given system and object.
		String html = new GeneratoreHtml(nota.finestra, "SIEC", "510002").standard();
		for (String assente : new String[] { "Gialli", "Bianco", "ALTRE PARTI N.", "Indeterminato" })
			assertFalse(html.contains(assente), assente);
		assertTrue(html.contains("Euro 15.000,50"));
	}

	@Test
	void nellEspropriazioneImmobiliareTitoliBeniCatastoEDirittiSiAggiungonoCambianoEdEliminanoConLeLoroDialog() throws Exception {
		finoAlDebitore("610001");
		titoloBeneCatastoEDiritto();
		nota.indietro();
		nota.indietro();
		nota.indietro();
		// Selects the first row on the event thread, so that ButtonModifica edits that row.
		nota.esegui(() -> ((JTable) nota.campo("Table")).setRowSelectionInterval(0, 0));
		premi("ButtonModifica", d -> compila(d, "TipoTitolo", "Sentenza"));
		premi("ButtonNuovo", d -> compila(d, "Creditore", "Bianchi Anna", "TipoTitolo", "Cambiale", "Descrizione", "Cambiale 5/2023"));
		// After the delete only the edited title remains, so the title just added is the row
		// removed.
		nota.clic("ButtonElimina");
		assertArrayEquals(new String[][] { { "Bianchi Anna", "Sentenza", "D.I. 123/2023" } }, righe("DatiTitoli"));
		nota.avanti();
		premi("ButtonNuovo", d -> {
			// Without the negotiating unit OK is refused with a warning. Setting it to 2 and
			// pressing OK again adds the second good.
			compila(d, "Tipologia", "IMC - Fabbricato (Catasto Fabbricati)", "Classe", "A/2 - Abitazioni di tipo civile", "Comune", "Roma", "Descrizione", "Appartamento");
			compila(d, "UnitaNegoziale", "2");
		});
		assertEquals("E' necessario impostare correttamente il campo 'Unita' negoziale'", ultimoAvviso());
		assertEquals("A/2 - Abitazioni di tipo civile", righe("DatiBeni")[1][1]);
		nota.avanti();
		premi("ButtonNuovo", d -> {
			// An empty particella makes OK fail, and the dialog is then cancelled, so the table
			// keeps only its first row.
			catasto(d, "", "13", "");
			compila(d, "Bene", "[2] Appartamento");
			Nota.cerca(d, JButton.class, "ButtonAnnulla").doClick();
		});
		assertEquals("E' necessario impostare correttamente il campo 'Particella'", ultimoAvviso());
		assertArrayEquals(new String[][] { { "[1] Terreno in via Appia", "A", "12", "345", "", "", "", "" } }, righe("DatiCatasto"));
		// The first avanti moves from the cadastral step to the rights step. The second warns,
		// because the second good has no right yet, and stays.
		nota.avanti();
		nota.avanti();
		assertEquals("DatiDiritti", nota.corrente().getName());
		assertEquals("Si devono specificare tutti i diritti relativi ai Beni inseriti", ultimoAvviso());
		premi("ButtonNuovo", d -> {
			// The first OK names neither a good nor a negotiating unit and is refused. The second
			// adds the unit, giving a row with an empty good column.
			compila(d, "Parte", "Verdi Carlo", "Diritto", "Proprieta'", "Frazione", "1", "TotaleFrazioni", "1");
			compila(d, "UnitaNegoziale", "U.N. 2");
		});
		assertEquals("E' necessario impostare il campo 'Bene' o il campo 'Unita' negoziale'", ultimoAvviso());
		assertArrayEquals(new String[] { "Verdi Carlo", "", "Proprieta'", "1", "1", "U.N. 2" }, righe("DatiDiritti")[1]);
		// Once every good has a right, avanti reaches the file generation step.
		nota.avanti();
		assertEquals("PannelloGenerazioneFiles", nota.corrente().getName());
	}

	@Test
	void ilCodiceABarreLaStampaEIlRiepilogoDellEspropriazioneImmobiliareRiportanoIDatiInseriti() throws Exception {
		finoAlDebitore("610001");
		titoloBeneCatastoEDiritto();
		nota.avanti();
		// The barcode XML groups rows as subDocuments of a class, with each document numbered by
		// docid starting from 1.
		Document xml = new GeneratoreXmlCodiceBarre(nota.finestra, "SIEC", "610001").getDocument();
		String titolo = "//subDocuments[@class='titoli']/document[@docid='1']/property";
		assertEquals("1", xpath(xml, titolo + "[@name='refparte']"));
		// The title type and, below, the right type are written as codes, not as the labels chosen
		// in the dialogs.
		assertEquals("2", xpath(xml, titolo + "[@name='tipotitolo']"));
		assertEquals("D.I. 123/2023", xpath(xml, titolo + "[@name='descrizione']"));
		String bene = "//subDocuments[@class='beni']/document[@docid='1']";
		assertEquals("IMN", xpath(xml, bene + "/property[@name='tipologia']"));
		assertEquals("SE", xpath(xml, bene + "/property[@name='classe']"));
		assertEquals("Terreno in via Appia", xpath(xml, bene + "/property[@name='descrizione']"));
		assertEquals("A", xpath(xml, bene + "/subDocuments[@class='datibene']/document[@docid='1']/property[@name='sezione']"));
		assertEquals("345", xpath(xml, bene + "/subDocuments[@class='datibene']/document/property[@name='particella']"));
		// The right is nested under the party that holds it, found here by surname.
		String diritto = "//document[@class='parti'][property[@name='cognome']='Verdi']/subDocuments[@class='diritti']/document[@docid='1']/property";
		assertEquals("3", xpath(xml, diritto + "[@name='tipodiritto']"));
		assertEquals("1", xpath(xml, diritto + "[@name='refbene']"));
		assertEquals("2", xpath(xml, diritto + "[@name='totalefrazioni']"));
		// References are written as property elements named refparte or refbene, never as elements
		// with those names, so the count is 0.
		assertEquals("0", xpath(xml, "count(//refparte | //refbene)"));

		String html = new GeneratoreHtml(nota.finestra, "SIEC", "610001").standard();
		for (String atteso : new String[] { "<b>TIPO TITOLO </b>Decreto ingiuntivo", "<b>CLASSE </b>SE - Seminativo", "<b>PARTICELLA</b>&nbsp;345",
				"<b>PARTE </b>Verdi Carlo", "<b>DIRITTO </b>Usufrutto", "<b>TOTALE FRAZIONI </b>2" })
			assertTrue(html.contains(atteso), atteso);

		Document riepilogo = new GeneratoreXmlDatiInseriti(nota.finestra, "610001").getDocument();
		// The summary groups rows under a Passo element whose desc is the step title.
		assertEquals("12", xpath(riepilogo, "//Passo[@desc='DATI CATASTALI']/Riga/Foglio"));
		assertEquals("Usufrutto", xpath(riepilogo, "//Passo[@desc='DATI DEI DIRITTI SU BENI IMMOBILI']/Riga/Diritto"));
	}

	@Test
	void gliAltriCreditoriNonSpuntatiNonContanoPerTitoliEDiritti() throws Exception {
		finoAlDebitore("610001");
		nota.indietro();
		nota.indietro();
		// Two steps back from the debtor is the creditor step, where the other-creditors option is
		// ticked.
		nota.clic(PannelloDatiAttoreRicorrenteAppellante.INSERIMENTO_ALTRI_ATTORI);
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "CognomeDenominazione", "Neri", "Nome", "Paolo", "CodiceFiscale", "NRIPLA55C03L219N"));
		premi("ButtonNuovo", d -> compila(d, "CognomeDenominazione", "Gialli", "Nome", "Marco", "CodiceFiscale", "GLLMRC65D04A944S"));
		// Two avanti return to the debtor, where titoloBeneCatastoEDiritto starts.
		nota.avanti();
		nota.avanti();
		titoloBeneCatastoEDiritto();
		// Three steps back reach the titles, where a title for the second extra creditor is added.
		for (int i = 0; i < 3; i++)
			nota.indietro();
		premi("ButtonNuovo", d -> compila(d, "Creditore", "Gialli Marco", "TipoTitolo", "Cambiale", "Descrizione", "C. 5/2023"));
		// Four steps back reach the creditor step, where unticking the option drops the extra
		// creditors from the later steps.
		for (int i = 0; i < 4; i++)
			nota.indietro();
		nota.clic(PannelloDatiAttoreRicorrenteAppellante.INSERIMENTO_ALTRI_ATTORI);
		nota.avanti();
		nota.avanti();
		nota.avanti();
		assertEquals("DatiTitoli", nota.corrente().getName());
		StringBuilder creditori = new StringBuilder();
		// The dialog's creditor list is read and then cancelled; only the main creditor is still
		// offered.
		premi("ButtonNuovo", d -> {
			JComboBox<?> creditore = Nota.cerca(d, JComboBox.class, "Creditore");
			for (int i = 0; i < creditore.getItemCount(); i++)
				creditori.append(creditore.getItemAt(i));
			Nota.cerca(d, JButton.class, "ButtonAnnulla").doClick();
		});
		assertEquals("Bianchi Anna", creditori.toString());
		// Four avanti reach file generation; if a step refuses, the assertion message shows the
		// logged warnings.
		for (int i = 0; i < 4; i++)
			nota.avanti();
		assertEquals("PannelloGenerazioneFiles", nota.corrente().getName(), nota.avvisi.toString());
		Document xml = new GeneratoreXmlCodiceBarre(nota.finestra, "SIEC", "610001").getDocument();
		// Two parties remain and the first title refers to party 1. The empty text after the bar
		// shows that no title with docid 2 carries a party reference.
		assertEquals("2 1|", xpath(xml, "concat(count(//document[@class='parti']),' ',//document[@class='titoli'][@docid='1']/property[@name='refparte'],'|',"
				+ "//document[@class='titoli'][@docid='2']/property[@name='refparte'])"));
		assertEquals("3", xpath(xml, "//document[@class='parti'][property[@name='cognome']='Verdi']/subDocuments[@class='diritti']/document/property[@name='tipodiritto']"));
	}

	@Test
	void iBeniMobiliSonoDelDebitoreODelTerzoPignoratoPressoCuiSiTrovano() throws Exception {
		// For 510001 there is no custodian step, and two avanti from the debtor reach the titles.
		finoAlDebitore("510001");
		nota.avanti();
		nota.avanti();
		assertEquals("DatiTitoli", nota.corrente().getName());
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "Parte", "Verdi Carlo", "Descrizione", "Automobile", "Valore", "8.000,00"));
		nota.avanti();
		Document xml = new GeneratoreXmlCodiceBarre(nota.finestra, "SIEC", "510001").getDocument();
		// The value typed as 8.000,00 is written to the barcode in dot-decimal form, as 8000.00.
		assertEquals("8000.00", xpath(xml, "//subDocuments[@class='beni']/document[@docid='1']/property[@name='valore']"));
		// A movable good is recorded as a right under the party that owns it, pointing to good 1.
		assertEquals("1", xpath(xml, "//document[property[@name='cognome']='Verdi']/subDocuments[@class='diritti']/document/property[@name='refbene']"));
		nota.chiudi();

		// presso terzi i beni sono del secondo terzo pignorato, numerato dopo il custode
		finoAlDebitore("510002");
		nota.avanti();
		parte("Neri", "Paolo", "NRIPLA55C03L219N");
		nota.avanti();
		nota.scegli("NaturaGiuridica", 1);
		parte("Banca Alfa", "", "01234567890");
		nota.clic(PannelloDatiTerzoPignorato.INSERIMENTO_ALTRI_TERZI_PIGNORATI);
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "CognomeDenominazione", "Gialli", "Nome", "Marco", "CodiceFiscale", "GLLMRC65D04A944S"));
		nota.avanti();
		nota.avanti();
		premi("ButtonNuovo", d -> compila(d, "Parte", "Gialli Marco", "Descrizione", "Crediti di lavoro"));
		nota.avanti();
		xml = new GeneratoreXmlCodiceBarre(nota.finestra, "SIEC", "510002").getDocument();
		// Parties are told apart by their tipoparte property: the custodian entered above carries
		// CU and the third party carries TP.
		assertEquals("Neri", xpath(xml, "//document[property[@name='tipoparte']='CU']/property[@name='cognome']"));
		assertEquals("Banca Alfa", xpath(xml, "//document[property[@name='tipoparte']='TP']/property[@name='denominazione']"));
		assertEquals("1", xpath(xml, "//document[property[@name='cognome']='Gialli']/subDocuments[@class='diritti']/document/property[@name='refbene']"));
		// The first third party holds no goods, so its document has no subDocuments.
		assertEquals("0", xpath(xml, "count(//document[property[@name='denominazione']='Banca Alfa']/subDocuments)"));
		String html = new GeneratoreHtml(nota.finestra, "SIEC", "510002").standard();
		for (String atteso : new String[] { "<b>COGNOME NOME </b>Neri&nbsp;Paolo", "TERZO PIGNORATO", "<b>DENOMINAZIONE </b>Banca Alfa", "Gialli Marco",
				"<b>DESCRIZIONE </b>Crediti di lavoro" })
			assertTrue(html.contains(atteso), atteso);
	}
}
