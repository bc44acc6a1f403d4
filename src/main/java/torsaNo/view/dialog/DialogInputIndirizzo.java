package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import libreria.model.AlfanumericUppercaseDocument;
import libreria.model.NumericDocument;

import torsaNo.utility.Utility;
import torsaNo.view.beans.MyTextField;

/**
 * Dialog per l'inserimento di un indirizzo dell'avvocato: descrizione, cap, citta' e provincia.
 */
public class DialogInputIndirizzo extends JDialog implements DialogInserimento {

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjPanel = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	private MyTextField[] ivjCampi = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;

	public DialogInputIndirizzo(DialogModificaDatiPersonali owner) {
		super(owner, true);
		initialize();
	}

	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		tastoPremuto = 1;
		this.dispose();
	}

	/**
	 * Si ferma al primo campo non valorizzato o non corretto.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		for (int i = 0; i < getNumeroCampi(); i++) {
			if (!getCampi()[i].isValorizzato() || !getCampi()[i].isCorretto()) {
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
			ivjButtonAnnulla.setBounds(388, 140, 85, 25);
		}
		return ivjButtonAnnulla;
	}

	private JButton getButtonOK() {
		if (ivjButtonOK == null) {
			ivjButtonOK = new JButton("OK");
			ivjButtonOK.setName("ButtonOK");
			ivjButtonOK.setBounds(290, 140, 85, 25);
		}
		return ivjButtonOK;
	}

	/**
	 * I campi nell'ordine delle colonne della tabella degli indirizzi: descrizione, cap, citta',
	 * provincia.
	 */
	private MyTextField[] getCampi() {
		if (ivjCampi == null) {
			NumericDocument cap = new NumericDocument();
			cap.setNumeroMinimoCaratteri(5);
			cap.setNumeroMassimoCaratteri(5);
			AlfanumericUppercaseDocument provincia = new AlfanumericUppercaseDocument();
			provincia.setNumeroMinimoCaratteri(2);
			provincia.setNumeroMassimoCaratteri(2);
			ivjCampi = new MyTextField[] { new MyTextField(), new MyTextField(cap), new MyTextField(), new MyTextField(provincia) };
			String[] nomi = { "Descrizione", "Cap", "Citta", "Provincia" };
			String[] descrizioni = { "Indirizzo", "CAP", "Citta'", "Provincia" };
			int[] larghezze = { 316, 60, 316, 40 };
			for (int i = 0; i < ivjCampi.length; i++) {
				ivjCampi[i].setName(nomi[i]);
				ivjCampi[i].setBounds(142, 9 + i * 26, larghezze[i], 20);
				ivjCampi[i].setObbligatorio(true);
				ivjCampi[i].setDescrizione(descrizioni[i]);
			}
		}
		return ivjCampi;
	}

	public String getDescrizioneCampo(int indice) {
		String descrizione = getCampi()[indice].getDescrizione();
		// toglie il " *" dei campi obbligatori
		return descrizione.substring(0, descrizione.length() - 2);
	}

	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(null);
			ivjJDialogContentPane.add(getPanel());
			ivjJDialogContentPane.add(getButtonOK());
			ivjJDialogContentPane.add(getButtonAnnulla());
		}
		return ivjJDialogContentPane;
	}

	public String getNomeCampo(int indice) {
		return getCampi()[indice].getName();
	}

	public int getNumeroCampi() {
		return 4;
	}

	private JPanel getPanel() {
		if (ivjPanel == null) {
			ivjPanel = new JPanel();
			ivjPanel.setName("Panel");
			ivjPanel.setBorder(new EtchedBorder());
			ivjPanel.setLayout(null);
			ivjPanel.setBounds(8, 8, 476, 116);
			for (int i = 0; i < getNumeroCampi(); i++) {
				JLabel label = new JLabel(getCampi()[i].getDescrizione());
				label.setName("Label" + getCampi()[i].getName());
				label.setFont(new java.awt.Font("Arial", 3, 12));
				label.setForeground(new Color(112, 0, 0));
				label.setHorizontalAlignment(JLabel.RIGHT);
				label.setBounds(5, 12 + i * 26, 130, 14);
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
			setName("DialogInputIndirizzo");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setTitle("Indirizzo");
			setSize(494, 205);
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
