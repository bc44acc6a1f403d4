package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import torsaNo.utility.Utility;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.AbstractTextField;
import torsaNo.view.beans.CodiceFiscaleTextField;
import torsaNo.view.beans.NomeCognomeTextField;

/**
 * Dialog per l'inserimento di un altro creditore: cognome o denominazione, nome e codice fiscale,
 * gli stessi campi del pannello del creditore.
 */
public class DialogCreditori extends JDialog implements DialogInserimento {

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjPanel = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	private JLabel ivjLabel1 = null;
	private AbstractTextField[] ivjCampi = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;

	public DialogCreditori(TorsaNo owner, String titolo) {
		super(owner, true);
		initialize();
		setTitolo(titolo);
	}

	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		tastoPremuto = 1;
		this.dispose();
	}

	/**
	 * Si ferma al primo campo obbligatorio non valorizzato o al primo campo valorizzato non
	 * corretto.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		for (int i = 0; i < getNumeroCampi(); i++) {
			AbstractTextField campo = getCampi()[i];
			if ((campo.isObbligatorio() && !campo.isValorizzato()) || (campo.isValorizzato() && !campo.isCorretto())) {
				Utility.showWarningMessageDialog(this, "E' necessario impostare correttamente il campo '" + getDescrizioneCampo(i) + "'");
				return;
			}
		}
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

	private JButton getButtonAnnulla() {
		if (ivjButtonAnnulla == null) {
			ivjButtonAnnulla = new JButton("Annulla");
			ivjButtonAnnulla.setName("ButtonAnnulla");
			ivjButtonAnnulla.setBounds(388, 150, 85, 25);
		}
		return ivjButtonAnnulla;
	}

	private JButton getButtonOK() {
		if (ivjButtonOK == null) {
			ivjButtonOK = new JButton("OK");
			ivjButtonOK.setName("ButtonOK");
			ivjButtonOK.setBounds(290, 150, 85, 25);
		}
		return ivjButtonOK;
	}

	/**
	 * I campi nell'ordine delle colonne della tabella degli altri creditori: cognome o
	 * denominazione, nome, codice fiscale.
	 */
	private AbstractTextField[] getCampi() {
		if (ivjCampi == null) {
			ivjCampi = new AbstractTextField[] { new NomeCognomeTextField(), new NomeCognomeTextField(), new CodiceFiscaleTextField() };
			String[] nomi = { "CognomeDenominazione", "Nome", "CodiceFiscale" };
			String[] descrizioni = { "Cognome / Denominazione", "Nome", "Codice fiscale" };
			boolean[] obbligatori = { true, false, true };
			int[] larghezze = { 260, 260, 154 };
			for (int i = 0; i < ivjCampi.length; i++) {
				ivjCampi[i].setName(nomi[i]);
				ivjCampi[i].setBounds(205, 9 + i * 26, larghezze[i], 20);
				ivjCampi[i].setObbligatorio(obbligatori[i]);
				ivjCampi[i].setDescrizione(descrizioni[i]);
			}
		}
		return ivjCampi;
	}

	public String getDescrizioneCampo(int indice) {
		String descrizione = getCampi()[indice].getDescrizione();
		// toglie il " *" dei campi obbligatori
		return getCampi()[indice].isObbligatorio() ? descrizione.substring(0, descrizione.length() - 2) : descrizione;
	}

	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(null);
			ivjJDialogContentPane.add(getPanel());
			ivjJDialogContentPane.add(getLabel1());
			ivjJDialogContentPane.add(getButtonOK());
			ivjJDialogContentPane.add(getButtonAnnulla());
		}
		return ivjJDialogContentPane;
	}

	private JLabel getLabel1() {
		if (ivjLabel1 == null) {
			ivjLabel1 = new JLabel("*I campi contrassegnati con l'asterisco sono obbligatori");
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("Arial", 2, 12));
			ivjLabel1.setForeground(Color.black);
			ivjLabel1.setBounds(8, 122, 476, 14);
		}
		return ivjLabel1;
	}

	public String getNomeCampo(int indice) {
		return getCampi()[indice].getName();
	}

	public int getNumeroCampi() {
		return 3;
	}

	private JPanel getPanel() {
		if (ivjPanel == null) {
			ivjPanel = new JPanel();
			ivjPanel.setName("Panel");
			ivjPanel.setBorder(new EtchedBorder());
			ivjPanel.setLayout(null);
			ivjPanel.setBounds(8, 8, 476, 90);
			for (int i = 0; i < getNumeroCampi(); i++) {
				JLabel label = new JLabel(getCampi()[i].getDescrizione());
				label.setName("Label" + getCampi()[i].getName());
				label.setFont(new java.awt.Font("Arial", 3, 12));
				label.setForeground(getCampi()[i].isObbligatorio() ? new Color(132, 0, 0) : Color.black);
				label.setHorizontalAlignment(JLabel.RIGHT);
				label.setBounds(5, 12 + i * 26, 195, 14);
				ivjPanel.add(label);
				ivjPanel.add(getCampi()[i]);
			}
		}
		return ivjPanel;
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	private void initConnections() {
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

	private void initialize() {
		try {
			setName("DialogCreditori");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(494, 215);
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
	 * Mostra la dialog, vuota o con i valori iniziali, e restituisce i valori immessi per nome
	 * del campo; null se la dialog viene annullata o chiusa.
	 */
	public HashMap visualizza(HashMap valoriIniziali) {
		this.setLocationRelativeTo(getParent());
		for (int i = 0; i < getNumeroCampi(); i++)
			getCampi()[i].setText(valoriIniziali == null ? "" : (String) valoriIniziali.get(getNomeCampo(i)));
		tastoPremuto = 1;
		this.setVisible(true);
		if (tastoPremuto == 0) {
			HashMap valori = new HashMap();
			for (int i = 0; i < getNumeroCampi(); i++)
				valori.put(getNomeCampo(i), getCampi()[i].getText().trim());
			return valori;
		}
		return null;
	}
}
