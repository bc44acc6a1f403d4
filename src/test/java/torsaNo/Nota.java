/*
 * Drives the application's main Swing window from tests, as a user would. It seeds the working
 * directory, builds the window, and runs every action on the event thread through esegui, which
 * blocks the test thread until the action ends. While it waits, esegui polls the open windows
 * every 50 ms. Option panes are answered and their messages logged in avvisi; any other dialog
 * goes to gestoreDialog. Fields are found by name through a depth-first search of the panel
 * currently shown, so each step helper acts on the current step only.
 */
package torsaNo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import torsaNo.avvocato.Avvocato;
import torsaNo.avvocato.FileDatiAvvocato;
import torsaNo.avvocato.Indirizzo;
import torsaNo.uffici.TreeUfficiModel;
import torsaNo.utility.PersistentUfficio;
import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloTorsaNo;

/**
 * Per i test: apre la finestra della nota nella directory di lavoro e la conduce come l'utente,
 * sul thread di Swing; gli avvisi (JOptionPane) vengono registrati e chiusi con la prima scelta, o
 * con la risposta impostata; le altre dialog passano al gestore impostato.
 */
public class Nota {
	/**
	 * Assigned inside esegui by the caller, so it holds a window only after that window was built
	 * on the event thread.
	 */
	public TorsaNo finestra;
	public final List<String> avvisi = new ArrayList<>();
	/**
	 * When non-null, this is the answer given to every option pane, in place of its first option
	 * or OK.
	 */
	public Object risposta = null;
	/**
	 * Receives each dialog that is not an option pane, on the event thread. With null, such a
	 * dialog stays open, and a modal one keeps esegui waiting until its time limit.
	 */
	public Consumer<JDialog> gestoreDialog = null;

	/**
	 * Dati dell'avvocato completi e ultimo ufficio (Tribunale di Roma) nella directory di lavoro.
	 */
	public static void preparaDirectory() throws Exception {
		// Overwrites the lawyer data file in the working directory, so each test starts from the
		// same complete lawyer record with two addresses.
		new FileDatiAvvocato("DatiAvvocato.xml").setAvvocato(new Avvocato("Rossi", "Mario", "RSSMRA80A01H501U", "123", "", new Indirizzo("Via Roma 1", "00100", "Roma", "RM"),
				new Indirizzo[] { new Indirizzo("Via Roma 1", "00100", "Roma", "RM"), new Indirizzo("Corso Italia 2", "20100", "Milano", "MI") }, ""));
		TreeModel uffici = new TreeUfficiModel();
		// Takes the first child at each level of the office tree. The serialized path root,
		// region, site, office is what the window later restores as the last office used.
		Object radice = uffici.getRoot(), regione = uffici.getChild(radice, 0), sito = uffici.getChild(regione, 0);
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("UltimoUfficio.ser"))) {
			out.writeObject(new PersistentUfficio(new TreePath(new Object[] { radice, regione, sito, uffici.getChild(sito, 0) })));
		}
	}

	/**
	 * Pairs each system code with the name of its radio button on the first step. A code not
	 * listed here clicks nothing and keeps the window's default selection.
	 */
	private static final String[][] RADIO_SISTEMA = { { "SICC", "RadioButton" }, { "SIL", "RadioButtonLavoro" }, { "SIVG", "RadioButtonVolontaria" },
			{ "SIEC", "RadioButtonEsecuzioni" }, { "APC", "RadioButtonConcorsuali" } };

	/**
	 * Apre la finestra su "DATI DEL LEGALE" con il sistema indicato.
	 */
	public static Nota avvia(String sistema) throws Exception {
		preparaDirectory();
		Nota nota = new Nota();
		nota.esegui(() -> nota.finestra = new TorsaNo());
		for (String[] radio : RADIO_SISTEMA)
			if (radio[0].equals(sistema))
				nota.clic(radio[1]);
		return nota;
	}

	/**
	 * Esegue l'azione sul thread di Swing e attende che finisca, chiudendo intanto le dialog.
	 */
	public void esegui(Runnable azione) throws Exception {
		// One-element arrays let the lambda that runs on the event thread report completion and
		// any failure back to the waiting test thread.
		boolean[] fatto = { false };
		Throwable[] errore = { null };
		SwingUtilities.invokeLater(() -> {
			try {
				azione.run();
			} catch (Throwable t) {
				errore[0] = t;
			} finally {
				fatto[0] = true;
			}
		});
		// Polls every 50 ms and gives up after about 30 seconds (600 rounds). Closing dialogs
		// between polls is what lets a modal dialog opened by the action return.
		for (int i = 0; !fatto[0]; i++) {
			if (i > 600)
				throw new IllegalStateException("azione non terminata");
			Thread.sleep(50);
			chiudiDialog();
		}
		// A failure on the event thread is rethrown here, wrapped in a RuntimeException, so the
		// test sees it.
		if (errore[0] != null)
			throw new RuntimeException(errore[0]);
	}

	/**
	 * Identity set of the option panes already answered, so a pane still showing on the next poll
	 * is not logged or answered twice.
	 */
	private final java.util.Set<JOptionPane> risposti = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
	/**
	 * Keeps a second handler call from being queued while the first one is still running on the
	 * event thread.
	 */
	private volatile boolean gestoreInCorso = false;

	private void chiudiDialog() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				JDialog dialog = (JDialog) w;
				JOptionPane avviso = cerca(dialog, JOptionPane.class, null);
				if (avviso != null && risposti.add(avviso)) {
					avvisi.add(String.valueOf(avviso.getMessage()));
					// The answer is the preset risposta if there is one, else the pane's first
					// custom option, else OK_OPTION. For example, with risposta set to NO_OPTION a
					// yes/no question is answered no.
					Object valore = risposta != null ? risposta : avviso.getOptions() != null ? avviso.getOptions()[0] : Integer.valueOf(JOptionPane.OK_OPTION);
					// setValue is queued onto the event thread because this method runs on the
					// test thread.
					SwingUtilities.invokeLater(() -> avviso.setValue(valore));
				} else if (avviso == null && gestoreDialog != null && !gestoreInCorso) {
					gestoreInCorso = true;
					SwingUtilities.invokeLater(() -> {
						try {
							gestoreDialog.accept(dialog);
						} finally {
							gestoreInCorso = false;
						}
					});
				}
			}
		}
	}

	/**
	 * Cerca il primo componente della classe indicata e, se il nome non e' null, con quel nome.
	 */
	public static <T> T cerca(Container contenitore, Class<T> classe, String nome) {
		// Depth-first: a component that matches is returned before its own children are searched,
		// and the first match in component order wins.
		for (Component c : contenitore.getComponents()) {
			if (classe.isInstance(c) && (nome == null || nome.equals(c.getName())))
				return classe.cast(c);
			if (c instanceof Container) {
				T trovato = cerca((Container) c, classe, nome);
				if (trovato != null)
					return trovato;
			}
		}
		return null;
	}

	public PannelloTorsaNo corrente() {
		return finestra.getPannelloCorrente();
	}

	/**
	 * Searches only the panel currently shown, so the same name used on other steps does not
	 * clash.
	 */
	public JComponent campo(String nome) {
		return cerca(corrente(), JComponent.class, nome);
	}

	public void avanti() throws Exception {
		// Calls the window's Next handler directly with a null event, in place of pressing the
		// button.
		esegui(() -> finestra.buttonAvanti_ActionPerformed(null));
	}

	public void indietro() throws Exception {
		esegui(() -> finestra.buttonIndietro_ActionPerformed(null));
	}

	public void testo(String nome, String valore) throws Exception {
		esegui(() -> ((JTextComponent) campo(nome)).setText(valore));
	}

	/**
	 * Testo del campo col nome indicato nel passo corrente.
	 */
	public String testo(String nome) {
		return ((JTextComponent) campo(nome)).getText();
	}

	public void clic(String nome) throws Exception {
		esegui(() -> ((AbstractButton) campo(nome)).doClick());
	}

	public void scegli(String nome, int indice) throws Exception {
		esegui(() -> ((JComboBox<?>) campo(nome)).setSelectedIndex(indice));
	}

	/**
	 * Sceglie l'oggetto col codice indicato nell'albero degli oggetti.
	 */
	public void oggetto(String codice) throws Exception {
		esegui(() -> {
			JTree albero = (JTree) campo("TreeOggetti");
			albero.setSelectionPath(percorso(albero.getModel(), new TreePath(albero.getModel().getRoot()), codice));
		});
	}

	/**
	 * Depth-first search of the object tree for the leaf Oggetto with the given code. It returns
	 * null when no leaf matches, and setSelectionPath(null) then leaves nothing selected.
	 */
	private static TreePath percorso(TreeModel modello, TreePath path, String codice) {
		Object nodo = path.getLastPathComponent();
		if (modello.isLeaf(nodo))
			return nodo instanceof torsaNo.ruoli.Oggetto && ((torsaNo.ruoli.Oggetto) nodo).getCodice().equals(codice) ? path : null;
		for (int i = 0; i < modello.getChildCount(nodo); i++) {
			TreePath trovato = percorso(modello, path.pathByAddingChild(modello.getChild(nodo, i)), codice);
			if (trovato != null)
				return trovato;
		}
		return null;
	}

	public void chiudi() throws Exception {
		esegui(() -> finestra.dispose());
	}

	public static File file(String nome) {
		// The path is made absolute against the working directory, where preparaDirectory writes
		// its files.
		return new File(nome).getAbsoluteFile();
	}
}
