/*
 * Tests the last step of the note wizard, where files are generated, by replaying a text script
 * from the first step to that step and then checking the summary tree, the standard and PDF417
 * previews, saving, and the new note that follows. Before each test, pulisci deletes the working
 * folders and recent-object lists, so runs do not affect one another. esegui and compila turn each
 * script step into an action on the current panel. decodifica and Luminanza read the barcode
 * images named in a saved page back into text. Each test can then compare that text with the saved
 * XML.
 */
package torsaNo.view.pannelli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

import torsaNo.Nota;
import torsaNo.view.TorsaNo;

/**
 * L'ultimo passo "GENERAZIONE FILES XML E HTML": riepilogo, anteprime standard e PDF417,
 * salvataggio della nota e nuova nota.
 */
class GenerazioneFilesTest {
	/**
	 * Set by each test through Nota.avvia or stampa, and closed by chiudi after every test.
	 */
	private Nota nota;

	@BeforeEach
	void pulisci() throws Exception {
		// Both folders and single files are listed, and Files.walk handles either one.
		for (String nome : new String[] { "Temp", "Nir", "Scelta", "OggettiRecentiSicc.xml", "OggettiRecentiSil.xml", "OggettiRecentiSivg.xml", "OggettiRecentiSiec.xml" })
			if (Nota.file(nome).exists())
				try (Stream<Path> files = Files.walk(Nota.file(nome).toPath())) {
					// Sorting the paths in reverse puts a child such as Temp/x after its parent
					// Temp in the stream. Children are therefore deleted before their folder,
					// which could not be deleted while it still held files.
					files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
				}
	}

	@AfterEach
	void chiudi() throws Exception {
		// Runs even after a failed assertion, so a leftover window does not carry over into the
		// next test.
		nota.chiudi();
	}

	/**
	 * Nota SICC di citazione: oggetto 030001 con la scheda dei procedimenti possessori, attore
	 * persona fisica, l'avvocato, convenuto societa' e un altro convenuto.
	 */
	private static final String SICC = ">;>;@030001;>;DataNotifica=10/01/2024;DataPrimaUdienza=15/03/2024;>;"
			+ "CognomeDenominazione=Bianchi;Nome=Anna;CodiceFiscale=BNCNNA70A41H501P;>;>;"
			+ "NaturaGiuridica#1;CognomeDenominazione=Alfa Srl;CodiceFiscale=01234567890;!InserimentoAltriConvenuti;>;"
			+ "Nuovo:CognomeDenominazione=Verdi,Nome=Luigi,CodiceFiscale=VRDLGU75B02F205A;>;"
			+ "UbicazioneBene=Via Appia 10 Roma;DataFatto=01/12/2023;>";

	private static final String SIL = ">;>;@220001;>;DataRicorso=01/02/2024;>;CognomeDenominazione=Verdi;Nome=Luigi;CodiceFiscale=VRDLGU75B02F205A;>;>;>";

	/**
	 * Esegue il copione nel passo corrente: ">" Avanti, "@codice" sceglie l'oggetto, "!nome"
	 * preme, "nome=testo" scrive, "nome#indice" sceglie nella lista, "Nuovo:a,b,..." preme Nuovo
	 * e compila cosi' la dialog che si apre, poi OK (Annulla se OK non la chiude).
	 */
	private void esegui(String copione) throws Exception {
		// Steps are split on ';', so no value in a script can contain a semicolon. In a "Nuovo:"
		// step the fields are also split on ',', but a plain step such as ImportoPrecetto=1000,00
		// keeps its comma.
		for (String passo : copione.split(";")) {
			if (passo.equals(">"))
				nota.avanti();
			else if (passo.startsWith("@"))
				nota.oggetto(passo.substring(1));
			else if (passo.startsWith("!"))
				nota.clic(passo.substring(1));
			else if (passo.startsWith("Nuovo:")) {
				// The handler is installed before the click that opens the dialog, so it runs
				// while the dialog is open.
				nota.gestoreDialog = dialog -> {
					for (String campo : passo.substring(6).split(","))
						compila(dialog, campo);
					Nota.cerca(dialog, JButton.class, "ButtonOK").doClick();
					// If OK does not close the dialog, for example because a field fails
					// validation, Annulla closes it so the test is not left waiting on a modal
					// window.
					if (dialog.isShowing())
						Nota.cerca(dialog, JButton.class, "ButtonAnnulla").doClick();
				};
				nota.clic("ButtonNuovo");
				// Cleared right after the click, so later dialogs are not filled by the same
				// handler.
				nota.gestoreDialog = null;
			} else
				nota.esegui(() -> compila(nota.corrente(), passo));
		}
		// Every script must end on the generation step. The collected warnings become the failure
		// message and show which step stopped Avanti.
		assertEquals("GENERAZIONE FILES XML E HTML", nota.corrente().getTitolo(), nota.avvisi.toString());
	}

	private static void compila(Container contenitore, String campo) {
		// For "NaturaGiuridica#1" the combo named NaturaGiuridica gets index 1. Otherwise the
		// split on the first '=' with a limit of 2 lets the value itself contain '='.
		if (campo.contains("#"))
			Nota.cerca(contenitore, JComboBox.class, campo.split("#")[0]).setSelectedIndex(Integer.parseInt(campo.split("#")[1]));
		else
			Nota.cerca(contenitore, JTextComponent.class, campo.split("=")[0]).setText(campo.split("=", 2)[1]);
	}

	private JButton pulsanteStampa() {
		// On the last step, the Avanti button is the one that prints.
		return Nota.cerca(nota.finestra.getContentPane(), JButton.class, "ButtonAvanti");
	}

	/**
	 * Preme "Stampa", il pulsante Avanti dell'ultimo passo; se la finestra si chiude per una nuova
	 * nota, la nota di prova passa a quella nuova.
	 */
	private void stampa() throws Exception {
		// The window is kept so the test can tell afterwards whether saving closed it.
		TorsaNo prima = nota.finestra;
		nota.esegui(() -> pulsanteStampa().doClick());
		// A closed window (no longer displayable) means a new note was opened, and the test adopts
		// the showing TorsaNo window as the current one.
		for (Window finestra : Window.getWindows())
			if (!prima.isDisplayable() && finestra instanceof TorsaNo && finestra.isShowing())
				nota.finestra = (TorsaNo) finestra;
	}

	/**
	 * Preme "Stampa" rispondendo No alla domanda di sovrascrittura e Si a ogni altra: cosi' un
	 * salvataggio che non si ferma apre una nuova nota invece di uscire dal programma.
	 */
	private void stampaSenzaSovrascrivere() throws Exception {
		// The set is keyed by identity, so each option pane is answered once even though the
		// polling loop finds it again on every pass.
		Set<JOptionPane> risposti = Collections.newSetFromMap(new IdentityHashMap<>());
		CountDownLatch fatto = new CountDownLatch(1);
		// The click is posted to the event thread and not awaited, because the confirmation
		// dialogs it opens are modal and would block it. The finally block counts down the latch
		// even if the click throws.
		SwingUtilities.invokeLater(() -> {
			try {
				pulsanteStampa().doClick();
			} finally {
				fatto.countDown();
			}
		});
		// While the click has not returned, this thread checks the open windows every 50 ms for a
		// question to answer.
		while (!fatto.await(50, TimeUnit.MILLISECONDS))
			for (Window finestra : Window.getWindows()) {
				// Only windows that are showing are searched, so a pane that was already answered
				// is skipped.
				JOptionPane avviso = finestra.isShowing() ? Nota.cerca(finestra, JOptionPane.class, null) : null;
				// The message is recorded in avvisi first. Setting the pane's value then closes
				// its dialog, with No only for the question that ends in "Sostituirlo?".
				if (avviso != null && risposti.add(avviso) && nota.avvisi.add(String.valueOf(avviso.getMessage())))
					SwingUtilities.invokeLater(() -> avviso.setValue(avviso.getMessage().toString().endsWith("Sostituirlo?") ? JOptionPane.NO_OPTION : JOptionPane.YES_OPTION));
			}
	}

	private static String leggi(File file) throws Exception {
		// ISO-8859-1 maps each byte to one character, so reading never fails and text comparisons
		// stay byte-exact.
		return Files.readString(file.toPath(), StandardCharsets.ISO_8859_1);
	}

	/**
	 * Luminanza di un'immagine come la vedrebbe un lettore: i pixel trasparenti sono lo sfondo
	 * bianco della pagina.
	 */
	private static final class Luminanza extends LuminanceSource {
		/**
		 * Grey levels in row order, one byte per pixel, at index y * width + x.
		 */
		private final byte[] pixel;

		Luminanza(BufferedImage immagine) {
			super(immagine.getWidth(), immagine.getHeight());
			pixel = new byte[getWidth() * getHeight()];
			for (int y = 0; y < getHeight(); y++)
				for (int x = 0; x < getWidth(); x++) {
					int argb = immagine.getRGB(x, y);
					// The grey level is the plain average of the three channels: 0xFF336699 gives
					// (51 + 102 + 153) / 3 = 102.
					int grigio = ((argb >> 16 & 0xff) + (argb >> 8 & 0xff) + (argb & 0xff)) / 3;
					// Fully transparent pixels (alpha 0) become 255, white, so the barcode stands
					// out from the page. The cast stores 255 as the byte -1, and ZXing reads bytes
					// as unsigned.
					pixel[y * getWidth() + x] = (byte) ((argb >>> 24) == 0 ? 255 : grigio);
				}
		}

		public byte[] getRow(int y, byte[] riga) {
			// Ignores the buffer passed in and returns a new copy of row y.
			return Arrays.copyOfRange(pixel, y * getWidth(), (y + 1) * getWidth());
		}

		public byte[] getMatrix() {
			// Returns the internal array itself, not a copy.
			return pixel;
		}
	}

	/**
	 * Decodifica i codici a barre della pagina, nell'ordine in cui vi compaiono, e ne unisce i
	 * testi.
	 */
	private static String decodifica(File pagina) throws Exception {
		StringBuilder testo = new StringBuilder();
		// Captures the src of each .gif image. The path is opened as written, so it is resolved
		// against the working directory.
		Matcher immagine = Pattern.compile("src=\"([^\"]+\\.gif)\"").matcher(leggi(pagina));
		int blocchi = 0;
		while (immagine.find()) {
			BufferedImage gif = ImageIO.read(new File(immagine.group(1)));
			// Each image is decoded separately and the texts are joined in page order. An
			// unreadable image throws, and the test fails.
			testo.append(new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(new Luminanza(gif)))).getText());
			blocchi++;
		}
		// The data must be split across at least two barcodes, so the joining of blocks is
		// actually tested.
		assertTrue(blocchi > 1, "blocchi: " + blocchi);
		return testo.toString();
	}

	@Test
	void notaSiccRiepilogoAnteprimeSalvataggioENuovaNota() throws Exception {
		nota = Nota.avvia("SICC");
		esegui(SICC);
		List<String> attese = List.of("DATI DEL LEGALE", "Cognome Avvocato: Rossi", "Tipo: Citazione",
				"Descrizione Oggetto: 030001 - Azione di reintegrazione nel possesso (spoglio)", "Data prima udienza di comparizione: 15/03/2024",
				"Cognome / Denominazione: Bianchi", "Indirizzo Avvocato: Via Roma 1 00100 Roma RM", "Cognome / Denominazione: Alfa Srl",
				"Cognome / Denominazione: Verdi", "Ubicazione del bene: Via Appia 10 Roma");
		List<String> righe = new ArrayList<>();
		// The renderer's text is read, not each node's toString, so the comparison uses exactly
		// what the tree shows.
		nota.esegui(() -> { // le righe del riepilogo come le mostra l'albero
			JTree albero = (JTree) nota.campo("Riepilogo");
			for (int i = 0; i < albero.getRowCount(); i++) {
				Object nodo = albero.getPathForRow(i).getLastPathComponent();
				// Each row is rendered unselected, expanded and without focus. The component is
				// cast to JLabel to read its text.
				righe.add(((JLabel) albero.getCellRenderer().getTreeCellRendererComponent(albero, nodo, false, true, albero.getModel().isLeaf(nodo), i, false)).getText());
			}
		});
		// The expected lines must appear in this order, with any other rows allowed in between.
		// For rows [A, X, B] and expected [A, B], trovate reaches 2.
		int trovate = 0;
		for (String riga : righe)
			if (trovate < attese.size() && riga.equals(attese.get(trovate)))
				trovate++;
		assertEquals(attese.size(), trovate, righe.toString());

		nota.clic("ButtonAnteprimaStandard");
		String anteprima = leggi(Nota.file("Temp/Preview.html"));
		for (String dato : new String[] { "Bianchi&nbsp;Anna", "Rossi Mario", "Alfa Srl", "Verdi Luigi", "Via Appia 10 Roma", "- 030001" })
			assertTrue(anteprima.contains(dato), dato);

		nota.clic("ButtonAnteprimaPDF417");
		String codiceBarre = decodifica(Nota.file("Temp/Preview_PDF417.html"));

		// A new folder is chosen as the destination, so the saved file names can be checked there.
		File scelta = Nota.file("Scelta");
		scelta.mkdirs();
		nota.gestoreDialog = dialog -> {
			JFileChooser chooser = Nota.cerca(dialog, JFileChooser.class, null);
			chooser.setSelectedFile(scelta);
			chooser.approveSelection();
		};
		nota.clic("ButtonCambiaDestinazione");
		nota.gestoreDialog = null;
		TorsaNo prima = nota.finestra;
		stampa();
		// The saved XML must match, character for character, the text decoded from the preview
		// barcodes.
		assertEquals(codiceBarre, leggi(new File(scelta, "CitazioneBianchi.xml")));
		assertTrue(leggi(new File(scelta, "CitazioneBianchi.html")).contains("Verdi Luigi"));
		assertEquals(codiceBarre, decodifica(new File(scelta, "CitazioneBianchi_PDF417.html")));

		// After saving, the last message is the progress notice, the old window is closed, and the
		// new note starts from the first step.
		assertTrue(nota.avvisi.get(nota.avvisi.size() - 1).startsWith("Salvataggio dei files e preparazione alla stampa in corso"));
		assertTrue(nota.finestra != prima && !prima.isDisplayable());
		assertEquals("DATI DEL LEGALE", nota.corrente().getTitolo());
		nota.avanti();
		nota.avanti();
		// Two Avanti steps reach the object step, where the object just used is in the first row
		// of the recent objects.
		assertEquals("030001", ((JTable) nota.campo("TableOggettiRecenti")).getValueAt(0, 0));
	}

	@Test
	void laStampaLasciaFuoriGliAltriNonSpuntatiEScriveIlValoreIndeterminato() throws Exception {
		nota = Nota.avvia("SICC");
		// Only the first ">;>;" is replaced, so the value of the dispute and Indeterminato are set
		// on the second step before moving on. The preview must then show "Indeterminato" and not
		// the amount.
		esegui(SICC.replaceFirst(">;>;", ">;ValoreControversia=1000;!Indeterminato;>;"));
		nota.clic("ButtonAnteprimaStandard");
		String anteprima = leggi(Nota.file("Temp/Preview.html"));
		assertTrue(anteprima.contains("Verdi Luigi") && anteprima.contains("ALTRE PARTI N. </b>1"), anteprima);
		assertTrue(anteprima.contains("Valore della controversia:</b></font></td><td><FONT face=Arial size=2>Indeterminato<"), anteprima);
		// Three steps back reach the defendant panel. Clicking the checkbox there unticks
		// inserting other defendants, and ">;>" returns to the last step, where esegui checks the
		// title again.
		nota.indietro();
		nota.indietro();
		nota.indietro();
		nota.clic(PannelloDatiConvenutoAppellatoResistente.INSERIMENTO_ALTRI_CONVENUTI);
		esegui(">;>");
		nota.clic("ButtonAnteprimaStandard");
		anteprima = leggi(Nota.file("Temp/Preview.html"));
		// With the box unticked, the other defendant and the "ALTRE PARTI" heading must disappear
		// from the preview.
		assertTrue(anteprima.contains("Alfa Srl") && !anteprima.contains("Verdi Luigi") && !anteprima.contains("ALTRE PARTI"), anteprima);
	}

	/**
	 * Each row gives the system, the script that reaches the last step, and the expected name of
	 * the saved files. The name defaults from the note and the files are saved under Nir.
	 */
	@ParameterizedTest(name = "{0} {2}")
	@CsvSource(delimiter = '|', value = {
			"SIL  | " + SIL + " | RicorsoVerdi",
			"SIVG | >;>;@499999;>;DataRicorso=01/02/2024;>;CognomeDenominazione=Verdi;Nome=Luigi;CodiceFiscale=VRDLGU75B02F205A;>;>;> | RicorsoVerdi",
			// pignoramento presso terzi
			"SIEC | >;>;@510002;>;DataNotificaPrecetto=10/01/2024;ImportoPrecetto=1000,00;CronologicoPignoramento=123;DataNotificaPignoramento=01/02/2024;"
					+ "DataNotificaPignoramentoTerzo=02/02/2024;>;CognomeDenominazione=Verdi;Nome=Luigi;CodiceFiscale=VRDLGU75B02F205A;>;>;"
					+ "NaturaGiuridica#1;CognomeDenominazione=Alfa Srl;CodiceFiscale=01234567890;>;>;"
					+ "NaturaGiuridica#1;CognomeDenominazione=Banca Gamma;CodiceFiscale=09876543210;>;>;> | CitazioneVerdi",
			// espropriazione immobiliare, con un bene e il diritto del debitore
			"SIEC | >;>;@610001;>;DataNotificaPrecetto=10/01/2024;ImportoPrecetto=1000,00;CronologicoPignoramento=123;DataNotificaPignoramento=01/02/2024;>;"
					+ "CognomeDenominazione=Verdi;Nome=Luigi;CodiceFiscale=VRDLGU75B02F205A;>;>;NaturaGiuridica#1;CognomeDenominazione=Alfa Srl;CodiceFiscale=01234567890;>;>;"
					+ "Nuovo:Tipologia#0,Classe#0,Comune=Roma,Descrizione=Appartamento,UnitaNegoziale=1;>;>;"
					+ "Nuovo:Parte#0,Bene#1,Diritto#0,Frazione=1,TotaleFrazioni=1;> | CitazioneVerdi",
			// su istanza del creditore
			"APC  | >;TIPO_ISCRIZIONE#0;TIPO_APERTURA#0;!CONTRIBUTO_ESENTE;>;CognomeDenominazione=Verdi;Nome=Luigi;CodiceFiscale=VRDLGU75B02F205A;>;>;"
					+ "Denominazione=Bianchi Anna;CodiceFiscale=BNCNNA70A41H501P;> | ConcorsualeVerdi",
			// su richiesta del pubblico ministero
			"APC  | >;TIPO_ISCRIZIONE#0;TIPO_APERTURA#1;!CONTRIBUTO_ESENTE;>;Nome=Carlo;CognomePM=Neri;>;>;"
					+ "Denominazione=Bianchi Anna;CodiceFiscale=BNCNNA70A41H501P;> | Concorsuale" })
	void ogniSistemaArrivaAiFileSalvati(String sistema, String copione, String nomeFile) throws Exception {
		nota = Nota.avvia(sistema);
		esegui(copione);
		stampa();
		File nir = Nota.file("Nir");
		String xml = leggi(new File(nir, nomeFile + ".xml"));
		assertTrue(xml.contains("Bianchi") || xml.contains("Verdi"), xml);
		assertTrue(leggi(new File(nir, nomeFile + ".html")).contains("Rossi"));
		// For every system the three files must agree: the XML equals the decoded barcodes of the
		// PDF417 page.
		assertEquals(xml, decodifica(new File(nir, nomeFile + "_PDF417.html")));
		assertEquals("DATI DEL LEGALE", nota.corrente().getTitolo());
	}

	@Test
	void senzaNomeOSenzaSovrascrivereRestaSulPassoEDiceIlPerche() throws Exception {
		nota = Nota.avvia("SIL");
		esegui(SIL);
		// A name made of just a space counts as missing, so saving stops with the warning checked
		// below.
		nota.testo("Nome", " ");
		stampa();
		assertEquals("E' necessario specificare il nome del file per il salvataggio", nota.avvisi.get(nota.avvisi.size() - 1));
		assertEquals("GENERAZIONE FILES XML E HTML", nota.corrente().getTitolo());

		nota.testo("Nome", "RicorsoVerdi");
		// A file with the same name is created first, so saving asks whether to replace it.
		File esistente = Nota.file("Nir/RicorsoVerdi.html");
		esistente.getParentFile().mkdirs();
		Files.writeString(esistente.toPath(), "nota precedente");
		stampaSenzaSovrascrivere();
		assertEquals("RicorsoVerdi.html esiste gia'.\nSostituirlo?", nota.avvisi.get(nota.avvisi.size() - 1));
		assertEquals("nota precedente", leggi(esistente));
		// Answering No leaves the existing HTML unchanged, writes no XML either, and keeps the
		// window open.
		assertTrue(!Nota.file("Nir/RicorsoVerdi.xml").exists() && nota.finestra.isDisplayable());
		assertEquals("GENERAZIONE FILES XML E HTML", nota.corrente().getTitolo());
	}
}
