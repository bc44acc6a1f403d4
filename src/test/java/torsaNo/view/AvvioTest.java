/*
 * Tests the start-up and the first step of the application through the Nota driver. It covers the
 * warning and the file created when lawyer data are missing, the personal-data dialog with its
 * validation and its persistence across restarts, and the office remembered between launches. It
 * also covers the check on a missing office, the choice of the next step by system, and the
 * credits and exit menus. Each test leaves a window in nota, which the after-each method closes.
 */
package torsaNo.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torsaNo.Nota;
import torsaNo.avvocato.FileDatiAvvocato;
import torsaNo.view.beans.AbstractTextField;
import torsaNo.view.beans.TorsaNoBean;

/**
 * L'avvio: il primo passo "DATI DEL LEGALE", i dati personali, l'ufficio, il sistema, i menu.
 */
class AvvioTest {
	/**
	 * Assigned by every test, because the after-each hook calls chiudi on it.
	 */
	private Nota nota;

	@AfterEach
	void chiudi() throws Exception {
		nota.chiudi();
	}

	@Test
	void alPrimoAvvioAvvisaECreaIDatiDellAvvocato() throws Exception {
		Nota.preparaDirectory();
		// Deleting the data file after seeding makes the window start as it does on a first run.
		Files.delete(Nota.file("DatiAvvocato.xml").toPath());
		nota = new Nota();
		nota.esegui(() -> nota.finestra = new TorsaNo());
		assertEquals("DATI DEL LEGALE", nota.corrente().getTitolo());
		// The warning is raised while the window is being built, so esegui has already logged it
		// before this assertion.
		assertTrue(nota.avvisi.get(0).startsWith("I Dati Personali non sono mai stati valorizzati"));
		assertTrue(Nota.file("DatiAvvocato.xml").exists());
	}

	/**
	 * Compila la dialog dei dati personali con il codice fiscale dato e preme Salva.
	 */
	private void compilaDatiPersonali(JDialog dialog, String codiceFiscale) {
		((AbstractTextField) Nota.cerca(dialog, TorsaNoBean.class, "CognomeAvvocato")).setText("verdi");
		((AbstractTextField) Nota.cerca(dialog, TorsaNoBean.class, "NomeAvvocato")).setText("luigi");
		((AbstractTextField) Nota.cerca(dialog, TorsaNoBean.class, "CodiceFiscale")).setText(codiceFiscale);
		// The table is found by the name Indirizzo. The selected row is matched by street and
		// postal code, which picks the second of two rows that share the same street.
		PannelloTable indirizzi = Nota.cerca(dialog, PannelloTable.class, "Indirizzo");
		indirizzi.setValori(new String[][] { { "Via Dante 5", "10100", "Torino", "TO" }, { "Via Dante 5", "40100", "Bologna", "BO" } });
		indirizzi.setRigaSelezionata(new String[] { "Via Dante 5", "40100" });
		// Save is pressed from inside the dialog handler, so any validation warning it raises is
		// answered by the driver's polling.
		Nota.cerca(dialog, javax.swing.JButton.class, "ButtonSalva").doClick();
	}

	@Test
	void iDatiPersonaliSonoControllatiSalvatiERiletti() throws Exception {
		nota = Nota.avvia("SICC");
		// The first tax code is the second one without its last character. Only the second passes
		// validation, as the single warning asserted below shows.
		nota.gestoreDialog = dialog -> {
			compilaDatiPersonali(dialog, "VRDLGU75B02F205");
			compilaDatiPersonali(dialog, "VRDLGU75B02F205A");
		};
		nota.clic("ButtonImpostaDati");
		assertEquals("[E' necessario impostare il campo 'Codice Fiscale *']", nota.avvisi.toString());
		assertEquals("Verdi Luigi", nota.testo("Avvocato"));
		nota.chiudi();

		// A fresh window reads back from disk what the dialog saved.
		nota = new Nota();
		nota.esegui(() -> nota.finestra = new TorsaNo());
		assertEquals("Via Dante 5 40100 Bologna BO", nota.testo("Indirizzo"));
		assertEquals("VRDLGU75B02F205A", nota.testo("CodiceFiscale"));
		// riaperta, la dialog riseleziona l'indirizzo scelto e non il primo della stessa via
		nota.gestoreDialog = dialog -> Nota.cerca(dialog, javax.swing.JButton.class, "ButtonSalva").doClick();
		nota.clic("ButtonImpostaDati");
		assertEquals("Via Dante 5 40100 Bologna BO", nota.testo("Indirizzo"));
	}

	private String avvocatoDelPrimoPasso() {
		// Reads the lawyer field from the first-step panel by its panel name, because after avanti
		// that panel is no longer the current one.
		return Nota.cerca(nota.finestra.getPannello("SelezioneSistema"), javax.swing.text.JTextComponent.class, "Avvocato").getText();
	}

	@Test
	void ilMenuAvvocatoApreIDatiPersonaliEChiudereLaFinestraNonSalva() throws Exception {
		nota = Nota.avvia("SICC");
		nota.avanti();
		nota.gestoreDialog = dialog -> compilaDatiPersonali(dialog, "VRDLGU75B02F205A");
		// The menu handler is called directly. An empty avvisi afterwards shows the valid data
		// were saved without warnings.
		nota.esegui(() -> nota.finestra.datiAvvocato_actionPerformed(null));
		assertEquals("[] Verdi Luigi Verdi", nota.avvisi + " " + avvocatoDelPrimoPasso() + " " + new FileDatiAvvocato("DatiAvvocato.xml").getAvvocato().getCognome());

		nota.gestoreDialog = dialog -> {
			((AbstractTextField) Nota.cerca(dialog, TorsaNoBean.class, "CognomeAvvocato")).setText("neri");
			// Closing the dialog instead of saving must leave both the first step and the data
			// file with the earlier surname.
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		};
		nota.esegui(() -> nota.finestra.datiAvvocato_actionPerformed(null));
		assertEquals("Verdi Luigi Verdi", avvocatoDelPrimoPasso() + " " + new FileDatiAvvocato("DatiAvvocato.xml").getAvvocato().getCognome());
	}

	@Test
	void chiudereLaFinestraDiUnAltroAvvocatoNonAggiungeLaRiga() throws Exception {
		nota = Nota.avvia("SIL");
		nota.avanti();
		nota.avanti();
		// Each step gets just the input it needs, so avanti reaches the step that holds the
		// other-lawyers table.
		nota.oggetto("220001");
		nota.avanti();
		nota.testo("DataRicorso", "01/02/2024");
		nota.avanti();
		nota.testo("CognomeDenominazione", "Verdi");
		nota.testo("Nome", "Luigi");
		nota.testo("CodiceFiscale", "VRDLGU75B02F205A");
		nota.avanti();
		nota.gestoreDialog = dialog -> {
			Nota.cerca(dialog, javax.swing.text.JTextComponent.class, "Cognome").setText("neri");
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		};
		// Closing the new-row dialog with the window button must add no row to AltriAvvocati.
		nota.clic("ButtonNuovo");
		assertEquals(0, ((PannelloTable) nota.campo("AltriAvvocati")).getValori().length);
	}

	@Test
	void lUfficioSceltoRestaPerLAvvioSuccessivo() throws Exception {
		nota = Nota.avvia("SICC");
		nota.gestoreDialog = dialog -> {
			JTree albero = Nota.cerca(dialog, JTree.class, "TreeUffici");
			// Picks the first office of the first site in the second region, which differs from
			// the first-region office that preparaDirectory saves.
			Object radice = albero.getModel().getRoot(), regione = albero.getModel().getChild(radice, 1), sito = albero.getModel().getChild(regione, 0);
			albero.setSelectionPath(new TreePath(new Object[] { radice, regione, sito, albero.getModel().getChild(sito, 0) }));
			Nota.cerca(dialog, javax.swing.JButton.class, "ButtonOK").doClick();
		};
		nota.clic("ButtonVisualizzaElencoUffici");
		assertEquals("TRIBUNALE DI MILANO", nota.testo("Ufficio"));
		nota.chiudi();

		nota = new Nota();
		nota.esegui(() -> nota.finestra = new TorsaNo());
		assertEquals("TRIBUNALE DI MILANO", nota.testo("Ufficio"));
	}

	@Test
	void senzaUfficioNonSiProsegueEIlSistemaSceglieIlPassoSuccessivo() throws Exception {
		// Without the saved office file the first step has no office, so avanti stays on it and
		// warns.
		Nota.preparaDirectory();
		Files.delete(Nota.file("UltimoUfficio.ser").toPath());
		nota = new Nota();
		nota.esegui(() -> nota.finestra = new TorsaNo());
		nota.avanti();
		assertEquals("DATI DEL LEGALE", nota.corrente().getTitolo());
		assertEquals("Si deve valorizzare correttamente il campo 'Ufficio di Iscrizione *'", nota.avvisi.get(nota.avvisi.size() - 1));
		nota.chiudi();

		// APC moves from the first step to the insolvency data step. After switching to the button
		// named RadioButton (SICC), the same move reaches the introductory act step.
		nota = Nota.avvia("APC");
		nota.avanti();
		assertEquals("DatiConcorsuali", nota.corrente().getName());
		nota.indietro();
		nota.clic("RadioButton");
		nota.avanti();
		assertEquals("EstremiAttoIntroduttivo", nota.corrente().getName());
	}

	@Test
	void iMenuMostranoLaVersioneEChiedonoPrimaDiUscire() throws Exception {
		nota = Nota.avvia("SICC");
		nota.esegui(() -> nota.finestra.menuCredits_actionPerformed(null));
		// The credits message is the first option pane logged in this test.
		assertEquals("Nota Iscrizione Ruolo (V 2.0.2.1)", nota.avvisi.get(0));
		// Answering no to the exit question must keep the window displayable.
		nota.risposta = Integer.valueOf(JOptionPane.NO_OPTION);
		nota.esegui(() -> nota.finestra.fileExit_actionPerformed(null));
		assertEquals("Uscire dall' applicazione?", nota.avvisi.get(1));
		assertTrue(nota.finestra.isDisplayable());
	}
}
