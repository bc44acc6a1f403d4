/*
 * Tests the early steps of a note across the SICC, SIL, SIVG and SIEC systems. It covers the
 * introductory act choices and the controversy value, the object tree with its recent-objects
 * list, and the dates and unified-contribution step, whose visible panel depends on the act type
 * and the system. Helpers read the current panel's fields by component name, and codiceBarre turns
 * the panel's barcode XML into a compact Name(Indeterminato)=text string for comparison.
 * Recent-object files are removed before and after each test, so the object step starts with no
 * preselection unless a test writes one.
 */
package torsaNo.view.pannelli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import torsaNo.Nota;
import torsaNo.ruoli.FileOggettiRecenti;
import torsaNo.ruoli.Oggetto;
import torsaNo.ruoli.TreeRuoloModel;

/**
 * L'atto introduttivo, l'oggetto (con gli oggetti recenti), le date e il contributo unificato
 * (SICC, SIL, SIVG; il precetto per SIEC).
 */
class AttoOggettoDateTest {
	private Nota nota;

	/** Senza oggetti recenti il passo dell'oggetto non ne preseleziona alcuno. */
	@BeforeEach
	void senzaOggettiRecenti() throws Exception {
		// There is one recent-objects file per system, and the file name uses the system code in
		// mixed case.
		for (String sistema : new String[] { "Sicc", "Sil", "Sivg", "Siec" })
			Files.deleteIfExists(Nota.file("OggettiRecenti" + sistema + ".xml").toPath());
	}

	@AfterEach
	void chiudi() throws Exception {
		// JUnit makes a new instance for each test, so nota stays null in the catalogue test,
		// which opens no window.
		if (nota != null)
			nota.chiudi();
		// Deleting again after the test stops a recent object written here from leaking into later
		// tests.
		senzaOggettiRecenti();
	}

	/** Apre la nota del sistema dato e va avanti del numero di passi dato. */
	private void apri(String sistema, int passi) throws Exception {
		nota = Nota.avvia(sistema);
		for (int i = 0; i < passi; i++)
			nota.avanti();
	}

	/** Avanti; restituisce l'avviso che ne e' nato, o null. */
	private String avanti() throws Exception {
		// Remembers the size of the log, so that only a warning raised by this avanti is returned,
		// or the first one if there are several.
		int avvisi = nota.avvisi.size();
		nota.avanti();
		return nota.avvisi.size() > avvisi ? nota.avvisi.get(avvisi) : null;
	}

	private boolean selezionato(String nome) {
		return ((AbstractButton) nota.campo(nome)).isSelected();
	}

	private boolean visibile(String nome) {
		return nota.campo(nome).isVisible();
	}

	private boolean modificabile(String nome) {
		return ((JTextComponent) nota.campo(nome)).isEditable();
	}

	/** Il nome del pannello delle date mostrato nel passo corrente. */
	private String pannelloDate() {
		// Checks the four date panels in a fixed order and returns the first one that is visible,
		// or null when none is.
		for (String nome : new String[] { "PannelloDateCitazione", "PannelloDateRicorso", "PannelloDateAltro", "PannelloDatePrecetto" })
			if (visibile(nome))
				return nome;
		return null;
	}

	/** Gli elementi che il passo corrente scrive nell'XML del codice a barre. */
	private String codiceBarre() throws Exception {
		// A fresh document whose root, Nota, collects only the elements written by the current
		// panel.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element radice = doc.createElement("Nota");
		doc.appendChild(radice);
		nota.corrente().toXmlCodiceBarre(radice, doc);
		StringBuilder sb = new StringBuilder();
		for (Node n = radice.getFirstChild(); n != null; n = n.getNextSibling()) {
			// getAttribute gives an empty string when the attribute is absent, so only elements
			// that carry Indeterminato get the flag in brackets. For example, a ValoreControversia
			// element with Indeterminato=false and text 0,00 becomes
			// ValoreControversia(false)=0,00.
			String indeterminato = ((Element) n).getAttribute("Indeterminato");
			sb.append(' ').append(n.getNodeName()).append(indeterminato.isEmpty() ? "" : "(" + indeterminato + ")").append('=').append(n.getTextContent());
		}
		// Each entry starts with a space, so trim removes only the leading one.
		return sb.toString().trim();
	}

	/** Le descrizioni dei ruoli dell'albero degli oggetti nel passo corrente. */
	private List<String> ruoli() {
		// Reads only the root's direct children, which are the roles, as their toString
		// descriptions.
		TreeModel modello = ((JTree) nota.campo("TreeOggetti")).getModel();
		List<String> ruoli = new ArrayList<>();
		for (int i = 0; i < modello.getChildCount(modello.getRoot()); i++)
			ruoli.add(modello.getChild(modello.getRoot(), i).toString());
		return ruoli;
	}

	@Test
	void perSiccSilESivgSiScelgonoAttoParteGradoEValore() throws Exception {
		apri("SICC", 1);
		assertEquals("EstremiAttoIntroduttivo", nota.corrente().getName());
		// These are the defaults of a SICC note on the introductory act step.
		assertTrue(selezionato("Citazione") && selezionato("AttoreAppellanteRicorrente") && selezionato("PrimoGrado"));
		nota.clic("ConvenutoAppellatoResistente");
		// Choosing the defendant side disables Ricorso.
		assertFalse(nota.campo("Ricorso").isEnabled());
		nota.clic("PrimoGradoOpposizioneDecretoIngiuntivo");
		// The expected string records the choices made above, together with the default value 0,00
		// not flagged as indeterminate.
		assertEquals("CitazioneInGiudizio=CO TipoAttoIntroduttivo=C GradoAtto=1OP ValoreControversia(false)=0,00", codiceBarre());
		assertNull(avanti());
		assertEquals("AttribuzioneRuoloMateriaOggetto", nota.corrente().getName());
		nota.chiudi();

		// SIL starts on Ricorso with Citazione disabled.
		apri("SIL", 1);
		assertTrue(selezionato("Ricorso"));
		assertFalse(nota.campo("Citazione").isEnabled());
		nota.clic("Altro");
		nota.clic("Appello");
		// The value uses the Italian format, with a dot for thousands and a comma for decimals,
		// and reaches the barcode exactly as typed.
		nota.testo("ValoreControversia", "1.500,00");
		assertEquals("CitazioneInGiudizio=AT TipoAttoIntroduttivo=X GradoAtto=2OR ValoreControversia(false)=1.500,00", codiceBarre());
		nota.chiudi();

		apri("SIVG", 1);
		assertTrue(selezionato("Ricorso"));
		assertFalse(nota.campo("Citazione").isEnabled() || nota.campo("PrimoGradoOpposizioneDecretoIngiuntivo").isEnabled() || nota.campo("PrimoGradoGiudizioMerito").isEnabled());
		nota.testo("ValoreControversia", "700,00");
		// Ticking Indeterminato disables the value field and empties its barcode text, even though
		// 700,00 was typed.
		nota.clic("Indeterminato");
		assertFalse(nota.campo("ValoreControversia").isEnabled());
		assertEquals("CitazioneInGiudizio=AT TipoAttoIntroduttivo=R GradoAtto=1OR ValoreControversia(true)=", codiceBarre());
		assertNull(avanti());
	}

	@Test
	void lAlberoOffreGliOggettiDelSistemaELaNotaSuccessivaQuelloScelto() throws Exception {
		apri("SICC", 2);
		// The SICC tree has these three roles, in this order.
		assertEquals(List.of("Procedimenti speciali sommari", "Cause ordinarie", "Controversie agrarie"), ruoli());
		// With no recent objects nothing is preselected, so avanti warns and stays on the object
		// step.
		assertEquals("Si deve selezionare un oggetto", avanti());
		assertEquals("AttribuzioneRuoloMateriaOggetto", nota.corrente().getName());
		nota.oggetto("140001");
		assertEquals("140001 - Inadempimento contrattuale e risarcimento del danno", nota.testo("TextOggettoSelezionato"));
		// la scelta viene registrata come fa la generazione dei file alla fine della nota
		new FileOggettiRecenti(new File("OggettiRecentiSicc.xml")).scrivi(((PannelloAttribuzioneRuoloMateriaOggetto) nota.corrente()).getValoreSelezionato());
		assertNull(avanti());
		nota.chiudi();

		// Reopening reads the file written above, so the single recent row is preselected and
		// avanti passes straight away.
		apri("SICC", 2);
		JTable recenti = (JTable) nota.campo("TableOggettiRecenti");
		assertEquals(1, recenti.getRowCount());
		assertEquals("140001", recenti.getValueAt(0, 0));
		assertEquals("140001 - Inadempimento contrattuale e risarcimento del danno", nota.testo("TextOggettoSelezionato"));
		assertNull(avanti());
		assertEquals("DateEstremiVersamento", nota.corrente().getName());
	}

	@Test
	void ilPassoDelleDateControllaLeDateEIlContributo() throws Exception {
		apri("SICC", 2);
		nota.oggetto("140001");
		nota.avanti();
		assertEquals("DATA DI NOTIFICA, DATA PRIMA UDIENZA ED ESTREMI DEL VERSAMENTO", nota.corrente().getTitolo());
		assertEquals("PannelloDateCitazione", pannelloDate());
		// An empty first-hearing date is refused first.
		assertEquals("Si deve valorizzare correttamente il campo 'Data prima udienza di Comp. *'", avanti());
		// 31 February does not exist, so the same warning repeats. The 29/02/2024 date below
		// passes because 2024 is a leap year.
		nota.testo("DataPrimaUdienza", "31/02/2024");
		assertEquals("Si deve valorizzare correttamente il campo 'Data prima udienza di Comp. *'", avanti());
		nota.testo("DataPrimaUdienza", "29/02/2024");
		nota.testo("DataNotifica", "15/01/2024");

		// Esente is the default, and with it the amount, the payment details and Debito are all
		// locked.
		assertTrue(selezionato("Esente"));
		assertFalse(modificabile("ImportoContributoUnificato") || modificabile("EstremiVersamento") || nota.campo("Debito").isEnabled());
		// NonVersato unlocks the amount and Debito but not the payment details; Versato then
		// unlocks both text fields.
		nota.clic("NonVersato");
		assertTrue(modificabile("ImportoContributoUnificato") && nota.campo("Debito").isEnabled());
		assertFalse(modificabile("EstremiVersamento"));
		nota.clic("Versato");
		assertTrue(modificabile("ImportoContributoUnificato") && modificabile("EstremiVersamento"));
		// Missing fields are reported one at a time, the amount before the payment details.
		assertEquals("Si deve valorizzare correttamente il campo 'Importo del contributo unificato *'", avanti());
		nota.testo("ImportoContributoUnificato", "98,00");
		assertEquals("Si deve valorizzare correttamente il campo 'Estremi del versamento *'", avanti());
		nota.testo("EstremiVersamento", "F23 n. 123");
		// The contribution element joins the amount and the payment details with no separator, so
		// 98,00 and F23 n. 123 give 98,00F23 n. 123.
		assertEquals("DataUdienza=29/02/2024 DataDiNotifica=15/01/2024 ContributoUnificato=98,00F23 n. 123", codiceBarre());
		assertNull(avanti());
		assertEquals("DatiAttoreRicorrenteAppellante", nota.corrente().getName());
	}

	@Test
	void indietroEAvantiConservanoQuantoInserito() throws Exception {
		apri("SICC", 1);
		nota.clic("ConvenutoAppellatoResistente");
		nota.clic("Appello");
		nota.testo("ValoreControversia", "2.000,00");
		nota.avanti();
		nota.oggetto("111010");
		nota.avanti();
		nota.testo("DataPrimaUdienza", "10/03/2024");
		nota.clic("Versato");
		nota.testo("ImportoContributoUnificato", "98,00");
		nota.testo("EstremiVersamento", "F23 n. 123");
		// Two steps back return to the introductory act, whose panel must still hold the choices
		// made earlier.
		nota.indietro();
		nota.indietro();
		assertEquals("CitazioneInGiudizio=CO TipoAttoIntroduttivo=C GradoAtto=2OR ValoreControversia(false)=2.000,00", codiceBarre());
		nota.avanti();
		assertTrue(nota.testo("TextOggettoSelezionato").startsWith("111010 - Divorzio"));
		nota.avanti();
		assertEquals("PannelloDateCitazione", pannelloDate());
		assertEquals("10/03/2024", nota.testo("DataPrimaUdienza"));
		assertTrue(selezionato("Versato") && modificabile("EstremiVersamento"));
		assertEquals("98,00", nota.testo("ImportoContributoUnificato"));
		assertEquals("F23 n. 123", nota.testo("EstremiVersamento"));
		assertNull(avanti());
	}

	@Test
	void unAltroSistemaSceltoTornandoIndietroValePerIPassiSuccessivi() throws Exception {
		apri("SICC", 2);
		nota.oggetto("140001");
		nota.avanti();
		// Three steps back return to the first step, where the system is switched to SIL.
		nota.indietro();
		nota.indietro();
		nota.indietro();
		nota.clic("RadioButtonLavoro");
		nota.avanti();
		// The new system applies to the steps after it: Ricorso is preset and Citazione disabled.
		assertTrue(selezionato("Ricorso"));
		assertFalse(nota.campo("Citazione").isEnabled());
		nota.avanti();
		assertFalse(ruoli().contains("Cause ordinarie"));
		// The object chosen under SICC is not carried over to the SIL tree, so avanti again asks
		// for one.
		assertEquals("", nota.testo("TextOggettoSelezionato"));
		assertEquals("Si deve selezionare un oggetto", avanti());
		nota.oggetto("210001");
		nota.avanti();
		// A SIL note on Ricorso shows the petition dates panel.
		assertEquals("PannelloDateRicorso", pannelloDate());
	}

	@Test
	void ilTipoDiAttoSceglieIlPannelloDelleDateEPerSivgIlContributoEFisso() throws Exception {
		apri("SIVG", 2);
		nota.oggetto("411620");
		nota.avanti();
		assertEquals("DATA DEL RICORSO ED ESTREMI DEL VERSAMENTO", nota.corrente().getTitolo());
		assertEquals("PannelloDateRicorso", pannelloDate());
		assertEquals("Si deve valorizzare correttamente il campo 'Data del ricorso *'", avanti());
		nota.clic("NonVersato");
		// For SIVG the contribution amount is fixed at 70,00 and cannot be edited.
		assertEquals("70,00", nota.testo("ImportoContributoUnificato"));
		assertFalse(modificabile("ImportoContributoUnificato"));
		nota.indietro();
		nota.indietro();
		// With the act type set to Altro, the date step asks only for payment details and requires
		// no date, so avanti passes.
		nota.clic("Altro");
		nota.avanti();
		nota.avanti();
		assertEquals("ESTREMI DEL VERSAMENTO", nota.corrente().getTitolo());
		assertEquals("PannelloDateAltro", pannelloDate());
		assertNull(avanti());
	}

	@Test
	void perSiecIlPrecettoChiedeICampiDellOggetto() throws Exception {
		apri("SIEC", 1);
		// SIEC hides the act type and degree panels.
		assertFalse(visibile("PanelTipo") || visibile("PanelGrado"));
		nota.avanti();
		nota.oggetto("510002");
		nota.avanti();
		assertEquals("DATI DEL PRECETTO ED ESTREMI DEL VERSAMENTO", nota.corrente().getTitolo());
		assertEquals("PannelloDatePrecetto", pannelloDate());
		// For object 510002 the precept panel shows the precept amount and both seizure
		// notification dates; the field name is passed as the failure message.
		for (String campo : new String[] { "ImportoPrecetto", "DataNotificaPignoramento", "DataNotificaPignoramentoTerzo" })
			assertTrue(visibile(campo), campo);
		assertFalse(visibile("DataEsecuzionePignoramento") || visibile("DataNotificaPreavvisoSfratto") || visibile("PanelContributoUnificato"));
		assertEquals("Si deve valorizzare correttamente il campo 'Data di notifica del precetto *'", avanti());

		nota.indietro();
		// With another object, the same step shows the eviction notice date and the contribution
		// panel instead.
		nota.oggetto("511010");
		nota.avanti();
		assertTrue(visibile("DataNotificaPreavvisoSfratto") && visibile("PanelContributoUnificato"));
		assertFalse(visibile("ImportoPrecetto") || visibile("Versato"));
		// Here NonVersato is relabelled Euro, and Versato is hidden.
		assertEquals("Euro", ((AbstractButton) nota.campo("NonVersato")).getText());
		nota.testo("DataNotificaPrecetto", "05/02/2024");
		assertEquals("Si deve valorizzare correttamente il campo 'Data notifica preavviso sfratto *'", avanti());
		nota.testo("DataNotificaPreavvisoSfratto", "12/02/2024");
		assertNull(avanti());
	}

	/** I codici di oggetto che i passi della nota distinguono, ciascuno nel catalogo del suo sistema. */
	@Test
	void ogniCatalogoContieneGliOggettiCheIPassiDistinguono() {
		// Each row is a system code followed by object codes. An entry that contains a space also
		// fixes the start of the description, since an Oggetto is collected as its code, a space
		// and its description.
		String[][] attesi = { { "SICC", "010001", "011500", "012001", "012011", "030001", "111001 Separazione", "111010 Divorzio", "310001" },
				{ "SIL", "210001", "210002", "210003", "210010", "211001" },
				{ "SIVG", "400000", "400220", "411620", "413010", "413017", "413018", "413061", "420300", "420302", "420304", "420340", "420999" },
				{ "SIEC", "510001", "510002", "511010", "511011", "511012", "511999", "512020", "610001" } };
		for (String[] sistema : attesi) {
			List<String> oggetti = new ArrayList<>();
			TreeModel modello = new TreeRuoloModel(sistema[0]);
			raccogli(modello, modello.getRoot(), oggetti);
			for (int i = 1; i < sistema.length; i++) {
				String codice = sistema[i];
				// A bare code gets a trailing space, so it cannot match a longer code that merely
				// starts with it.
				assertTrue(oggetti.stream().anyMatch(o -> o.startsWith(codice.contains(" ") ? codice : codice + " ")), sistema[0] + " " + codice);
			}
		}
	}

	/** Gli oggetti sotto il nodo, come "codice descrizione". */
	private static void raccogli(TreeModel modello, Object nodo, List<String> oggetti) {
		// Objects can sit at any depth, and the children of an Oggetto are searched too.
		if (nodo instanceof Oggetto)
			oggetti.add(((Oggetto) nodo).getCodice() + " " + nodo);
		for (int i = 0; i < modello.getChildCount(nodo); i++)
			raccogli(modello, modello.getChild(nodo, i), oggetti);
	}
}
