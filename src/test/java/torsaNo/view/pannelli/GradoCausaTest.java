/*
 * Tests the wizard steps that follow the parties: appeal data, opposition to an injunction, merits
 * after a precautionary proceeding, resumption after the Cassation ruling, and the case-specific
 * data schedules. finoDopoLeParti drives a new note to the first step after the parties and
 * records sistema and codice. inNota then uses these fields to build the printable HTML or the
 * barcode XML from the current window. rifiuta and avantiFinoAi clear avvisi before pressing
 * Avanti, so each check sees only that step's messages. The schedule test runs the SCHEDE table
 * against freshly built PannelloDatiSpecificiCausa panels and checks the values end up in the HTML
 * and XML outputs.
 */
package torsaNo.view.pannelli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;
import torsaNo.Nota;
import torsaNo.uffici.Ufficio;
import torsaNo.utility.GeneratoreHtml;
import torsaNo.utility.GeneratoreXmlCodiceBarre;
import torsaNo.view.beans.DateTextField;

/**
 * Dopo le parti: il grado del procedimento (appello, opposizione a decreto ingiuntivo, giudizio di
 * merito), la riassunzione dopo la Cassazione e le schede dei dati specifici della causa.
 */
class GradoCausaTest {
	private Nota nota;
	/**
	 * Written by finoDopoLeParti and read by inNota. In the schedule test, sistema holds the
	 * system of the open note, and starting at null makes the first row open one.
	 */
	private String sistema, codice;

	@AfterEach
	void chiudi() throws Exception {
		nota.chiudi();
	}

	/**
	 * Dal legale al primo passo dopo le parti: atto con le scelte indicate, oggetto, data, attore,
	 * avvocato e convenuto.
	 */
	private void finoDopoLeParti(String sistema, String codice, String... scelteAtto) throws Exception {
		this.sistema = sistema;
		this.codice = codice;
		nota = Nota.avvia(sistema);
		// senza un ultimo ufficio salvato gli uffici dei passi successivi partono vuoti
		java.nio.file.Files.delete(Nota.file("UltimoUfficio.ser").toPath());
		nota.avanti();
		for (String scelta : scelteAtto)
			nota.clic(scelta);
		nota.avanti();
		nota.oggetto(codice);
		nota.avanti();
		// Only the date fields present on this step are filled.
		for (String data : new String[] { "DataPrimaUdienza", "DataRicorso", "DataAltro" })
			if (nota.campo(data) != null)
				nota.testo(data, "10/10/2024");
		// Two passes, one per party: Avanti enters the party step, its fields are filled, and the
		// next Avanti moves past it. Both parties get the same fiscal code.
		for (String cognome : new String[] { "Bianchi", "Verdi" }) {
			nota.avanti();
			nota.testo("CognomeDenominazione", cognome);
			nota.testo("Nome", "Anna");
			nota.testo("CodiceFiscale", "RSSMRA80A01H501U");
			nota.avanti();
		}
	}

	/** Avanti non prosegue e avvisa del campo indicato. */
	private void rifiuta(String descrizione) throws Exception {
		// The step name is remembered so the test can prove Avanti left it unchanged.
		String passo = nota.corrente().getName();
		nota.avvisi.clear();
		nota.avanti();
		// Exactly one message is allowed, naming the field that blocks the step.
		assertEquals(List.of("Si deve valorizzare correttamente il campo '" + descrizione + "'"), nota.avvisi);
		assertEquals(passo, nota.corrente().getName());
	}

	/** Avanti prosegue, senza avvisi, fino al passo indicato. */
	private void avantiFinoAi(String passo) throws Exception {
		nota.avvisi.clear();
		nota.avanti();
		// An empty list proves no warning appeared before the expected step was reached.
		assertEquals(List.of(), nota.avvisi);
		assertEquals(passo, nota.corrente().getName());
	}

	/**
	 * Sceglie nella dialog degli uffici il Tribunale di Milano; restituisce il codice e la scritta
	 * "sito - ufficio" della nota.
	 */
	private String[] scegliUfficio() throws Exception {
		String[] scelto = new String[2];
		nota.gestoreDialog = dialog -> {
			JTree albero = Nota.cerca(dialog, JTree.class, "TreeUffici");
			TreeModel uffici = albero.getModel();
			// Follows index 1 under the root, then the first child at each level, so the choice
			// depends on the order of the office tree.
			Object radice = uffici.getRoot(), regione = uffici.getChild(radice, 1), sito = uffici.getChild(regione, 0), ufficio = uffici.getChild(sito, 0);
			albero.setSelectionPath(new TreePath(new Object[] { radice, regione, sito, ufficio }));
			scelto[0] = ((Ufficio) ufficio).getCodice();
			// Built from the nodes' toString, matching how the note prints site and office.
			scelto[1] = sito + " - " + ufficio;
			Nota.cerca(dialog, JButton.class, "ButtonOK").doClick();
		};
		nota.clic("ButtonVisualizzaElencoUffici");
		nota.gestoreDialog = null;
		return scelto;
	}

	/**
	 * La nota stampabile (elemento null) o il testo del primo elemento col nome indicato nell'XML
	 * dei codici a barre.
	 */
	private String inNota(String elemento) throws Exception {
		String[] testo = new String[1];
		// A null element asks for the standard HTML. Otherwise item(0) is the first match, and a
		// missing element makes the call throw.
		nota.esegui(() -> testo[0] = elemento == null ? new GeneratoreHtml(nota.finestra, sistema, codice).standard()
				: new GeneratoreXmlCodiceBarre(nota.finestra, sistema, codice).getDocument().getElementsByTagName(elemento).item(0).getTextContent());
		return testo[0];
	}

	private static void contiene(String testo, String... parti) {
		for (String parte : parti)
			assertTrue(testo.contains(parte), "manca '" + parte + "' in " + testo);
	}

	@Test
	void lAppelloChiedePrimoGradoSentenzaEUfficioERifiutaIDatiMancanti() throws Exception {
		finoDopoLeParti("SICC", "140001", "Appello");
		assertEquals("DATI APPELLO", nota.corrente().getTitolo());
		// The checks are made in order, one failed field per press: number, year, sentence,
		// office. A three-digit year such as 203 is rejected with the year message, and 2003
		// passes.
		rifiuta("N. R. G. 1° grado *");
		nota.testo("NRGPrimoGrado", "123");
		nota.testo("AnnoNRGPrimoGrado", "203");
		rifiuta("N. R. G. 1° grado/anno *");
		nota.testo("AnnoNRGPrimoGrado", "2003");
		rifiuta("Sentenza appellata *");
		nota.testo("SentenzaAppellata", "45");
		nota.testo("AnnoSentenzaAppellata", "2004");
		rifiuta("Ufficio di emissione *");
		String[] ufficio = scegliUfficio();
		avantiFinoAi("PannelloGenerazioneFiles");
		// Number and year are printed joined by '/', so 123 and 2003 become 123/2003 in both the
		// HTML and the XML.
		contiene(inNota(null), "N.R.G. PROC. 1° GRADO </b>123/2003", "SENTENZA APPELLATA: (numero e anno) </b>45/2004", "DELL'UFFICIO </b> " + ufficio[1]);
		assertEquals("123/2003", inNota("NumeroPrimoGrado"));
		assertEquals("45/2004", inNota("SentenzaAppellata"));
		assertEquals(ufficio[0], inNota("CodiceUfficio"));
	}

	@Test
	void lOpposizioneADecretoIngiuntivoChiedeRicorsoEDecretoERifiutaUnaDataErrata() throws Exception {
		finoDopoLeParti("SICC", "140001", "PrimoGradoOpposizioneDecretoIngiuntivo");
		assertEquals("DATI OPPOSIZIONE A DECRETO INGIUNTIVO", nota.corrente().getTitolo());
		rifiuta("N. R. Ricorso *");
		nota.testo("NumeroRicorso", "10");
		nota.testo("AnnoRicorso", "2004");
		rifiuta("N. R. Decreto *");
		nota.testo("NumeroDecreto", "20");
		nota.testo("AnnoDecreto", "2004");
		// February 31 is not a real date, so the date field is rejected even though its format is
		// right.
		nota.testo("DataDecreto", "31/02/2004");
		rifiuta("Data Decreto *");
		nota.testo("DataDecreto", "28/02/2004");
		avantiFinoAi("PannelloGenerazioneFiles");
		contiene(inNota(null), "N.R. RICORSO </b>10/2004", "N.R. DECRETO </b>20/2004", "DATA DECRETO </b>28/02/2004");
		assertEquals("10/2004", inNota("NumeroRicorso"));
		assertEquals("20/2004", inNota("NumeroDecreto"));
		assertEquals("28/02/2004", inNota("DataDecreto"));
	}

	@Test
	void ilGiudizioDiMeritoELaRiassunzioneDopoLaCassazioneMostranoEControllanoICampi() throws Exception {
		// Both choices are clicked, so the merits step is followed by the resumption step.
		finoDopoLeParti("SICC", "140001", "PrimoGradoGiudizioMerito", "RiassunzioneSeguitoSentenzaCassazione");
		assertEquals("DATI GIUDIZIO DI MERITO A SEGUITO DI PROCEDIMENTO CAUTELARE", nota.corrente().getTitolo());
		rifiuta("N. R. G. *");
		nota.testo("NRG", "7");
		nota.testo("AnnoNRG", "2004");
		nota.testo("DataProvvedimento", "30/02/2004");
		rifiuta("Data Provvedimento *");
		nota.testo("DataProvvedimento", "15/01/2004");
		avantiFinoAi("DatiRiassunzione");
		assertEquals("DATI RIASSUNZIONE A SEGUITO SENTENZA DELLA CASSAZIONE", nota.corrente().getTitolo());
		rifiuta("Ufficio causa cassata *");
		String[] ufficio = scegliUfficio();
		nota.testo("NumeroRicorso", "5");
		// A two-digit year is rejected, and four digits are required.
		nota.testo("AnnoRicorso", "04");
		rifiuta("N. RG. Ricorso");
		nota.testo("AnnoRicorso", "2004");
		nota.testo("NumeroPrimoGrado", "8");
		nota.testo("AnnoPrimoGrado", "2001");
		nota.testo("NumeroSentenza", "99");
		nota.testo("AnnoSentenza", "2005");
		avantiFinoAi("PannelloGenerazioneFiles");
		contiene(inNota(null), "N.R.G </b>7/2004", "DATA PROVVEDIMENTO </b>15/01/2004", "UFFICIO CAUSA CASSATA </b> " + ufficio[1], "N. RG. RICORSO </b>5/2004",
				"RG. 1^ GRADO </b>8/2001", "N. SENTENZA CASSATA </b>99/2005");
		assertEquals("15/01/2004", inNota("DataProvvedimento"));
		assertEquals(ufficio[0], inNota("UfficioCausaCassata"));
		assertEquals("99/2005", inNota("NumSentenza"));
	}

	/**
	 * Sistema, grado, oggetto e scheda mostrata (-1: nessuna), come nei commenti dei cataloghi degli oggetti.
	 */
	private static final Object[][] SCHEDE = { { "SICC", "PrimoGrado", "011500", 0 }, { "SICC", "PrimoGrado", "310001", 0 },
			{ "SICC", "PrimoGrado", "030010", 1 }, { "SICC", "PrimoGrado", "111010", 2 }, { "SICC", "Appello", "111010", -1 },
			{ "SICC", "PrimoGrado", "010001", 3 }, { "SICC", "PrimoGrado", "012001", -1 }, { "SICC", "PrimoGrado", "140001", -1 },
			{ "SICC", "PrimoGrado", "310010", -1 }, { "SIVG", "PrimoGrado", "400000", 4 }, { "SIVG", "PrimoGrado", "411620", 5 },
			{ "SIVG", "PrimoGrado", "420304", 6 }, { "SIVG", "PrimoGrado", "413017", 7 }, { "SIVG", "PrimoGrado", "400220", 9 },
			{ "SIVG", "PrimoGrado", "413061", 10 }, { "SIVG", "PrimoGrado", "499999", -1 }, { "SIL", "PrimoGrado", "210002", 8 },
			{ "SIL", "Appello", "210002", -1 }, { "SIL", "PrimoGrado", "211001", 0 }, { "SIL", "PrimoGrado", "210010", 0 },
			{ "SIL", "PrimoGrado", "230001", -1 } };

	@Test
	void ogniOggettoMostraLaSuaSchedaCheControllaIDatiELiPortaNellaNota() throws Exception {
		// The rows are grouped by system, so one note is opened per group and reused, and only the
		// grade and object change between rows.
		for (Object[] riga : SCHEDE) {
			if (!riga[0].equals(sistema)) {
				if (nota != null)
					nota.chiudi();
				sistema = (String) riga[0];
				nota = Nota.avvia(sistema);
				nota.avanti();
				nota.avanti();
			}
			// The grade is set on the introductory act panel directly, without going back through
			// the wizard.
			nota.esegui(() -> ((JRadioButton) nota.finestra.getPannello("EstremiAttoIntroduttivo").getCampo((String) riga[1])).setSelected(true));
			nota.oggetto((String) riga[2]);
			nota.esegui(() -> {
				String caso = riga[1] + " " + riga[2];
				int scheda = (Integer) riga[3];
				// isNecessario must be true exactly when the row expects a schedule.
				assertEquals(scheda >= 0, PannelloDatiSpecificiCausa.isNecessario(nota.finestra), caso);
				if (scheda < 0)
					return;
				// A new panel is built and initialised from the window's current state, without
				// navigating to the step.
				PannelloDatiSpecificiCausa dati = new PannelloDatiSpecificiCausa(nota.finestra);
				dati.inizializza();
				PannelloTorsaNoErrore mostrata = null;
				// The last visible child is taken as the schedule on show.
				for (Component c : dati.getComponents())
					if (c.isVisible())
						mostrata = (PannelloTorsaNoErrore) c;
				assertEquals("PannelloDatiSpecificiCausa" + scheda, mostrata.getClass().getSimpleName(), caso);
				// Schedule 0 is only checked for being the one shown.
				if (scheda > 0)
					controllaScheda(dati, mostrata, caso);
			});
		}
	}

	/** La scheda vuota non passa; compilata passa e i suoi valori entrano nell'HTML e negli XML. */
	private static void controllaScheda(PannelloDatiSpecificiCausa dati, PannelloTorsaNoErrore scheda, String caso) {
		// Nothing has been filled in yet, so the schedule must report an error.
		assertTrue(dati.hasErrore(), caso);
		List<String> valori = new ArrayList<>();
		for (int i = 0; i < scheda.getNumeroCampi(); i++) {
			Object campo = scheda.getCampo(i);
			if (campo instanceof JComboBox) {
				JComboBox<?> scelta = (JComboBox<?>) campo;
				// Each combo takes its last item, and that item's text is the expected value.
				scelta.setSelectedIndex(scelta.getItemCount() - 1);
				valori.add((String) scelta.getSelectedItem());
			} else {
				JTextComponent testo = (JTextComponent) campo;
				// Values follow the field type: for i = 2 a date field gets 12/02/2003, a numeric
				// one 2002, and any other "Valore2".
				String valore = campo instanceof DateTextField ? "1" + i + "/02/2003" : testo.getDocument() instanceof NumericDocument ? "200" + i : "Valore" + i;
				testo.setText(valore);
				valori.add(valore);
			}
		}
		// The error text is added to the failure message to show which field still fails.
		assertFalse(dati.hasErrore(), caso + " " + dati.getErrore());
		try {
			Document doc = UtilityXML.createDocument("Nota");
			for (String valore : valori) {
				// Each value must appear in the HTML and in both XML outputs, built on a new
				// "Nota" document.
				contiene(dati.toHTML(), valore);
				contiene(dati.toXmlCodiceBarre(null, doc).getTextContent(), valore);
				contiene(dati.toXmlDatiInseriti(null, doc).getTextContent(), valore);
			}
		} catch (Exception e) {
			// Any exception from building the documents becomes a failure that names the case.
			throw new AssertionError(caso, e);
		}
	}

	/** Il campo e' visibile, lui e i contenitori fino al passo corrente. */
	private boolean mostrato(String nome) {
		// Climbs parent by parent and stops at the current step, so the step itself and its own
		// containers are not checked.
		for (Component c = nota.campo(nome); c != nota.corrente(); c = c.getParent())
			if (!c.isVisible())
				return false;
		return true;
	}

	/** Nella scheda 0 l'oggetto scelto resta quello della nota anche se poi si seleziona un ruolo. */
	@Test
	void laCausaDiRiferimentoTieneLOggettoSceltoAncheSeSiSelezionaPoiUnRuolo() throws Exception {
		finoDopoLeParti("SICC", "011500");
		nota.esegui(() -> {
			JTree albero = (JTree) nota.campo("RuoloMateriaOggetto");
			TreeModel modello = albero.getModel();
			Object radice = modello.getRoot(), ruolo = modello.getChild(radice, 1), materia = modello.getChild(ruolo, 1);
			// A leaf object is selected first and then a node directly under the root. The
			// displayed object must stay the leaf's code.
			albero.setSelectionPath(new TreePath(new Object[] { radice, ruolo, materia, modello.getChild(materia, 0) }));
			albero.setSelectionPath(new TreePath(new Object[] { radice, modello.getChild(radice, 2) }));
		});
		assertEquals("140001 - Inadempimento contrattuale e risarcimento del danno", nota.testo("OggettoSelezionato"));
		avantiFinoAi("PannelloGenerazioneFiles");
		contiene(inNota(null), "OGGETTO</b>&nbsp;Inadempimento contrattuale e risarcimento del danno");
		assertEquals("140001", inNota("CodiceOggetto"));
	}

	@Test
	void laSchedaDelMatrimonioChiedeIlTipoDiDivorzioSoloPerUnOggettoDivorzio() throws Exception {
		finoDopoLeParti("SICC", "111001");
		assertEquals("DatiSpecificiCausa", nota.corrente().getName());
		assertFalse(mostrato("TipoDivorzio"));
		rifiuta("Data del matrimonio *");
		nota.testo("DataMatrimonio", "12/06/1999");
		nota.testo("ComuneMatrimonio", "Roma");
		avantiFinoAi("PannelloGenerazioneFiles");
		assertFalse(inNota(null).contains("TIPO DI DIVORZIO"));
		// Six steps back reach the object step. codice is updated too, because inNota builds the
		// note with it.
		for (int i = 0; i < 6; i++)
			nota.indietro();
		nota.oggetto(codice = "111010");
		// Five steps forward return to the case data step, keeping the data already entered.
		for (int i = 0; i < 5; i++)
			nota.avanti();
		assertEquals("DatiSpecificiCausa", nota.corrente().getName());
		assertTrue(mostrato("TipoDivorzio"));
		rifiuta("Tipo di divorzio *");
		// Index 1 of the divorce type list is the one whose text is checked in the HTML and XML
		// below.
		nota.scegli("TipoDivorzio", 1);
		avantiFinoAi("PannelloGenerazioneFiles");
		contiene(inNota(null), "DATA DEL MATRIMONIO</b>&nbsp;12/06/1999", "TIPO DI DIVORZIO</b>&nbsp;Cessazione degli effetti civili del matrimonio");
		assertEquals("Cessazione degli effetti civili del matrimonio", inNota("TipoDivorzio"));
	}
}
