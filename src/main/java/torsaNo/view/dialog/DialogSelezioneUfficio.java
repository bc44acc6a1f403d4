/*
 * Shows the office tree in a dialog and returns the TreePath of the office the user confirms. Lazy
 * getters build the tree and the two buttons on first use. initialize lays them out, and
 * initConnections wires OK, Annulla and a double-click on an Ufficio node. visualizza clears
 * pathScelto and shows the dialog; only buttonOK_ActionPerformed sets pathScelto, after checking
 * that the selection ends in an Ufficio.
 */
package torsaNo.view.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import torsaNo.uffici.TreeUfficiModel;
import torsaNo.uffici.Ufficio;
import torsaNo.utility.Utility;

/**
 * Dialog con l'albero degli uffici (regioni, siti, uffici): restituisce il percorso dell'ufficio
 * scelto.
 */
public class DialogSelezioneUfficio extends JDialog {
	private JTree ivjTreeUffici = null;
	private JButton ivjButtonOK = null;
	private JButton ivjButtonAnnulla = null;
	/**
	 * Stays null unless OK accepts an Ufficio, so a dialog closed with Annulla yields null.
	 */
	private TreePath pathScelto = null;

	public DialogSelezioneUfficio(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	/**
	 * Accetta solo un ufficio, foglia dell'albero.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		TreePath path = getTreeUffici().getSelectionPath();
		// Region and site nodes are rejected. Only a path whose last component is an Ufficio is
		// accepted, and the dialog stays open otherwise.
		if (path == null || !(path.getLastPathComponent() instanceof Ufficio)) {
			Utility.showWarningMessageDialog(this, "Selezionare un ufficio");
			return;
		}
		pathScelto = path;
		setVisible(false);
	}

	/**
	 * Routes OK through a catch so that any Throwable is printed instead of escaping the listener.
	 */
	private void connEtoC1(ActionEvent evento) {
		try {
			buttonOK_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private JButton getButtonAnnulla() {
		if (ivjButtonAnnulla == null) {
			ivjButtonAnnulla = new JButton("Annulla");
			ivjButtonAnnulla.setName("ButtonAnnulla");
		}
		return ivjButtonAnnulla;
	}

	private JButton getButtonOK() {
		if (ivjButtonOK == null) {
			ivjButtonOK = new JButton("OK");
			ivjButtonOK.setName("ButtonOK");
		}
		return ivjButtonOK;
	}

	private JTree getTreeUffici() {
		if (ivjTreeUffici == null) {
			ivjTreeUffici = new JTree(new TreeUfficiModel());
			ivjTreeUffici.setName("TreeUffici");
			// The root is hidden and handles are shown, so the top-level nodes appear as
			// expandable entries.
			ivjTreeUffici.setRootVisible(false);
			ivjTreeUffici.setShowsRootHandles(true);
			// Single selection makes getSelectionPath name exactly the one node that OK will
			// check.
			ivjTreeUffici.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		}
		return ivjTreeUffici;
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	private void initConnections() {
		getButtonOK().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC1(e);
			}
		});
		getButtonAnnulla().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Hides the dialog without touching pathScelto, so visualizza returns the null it
				// set.
				setVisible(false);
			}
		});
		// il doppio click su un ufficio equivale a OK
		getTreeUffici().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Repeats the leaf check before acting, so a double-click on a region or site only
				// expands or collapses it. The null event is never read by
				// buttonOK_ActionPerformed.
				if (e.getClickCount() == 2 && getTreeUffici().getSelectionPath() != null
						&& getTreeUffici().getSelectionPath().getLastPathComponent() instanceof Ufficio)
					connEtoC1(null);
			}
		});
	}

	private void initialize() {
		try {
			setName("DialogSelezioneUfficio");
			setTitle("Selezione Ufficio");
			setSize(420, 460);
			JPanel pannelloTasti = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			pannelloTasti.add(getButtonOK());
			pannelloTasti.add(getButtonAnnulla());
			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(new JScrollPane(getTreeUffici()), "Center");
			getContentPane().add(pannelloTasti, "South");
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Mostra la dialog e restituisce il percorso dell'ufficio scelto, o null se annullata.
	 */
	public TreePath visualizza() {
		// Cleared on every call, so a choice from an earlier showing is never returned again.
		pathScelto = null;
		setLocationRelativeTo(getParent());
		// For a modal dialog this call blocks until OK or Annulla hides the dialog, and only then
		// is pathScelto read.
		setVisible(true);
		return pathScelto;
	}
}
