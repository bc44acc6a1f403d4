/*
 * Modal dialog that edits one row of another party through a PannelloDati, using the panel's field
 * order for the row's keys. visualizza loads the row into the panel by field name, then shows the
 * dialog, which blocks until it is disposed. The OK and Annulla handlers record the button pressed
 * in tastoPremuto before disposing, and visualizza reads it afterwards. On OK it returns a map
 * from each field's component name to the value the panel reports for it.
 */
package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import torsaNo.utility.Utility;
import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloDati;

/**
 * Dialog per l'inserimento o la modifica di un altro soggetto (attore, convenuto, custode, terzo
 * pignorato): i campi sono quelli di PannelloDati, tutti i principali obbligatori, e la riga ha le
 * colonne nell'ordine dei campi di PannelloDati.
 */
public class DialogDati extends JDialog implements DialogInserimento {

	private JPanel ivjJDialogContentPane = null;
	private PannelloDati ivjDati = null;
	private JLabel ivjLabel1 = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;
	/**
	 * Read by getDati when the panel is built, so it must be assigned before initialize runs.
	 */
	private String tipoSoggetto = "";
	private String nomeSistema = "";

	public DialogDati(TorsaNo owner, String titolo, String tipoSoggetto, String nomeSistema) {
		// Modal, so show in visualizza returns only after a button handler or the window close
		// disposes the dialog.
		super(owner, true);
		this.tipoSoggetto = tipoSoggetto;
		this.nomeSistema = nomeSistema;
		// Called after the two fields are stored; otherwise getDati would build the panel with the
		// empty initial strings.
		initialize();
		setTitolo(titolo);
	}

	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		// Leaves 1 so visualizza returns null.
		tastoPremuto = 1;
		this.dispose();
	}

	/**
	 * Si ferma al primo campo obbligatorio vuoto o errato, con il messaggio dei pannelli.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		// The dialog stays open on the first error and tastoPremuto keeps its value, so the user
		// can correct it and press OK again.
		if (getDati().hasErrore()) {
			Utility.showWarningMessageDialog(this, getDati().getErrore());
			return;
		}
		tastoPremuto = 0;
		this.dispose();
	}

	/**
	 * An exception thrown by the handler is only printed, so the dialog stays open and
	 * tastoPremuto is unchanged.
	 */
	private void connEtoC1(ActionEvent evento) {
		try {
			this.buttonAnnulla_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent evento) {
		try {
			this.buttonOK_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	private JButton getButtonAnnulla() {
		if (ivjButtonAnnulla == null) {
			try {
				ivjButtonAnnulla = new JButton();
				ivjButtonAnnulla.setName("ButtonAnnulla");
				ivjButtonAnnulla.setText("Annulla");
				ivjButtonAnnulla.setBounds(573, 305, 95, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonAnnulla;
	}

	private JButton getButtonOK() {
		if (ivjButtonOK == null) {
			try {
				ivjButtonOK = new JButton();
				ivjButtonOK.setName("ButtonOK");
				ivjButtonOK.setText("OK");
				ivjButtonOK.setBounds(470, 305, 95, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}

	/**
	 * I campi della parte: la dialog e' per un soggetto da aggiungere, quindi sono obbligatori
	 * anche per custodi e terzi pignorati.
	 */
	private PannelloDati getDati() {
		if (ivjDati == null) {
			try {
				ivjDati = new PannelloDati(tipoSoggetto, nomeSistema);
				ivjDati.setName("Dati");
				ivjDati.setBounds(8, 8, 660, 265);
				ivjDati.setTipo(tipoSoggetto, "");
				// Makes the main fields mandatory for every party type, custodians and third
				// parties included.
				ivjDati.setObbligatorio(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDati;
	}

	public String getDescrizioneCampo(int indice) {
		return getDati().getDescrizioneCampo(indice);
	}

	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(null);
				getJDialogContentPane().add(getDati(), getDati().getName());
				getJDialogContentPane().add(getLabel1(), getLabel1().getName());
				getJDialogContentPane().add(getButtonOK(), getButtonOK().getName());
				getJDialogContentPane().add(getButtonAnnulla(), getButtonAnnulla().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	private JLabel getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new JLabel();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new Font("Arial", Font.ITALIC, 12));
				ivjLabel1.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel1.setBounds(8, 280, 476, 14);
				ivjLabel1.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	public String getNomeCampo(int indice) {
		// The component's name is the map key, so renaming a panel field changes the key in every
		// saved row.
		return ((JComponent) getDati().getCampo(indice)).getName();
	}

	public int getNumeroCampi() {
		return getDati().getNumeroCampi();
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	private void initConnections() throws Exception {
		getButtonOK().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				connEtoC2(e);
			}
		});
		getButtonAnnulla().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				connEtoC1(e);
			}
		});
	}

	private void initialize() {
		try {
			setName("DialogDati");
			// Closing the window skips both handlers, leaving tastoPremuto at 1, so visualizza
			// returns null just as with Annulla.
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(684, 370);
			setResizable(false);
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public void setTitolo(String titolo) {
		this.setTitle(titolo);
	}

	/**
	 * Mostra la dialog con i valori della riga (vuota con null) e restituisce i valori immessi per
	 * nome di campo, o null se l'utente annulla o chiude la finestra.
	 */
	public HashMap visualizza(HashMap valoriIniziali) {
		this.setLocationRelativeTo(getParent());
		String[] valori = null;
		// With no row the panel receives null; a key missing from the map gives a null entry for
		// that field.
		if (valoriIniziali != null) {
			valori = new String[getNumeroCampi()];
			for (int i = 0; i < valori.length; i++)
				valori[i] = (String) valoriIniziali.get(getNomeCampo(i));
		}
		getDati().setValori(valori);

		// Reset before each show because the dialog can be shown again, and an earlier OK would
		// otherwise leave 0 and return values after a close.
		tastoPremuto = 1;
		this.show();

		if (tastoPremuto == 0) {
			HashMap hm = new HashMap();
			// Each index of the array returned by the panel is paired with getNomeCampo of the
			// same index, so the panel must return its values in its field order.
			valori = getDati().getValori();
			for (int i = 0; i < valori.length; i++)
				hm.put(getNomeCampo(i), valori[i]);
			return hm;
		}
		return null;
	}
}
