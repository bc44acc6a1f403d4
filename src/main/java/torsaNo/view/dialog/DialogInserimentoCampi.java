package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.text.JTextComponent;

import torsaNo.utility.Utility;
import torsaNo.view.beans.TorsaNoBean;

/**
 * Base delle dialog che inseriscono una riga di un PannelloTableGenerale con un campo
 * TorsaNoBean (campo di testo o lista) per colonna. In alto il pannello bordato dei campi,
 * ciascuno con la sua etichetta allineata a destra; sotto, se c'e', la nota sui campi
 * obbligatori; in basso a destra i bottoni OK e Annulla. Il nome di ogni campo e' la chiave
 * della mappa dei valori.
 */
public abstract class DialogInserimentoCampi extends JDialog implements DialogInserimento {

	protected static final String NOTA_OBBLIGATORI = "*I campi contrassegnati con l'asterisco sono obbligatori";

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjPanel = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	private JLabel ivjLabel1 = null;
	// testo della nota sotto il pannello dei campi, null se la dialog non ne ha
	private String nota = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;

	protected DialogInserimentoCampi(Dialog owner) {
		// Modal, so setVisible(true) in visualizza blocks until dispose().
		super(owner, true);
	}

	protected DialogInserimentoCampi(Frame owner) {
		super(owner, true);
	}

	/**
	 * Mette nel pannello ogni campo preceduto dalla sua etichetta.
	 */
	protected void aggiungiCampi(JPanel pannello) {
		// getCampi is called on each pass, so it must keep returning the same components.
		for (int i = 0; i < getCampi().length; i++) {
			pannello.add(creaEtichetta(i));
			pannello.add(getCampi()[i]);
		}
	}

	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		tastoPremuto = 1;
		this.dispose();
	}

	/**
	 * Si ferma al primo campo obbligatorio non valorizzato o non corretto, o facoltativo
	 * valorizzato e non corretto, poi ai controlli propri della dialog.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		for (int i = 0; i < getCampi().length; i++) {
			TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
			// A required field fails when empty or incorrect. An optional field fails only when
			// filled in and incorrect.
			if (campo.isObbligatorio() ? !campo.isValorizzato() || !campo.isCorretto() : campo.isValorizzato() && !campo.isCorretto()) {
				Utility.showWarningMessageDialog(this, "E' necessario impostare correttamente il campo '" + getDescrizioneCampo(i) + "'");
				return;
			}
		}
		// Runs only once every field has passed its own check.
		if (!controllaAltriDati())
			return;
		tastoPremuto = 0;
		this.dispose();
	}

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

	/**
	 * Controlli propri della dialog, dopo quelli dei singoli campi: se qualcosa non va avvisa e
	 * restituisce false.
	 */
	protected boolean controllaAltriDati() {
		return true;
	}

	/**
	 * L'etichetta del campo con la sua descrizione, a sinistra del campo, allineata a destra e
	 * rosso scuro se il campo e' obbligatorio.
	 */
	protected JLabel creaEtichetta(int indice) {
		TorsaNoBean campo = (TorsaNoBean) getCampi()[indice];
		JLabel label = new JLabel(campo.getDescrizione());
		label.setName("Label" + getNomeCampo(indice));
		label.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
		label.setForeground(campo.isObbligatorio() ? new Color(132, 0, 0) : Color.black);
		label.setHorizontalAlignment(JLabel.RIGHT);
		// The label ends 7 px left of its field and sits 3 px lower to centre 14 px on a 20 px
		// field. For a field at x 142 the label spans 5 to 135.
		label.setBounds(getCampi()[indice].getX() - 137, getCampi()[indice].getY() + 3, 130, 14);
		return label;
	}

	private JButton getButtonAnnulla() {
		if (ivjButtonAnnulla == null) {
			try {
				ivjButtonAnnulla = new JButton("Annulla");
				ivjButtonAnnulla.setName("ButtonAnnulla");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonAnnulla;
	}

	private JButton getButtonOK() {
		if (ivjButtonOK == null) {
			try {
				ivjButtonOK = new JButton("OK");
				ivjButtonOK.setName("ButtonOK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}

	/**
	 * I campi nell'ordine delle colonne della tabella, ognuno con nome, descrizione e limiti
	 * gia' impostati.
	 */
	protected abstract JComponent[] getCampi();

	public String getDescrizioneCampo(int indice) {
		String descrizione = ((TorsaNoBean) getCampi()[indice]).getDescrizione();
		// toglie il " *" dei campi obbligatori
		return descrizione.endsWith(" *") ? descrizione.substring(0, descrizione.length() - 2) : descrizione;
	}

	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(null);
				ivjJDialogContentPane.add(getPanel(), getPanel().getName());
				// nota must already be set, which initialize does before calling setContentPane.
				if (nota != null)
					ivjJDialogContentPane.add(getLabel1(), getLabel1().getName());
				ivjJDialogContentPane.add(getButtonOK(), getButtonOK().getName());
				ivjJDialogContentPane.add(getButtonAnnulla(), getButtonAnnulla().getName());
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
				ivjLabel1.setText(nota);
				ivjLabel1.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	public String getNomeCampo(int indice) {
		return getCampi()[indice].getName();
	}

	public int getNumeroCampi() {
		return getCampi().length;
	}

	private JPanel getPanel() {
		if (ivjPanel == null) {
			try {
				ivjPanel = new JPanel();
				ivjPanel.setName("Panel");
				ivjPanel.setBorder(new EtchedBorder());
				ivjPanel.setLayout(null);
				// This calls the subclass's getCampi. initialize must therefore run from the
				// subclass constructor body; from a superclass constructor, the subclass field
				// initializers would later reset the fields to null.
				aggiungiCampi(ivjPanel);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel;
	}

	/**
	 * Testo del campo o voce selezionata della lista; "" se non c'e'.
	 */
	protected String getValore(JComponent campo) {
		if (campo instanceof JComboBox)
			return ((JComboBox) campo).getSelectedItem() == null ? "" : (String) ((JComboBox) campo).getSelectedItem();
		// Text is trimmed, so a field holding only spaces reads as "".
		return ((JTextComponent) campo).getText().trim();
	}

	/**
	 * I valori immessi per nome del campo.
	 */
	protected HashMap getValori() {
		HashMap valori = new HashMap();
		for (int i = 0; i < getCampi().length; i++)
			valori.put(getNomeCampo(i), getValore(getCampi()[i]));
		return valori;
	}

	protected void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	protected void initConnections() {
		getButtonAnnulla().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC1(e);
			}
		});
		getButtonOK().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC2(e);
			}
		});
	}

	/**
	 * Costruisce la finestra, non ridimensionabile, di nome e dimensioni date: il pannello dei
	 * campi nei limiti pannello, la nota all'altezza yNota (nessuna se null) e in basso a destra,
	 * all'altezza yBottoni, i bottoni OK e Annulla. Le sottoclassi la chiamano dal costruttore,
	 * quando i loro campi sono gia' inizializzati.
	 */
	protected void initialize(String nome, int larghezza, int altezza, Rectangle pannello, String nota, int yNota, int yBottoni) {
		try {
			setName(nome);
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(larghezza, altezza);
			setResizable(false);
			this.nota = nota;
			getPanel().setBounds(pannello);
			if (nota != null)
				getLabel1().setBounds(8, yNota, 476, 14);
			// For width 494, OK spans 290 to 375 and Annulla 388 to 473, leaving a 21 px right
			// margin.
			getButtonOK().setBounds(larghezza - 204, yBottoni, 85, 25);
			getButtonAnnulla().setBounds(larghezza - 106, yBottoni, 85, 25);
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
	 * Imposta i campi con i valori per nome: le liste restano senza voce scelta e i campi di
	 * testo vuoti dove il valore manca.
	 */
	protected void setValori(HashMap valoriIniziali) {
		for (int i = 0; i < getCampi().length; i++) {
			String valore = valoriIniziali == null ? null : (String) valoriIniziali.get(getNomeCampo(i));
			if (getCampi()[i] instanceof JComboBox) {
				((JComboBox) getCampi()[i]).setSelectedIndex(-1);
				((JComboBox) getCampi()[i]).setSelectedItem(valore);
			} else
				((JTextComponent) getCampi()[i]).setText(valore == null ? "" : valore);
		}
	}

	/**
	 * Mostra la dialog, vuota o con i valori iniziali, e restituisce i valori immessi per nome
	 * del campo; null se la dialog viene annullata o chiusa.
	 */
	public HashMap visualizza(HashMap valoriIniziali) {
		this.setLocationRelativeTo(getParent());
		setValori(valoriIniziali);
		// Reset so that an earlier OK does not carry over when the dialog is reused.
		tastoPremuto = 1;
		// Blocks until OK or Annulla disposes the dialog, or it is closed.
		this.setVisible(true);
		if (tastoPremuto == 0)
			return getValori();
		return null;
	}
}
