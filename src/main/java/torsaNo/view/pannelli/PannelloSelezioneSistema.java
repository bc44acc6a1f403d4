/*
 * Builds a panel that shows the stored Avvocato record in read-only fields, lets the user replace
 * it through DialogModificaDatiPersonali, and offers five radio buttons that choose the kind of
 * note. getNomeSistema maps the chosen button to a system code, and getClassePannelloSuccessivo
 * maps that code to the class of the next panel. Components are created lazily by their getters
 * and placed at absolute positions during initialize, which also wires listeners that copy each
 * field's descrizione into the label beside it. Callers run inizializza after construction to load
 * DatiAvvocato.xml, creating it if absent. getCampo and getNumeroCampi expose the dialog's fields
 * plus the office selector as one indexed list.
 */
package torsaNo.view.pannelli;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import torsaNo.avvocato.Avvocato;
import torsaNo.avvocato.FileDatiAvvocato;
import torsaNo.avvocato.Indirizzo;
import torsaNo.utility.Utility;
import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTable;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.dialog.DialogModificaDatiPersonali;
import torsaNo.view.pannelli.apc.PannelloConcorsuali;

/**
 * A PannelloTorsaNo with no previous panel, whose title is "DATI DEL LEGALE" and whose successor
 * depends on the selected radio button.
 */
public class PannelloSelezioneSistema
	extends PannelloTorsaNo
{
	/**
	 * Component names passed to setName; each add(component, name) call in this class also
	 * registers the component under that same name.
	 */
	public static final String COGNOME_AVVOCATO				= "CognomeAvvocato";
	public static final String NOME_AVVOCATO					= "NomeAvvocato";
	public static final String AVVOCATO								= "Avvocato";
	public static final String CODICE_FISCALE					= "CodiceFiscale";
	public static final String NUMERO_ISCRIZIONE_ALBO 	= "NumeroIscrizioneAlbo";
	public static final String CODICE_IDENTIFICATIVO	= "CodiceIdentificativo";
	public static final String INDIRIZZO							= "Indirizzo";
	private JButton	ivjButtonImpostaDati	= null;
	private JLabel	ivjLabelAvvocato	= null;
	private JLabel	ivjLabelCodiceFiscale	= null;
	private JLabel	ivjLabelCodiceIdentificativo	= null;
	private JLabel	ivjLabelDomicilio	= null;
	private JLabel	ivjLabelNumeroIscrizioneAlbo	= null;
	private JLabel ivjLabelUfficioIscrizione = null;
	private JRadioButton ivjRadioButton = null;
	private JRadioButton ivjRadioButtonLavoro = null;
	private JRadioButton ivjRadioButtonVolontaria = null;
	
	private JRadioButton ivjRadioButtonEsecuzioni = null;
	private JRadioButton ivjRadioButtonConcorsuali = null;
	/**
	 * Shared by the five note-type radio buttons so at most one of them is selected at a time;
	 * each button getter adds its own button here.
	 */
	ButtonGroup bg = new ButtonGroup();
	private MyTextField ivjAvvocato = null;
	private MyTextField ivjCodiceFiscale = null;
	private MyTextField ivjNumeroIscrizioneAlbo = null;
	private MyTextField ivjCodiceIdentificativo = null;
	private JPanel ivjPanelDatiPersonali = null;
	private MyTextField ivjIndirizzo = null;
	/**
	 * Created at the very end of initialize, so getCampo, getNumeroCampi and setDatiAvvocato work
	 * only on a fully constructed panel.
	 */
	private DialogModificaDatiPersonali dialogModificaDatiPersonali = null;
	/**
	 * Record currently shown in the fields; replaced by setDatiAvvocato or by a confirmed edit in
	 * buttonImpostaDati_ActionPerformed.
	 */
	private Avvocato avvocato = null;
	public static final String INDIRIZZI					  			= "Indirizzi";
	public static final String UFFICIO_ISCRIZIONE  					= "UfficioIscrizione";
	private PannelloSelezioneUfficio ivjUfficioIscrizione = null;
	/**
	 * One re-entry guard per label/field pair: while a pair is copying in one direction, the
	 * property change it causes cannot trigger the copy back the other way.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;
	private boolean ivjConnPtoP3Aligning = false;
	private boolean ivjConnPtoP4Aligning = false;
	private boolean ivjConnPtoP5Aligning = false;
	private boolean ivjConnPtoP6Aligning = false;
/**
 * Every constructor passes its arguments to PannelloTorsaNo and then builds the components; the
 * no-argument form is the one used by main.
 */
public PannelloSelezioneSistema() {
	super();
	initialize();
}
public PannelloSelezioneSistema(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloSelezioneSistema(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloSelezioneSistema(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Opens the edit dialog seeded with the current record; a null result leaves everything unchanged,
 * otherwise the new record is shown and then handed to FileDatiAvvocato.
 */
public void buttonImpostaDati_ActionPerformed(ActionEvent actionEvent) {
	Avvocato temp = dialogModificaDatiPersonali.visualizza(avvocato);
	if (temp != null) {
		avvocato = temp;
		impostaDatiAvvocato(avvocato);
		// Same relative file name that inizializza reads, so the edit is what the next inizializza
		// loads back.
		FileDatiAvvocato fileDatiAvvocato = new FileDatiAvvocato("DatiAvvocato.xml");
		fileDatiAvvocato.setAvvocato(avvocato);
	}
}
/**
 * Runs the button handler so that any Throwable, including errors from the dialog or the file
 * write, is printed by handleException instead of reaching the Swing event dispatch.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		buttonImpostaDati_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Copies the label's text back into the office selector's descrizione; the flag stops the
 * resulting "descrizione" change from calling connPtoP1SetTarget, which would set the same text
 * again and loop.
 */
private void connPtoP1SetSource() {
	try {
		if (!ivjConnPtoP1Aligning) {
			ivjConnPtoP1Aligning = true;
			getUfficioIscrizione().setDescrizione(getLabelUfficioIscrizione().getText());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		// Resets the guard on failure too, otherwise this pair would stay locked and never sync
		// again.
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Copies the office selector's descrizione into its label; called on every "descrizione" change
 * and once from initConnections to replace the placeholder text.
 */
private void connPtoP1SetTarget() {
	try {
		if (!ivjConnPtoP1Aligning) {
			ivjConnPtoP1Aligning = true;
			getLabelUfficioIscrizione().setText(getUfficioIscrizione().getDescrizione());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Pairs 2 to 6 follow the same scheme as pair 1: 2 links the Avvocato field to LabelAvvocato, 3
 * the address field to LabelDomicilio, 4 the codice fiscale, 5 the numero iscrizione albo and 6
 * the codice identificativo, each field with its matching label.
 */
private void connPtoP2SetSource() {
	try {
		if (!ivjConnPtoP2Aligning) {
			ivjConnPtoP2Aligning = true;
			getAvvocato().setDescrizione(getLabelAvvocato().getText());
			ivjConnPtoP2Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP2Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP2SetTarget() {
	try {
		if (!ivjConnPtoP2Aligning) {
			ivjConnPtoP2Aligning = true;
			getLabelAvvocato().setText(getAvvocato().getDescrizione());
			ivjConnPtoP2Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP2Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP3SetSource() {
	try {
		if (!ivjConnPtoP3Aligning) {
			ivjConnPtoP3Aligning = true;
			getIndirizzo().setDescrizione(getLabelDomicilio().getText());
			ivjConnPtoP3Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP3Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP3SetTarget() {
	try {
		if (!ivjConnPtoP3Aligning) {
			ivjConnPtoP3Aligning = true;
			getLabelDomicilio().setText(getIndirizzo().getDescrizione());
			ivjConnPtoP3Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP3Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP4SetSource() {
	try {
		if (!ivjConnPtoP4Aligning) {
			ivjConnPtoP4Aligning = true;
			getCodiceFiscale().setDescrizione(getLabelCodiceFiscale().getText());
			ivjConnPtoP4Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP4Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP4SetTarget() {
	try {
		if (!ivjConnPtoP4Aligning) {
			ivjConnPtoP4Aligning = true;
			getLabelCodiceFiscale().setText(getCodiceFiscale().getDescrizione());
			ivjConnPtoP4Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP4Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP5SetSource() {
	try {
		if (!ivjConnPtoP5Aligning) {
			ivjConnPtoP5Aligning = true;
			getNumeroIscrizioneAlbo().setDescrizione(getLabelNumeroIscrizioneAlbo().getText());
			ivjConnPtoP5Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP5Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP5SetTarget() {
	try {
		if (!ivjConnPtoP5Aligning) {
			ivjConnPtoP5Aligning = true;
			getLabelNumeroIscrizioneAlbo().setText(getNumeroIscrizioneAlbo().getDescrizione());
			ivjConnPtoP5Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP5Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP6SetSource() {
	try {
		if (!ivjConnPtoP6Aligning) {
			ivjConnPtoP6Aligning = true;
			getCodiceIdentificativo().setDescrizione(getLabelCodiceIdentificativo().getText());
			ivjConnPtoP6Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP6Aligning = false;
		handleException(ivjExc);
	}
}
private void connPtoP6SetTarget() {
	try {
		if (!ivjConnPtoP6Aligning) {
			ivjConnPtoP6Aligning = true;
			getLabelCodiceIdentificativo().setText(getCodiceIdentificativo().getDescrizione());
			ivjConnPtoP6Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP6Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Lazily builds the read-only field holding "cognome nome"; its descrizione "Avvocato:" reaches
 * LabelAvvocato through pair 2, and a failure is only printed, leaving the field null.
 */
private MyTextField getAvvocato() {
	if (ivjAvvocato == null) {
		try {
			ivjAvvocato = new MyTextField();
			ivjAvvocato.setName(AVVOCATO);
			ivjAvvocato.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			// The five data rows sit 24 pixels apart: y = 31, 55, 79, 103 and 127, with labels at
			// x = 14 and fields at x = 160 inside the data panel.
			ivjAvvocato.setBounds(160, 31, 460, 20);
			ivjAvvocato.setEditable(false);
			ivjAvvocato.setDescrizione("Avvocato:");
			ivjAvvocato.setObbligatorio(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAvvocato;
}
/**
 * Builds the button that opens the personal data dialog; its listener is attached in
 * initConnections, not here.
 */
private JButton getButtonImpostaDati() {
	if (ivjButtonImpostaDati == null) {
		try {
			ivjButtonImpostaDati = new JButton();
			ivjButtonImpostaDati.setName("ButtonImpostaDati");
			ivjButtonImpostaDati.setToolTipText("Inserisci dati personali");
			ivjButtonImpostaDati.setText("Inserisci dati personali");
			ivjButtonImpostaDati.setBounds(10, 0, 200, 26);
			try {
				// The field is already assigned, so this nested getter call returns it without
				// recursing further; if the image cannot be loaded the exception is swallowed and
				// the button shows text only.
				getButtonImpostaDati().setIcon(Utility.getImmagine("ImpostaDati.gif"));
			} catch (Exception e) {
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonImpostaDati;
}
/**
 * Restituisce il campo di indice indicato.
 */
public Object getCampo(int indice) {
	// Indices below the dialog's field count go to the dialog; the next index is the office
	// selector. With 5 dialog fields, indices 0 to 4 are dialog fields, 5 is the selector and 6 or
	// more gives null.
	if (indice < dialogModificaDatiPersonali.getNumeroCampi()) {
		return dialogModificaDatiPersonali.getCampo(indice);
	} else if (indice == dialogModificaDatiPersonali.getNumeroCampi()) {
		return getUfficioIscrizione();
	}
	return null;
}

/**
 * Restituisce la classe del pannello successivo di questo pannello.
 *
 */
public Class getClassePannelloSuccessivo() {
	// Any code other than "APC", including the empty string returned when no button is selected,
	// leads to PannelloEstremiAttoIntroduttivo.
	String nomeSistema = getNomeSistema();
	// Reference comparison: it matches because getNomeSistema returns the "APC" literal itself,
	// and Java interns equal string literals.
	if (nomeSistema == "APC") {
		return PannelloConcorsuali.class;
	} else { 
		return PannelloEstremiAttoIntroduttivo.class;
	}
}
private MyTextField getCodiceFiscale() {
	if (ivjCodiceFiscale == null) {
		try {
			ivjCodiceFiscale = new MyTextField();
			ivjCodiceFiscale.setName(CODICE_FISCALE);
			ivjCodiceFiscale.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjCodiceFiscale.setBounds(160, 79, 460, 20);
			ivjCodiceFiscale.setEditable(false);
			ivjCodiceFiscale.setDescrizione("Codice Fiscale:");
			ivjCodiceFiscale.setObbligatorio(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCodiceFiscale;
}
/**
 * This row is built and filled like the others, but initialize hides it together with its label.
 */
private MyTextField getCodiceIdentificativo() {
	if (ivjCodiceIdentificativo == null) {
		try {
			ivjCodiceIdentificativo = new MyTextField();
			ivjCodiceIdentificativo.setName(CODICE_IDENTIFICATIVO);
			ivjCodiceIdentificativo.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjCodiceIdentificativo.setBounds(160, 127, 460, 20);
			ivjCodiceIdentificativo.setEditable(false);
			ivjCodiceIdentificativo.setObbligatorio(false);
			ivjCodiceIdentificativo.setDescrizione("Codice Identificativo:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCodiceIdentificativo;
}
/**
 * Shows the selected address as one line built in impostaDatiAvvocato; its descrizione
 * "Domiciliato in:" feeds LabelDomicilio via pair 3.
 */
private MyTextField getIndirizzo() {
	if (ivjIndirizzo == null) {
		try {
			ivjIndirizzo = new MyTextField();
			ivjIndirizzo.setName(INDIRIZZO);
			ivjIndirizzo.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjIndirizzo.setBounds(160, 55, 460, 20);
			ivjIndirizzo.setEditable(false);
			ivjIndirizzo.setDescrizione("Domiciliato in:");
			ivjIndirizzo.setObbligatorio(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIndirizzo;
}
/**
 * The text set here is a placeholder; the initial connPtoP2SetTarget in initConnections overwrites
 * it with the field's descrizione.
 */
private JLabel getLabelAvvocato() {
	if (ivjLabelAvvocato == null) {
		try {
			ivjLabelAvvocato = new JLabel();
			ivjLabelAvvocato.setName("LabelAvvocato");
			ivjLabelAvvocato.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelAvvocato.setText("LabelAvvocato");
			ivjLabelAvvocato.setBounds(14, 34, 140, 14);
			ivjLabelAvvocato.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelAvvocato;
}
private JLabel getLabelCodiceFiscale() {
	if (ivjLabelCodiceFiscale == null) {
		try {
			ivjLabelCodiceFiscale = new JLabel();
			ivjLabelCodiceFiscale.setName("LabelCodiceFiscale");
			ivjLabelCodiceFiscale.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelCodiceFiscale.setText("LabelCodiceFiscale");
			ivjLabelCodiceFiscale.setBounds(14, 82, 140, 14);
			ivjLabelCodiceFiscale.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelCodiceFiscale;
}
private JLabel getLabelCodiceIdentificativo() {
	if (ivjLabelCodiceIdentificativo == null) {
		try {
			ivjLabelCodiceIdentificativo = new JLabel();
			ivjLabelCodiceIdentificativo.setName("LabelCodiceIdentificativo");
			ivjLabelCodiceIdentificativo.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelCodiceIdentificativo.setText("LabelCodiceIdentificativo");
			ivjLabelCodiceIdentificativo.setBounds(14, 130, 140, 14);
			ivjLabelCodiceIdentificativo.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelCodiceIdentificativo;
}
private JLabel getLabelDomicilio() {
	if (ivjLabelDomicilio == null) {
		try {
			ivjLabelDomicilio = new JLabel();
			ivjLabelDomicilio.setName("LabelDomicilio");
			ivjLabelDomicilio.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelDomicilio.setText("LabelDomicilio");
			ivjLabelDomicilio.setBounds(14, 58, 140, 14);
			ivjLabelDomicilio.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelDomicilio;
}
private JLabel getLabelNumeroIscrizioneAlbo() {
	if (ivjLabelNumeroIscrizioneAlbo == null) {
		try {
			ivjLabelNumeroIscrizioneAlbo = new JLabel();
			ivjLabelNumeroIscrizioneAlbo.setName("LabelNumeroIscrizioneAlbo");
			ivjLabelNumeroIscrizioneAlbo.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelNumeroIscrizioneAlbo.setText("LabelNumeroIscrizioneAlbo");
			ivjLabelNumeroIscrizioneAlbo.setBounds(14, 106, 140, 14);
			ivjLabelNumeroIscrizioneAlbo.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelNumeroIscrizioneAlbo;
}
private JLabel getLabelUfficioIscrizione() {
	if (ivjLabelUfficioIscrizione == null) {
		try {
			ivjLabelUfficioIscrizione = new JLabel();
			ivjLabelUfficioIscrizione.setName("LabelUfficioIscrizione");
			ivjLabelUfficioIscrizione.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelUfficioIscrizione.setText("LabelUfficioIscrizione");
			// Placed outside the data panel, beside the office selector at x = 137, and drawn in
			// the same dark red as the data panel's border title.
			ivjLabelUfficioIscrizione.setBounds(20, 190, 120, 14);
			ivjLabelUfficioIscrizione.setForeground(new java.awt.Color(132,0,0));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelUfficioIscrizione;
}
/**
 * Restituisce il numero di campi del panel: quelli dei dati personali
 * più l'ufficio di iscrizione.
 */
public int getNumeroCampi() {
	// One more than the dialog's count, accounting for the office selector that getCampo returns
	// at index getNumeroCampi() - 1.
	return dialogModificaDatiPersonali.getNumeroCampi() + 1;
}
private MyTextField getNumeroIscrizioneAlbo() {
	if (ivjNumeroIscrizioneAlbo == null) {
		try {
			ivjNumeroIscrizioneAlbo = new MyTextField();
			ivjNumeroIscrizioneAlbo.setName(NUMERO_ISCRIZIONE_ALBO);
			ivjNumeroIscrizioneAlbo.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjNumeroIscrizioneAlbo.setBounds(160, 103, 460, 20);
			ivjNumeroIscrizioneAlbo.setEditable(false);
			ivjNumeroIscrizioneAlbo.setDescrizione("N. Iscrizione Albo:");
			ivjNumeroIscrizioneAlbo.setObbligatorio(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumeroIscrizioneAlbo;
}
/**
 * Absolute-layout box holding the edit button and the five label/field rows, positioned at (20,
 * 20) in the main panel.
 */
private JPanel getPanelDatiPersonali() {
	if (ivjPanelDatiPersonali == null) {
		try {
			ivjPanelDatiPersonali = new JPanel();
			ivjPanelDatiPersonali.setName("PanelDatiPersonali");
			ivjPanelDatiPersonali.setLayout(null);
			ivjPanelDatiPersonali.setBounds(20, 20, 636, 158);
			// These getPanelDatiPersonali calls return the field assigned just above, so they do
			// not rebuild the panel.
			getPanelDatiPersonali().add(getButtonImpostaDati(), getButtonImpostaDati().getName());
			getPanelDatiPersonali().add(getLabelAvvocato(), getLabelAvvocato().getName());
			getPanelDatiPersonali().add(getLabelDomicilio(), getLabelDomicilio().getName());
			getPanelDatiPersonali().add(getLabelCodiceFiscale(), getLabelCodiceFiscale().getName());
			getPanelDatiPersonali().add(getLabelNumeroIscrizioneAlbo(), getLabelNumeroIscrizioneAlbo().getName());
			getPanelDatiPersonali().add(getLabelCodiceIdentificativo(), getLabelCodiceIdentificativo().getName());
			getPanelDatiPersonali().add(getAvvocato(), getAvvocato().getName());
			getPanelDatiPersonali().add(getIndirizzo(), getIndirizzo().getName());
			getPanelDatiPersonali().add(getCodiceFiscale(), getCodiceFiscale().getName());
			getPanelDatiPersonali().add(getNumeroIscrizioneAlbo(), getNumeroIscrizioneAlbo().getName());
			getPanelDatiPersonali().add(getCodiceIdentificativo(), getCodiceIdentificativo().getName());
			// The title is a single space, so the etched frame shows no visible caption but still
			// uses the bold italic dark red title style.
			TitledBorder bordo = new TitledBorder(new EtchedBorder(), " ");
			bordo.setTitleFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			bordo.setTitleColor(new java.awt.Color(132,0,0));
			getPanelDatiPersonali().setBorder(bordo);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelDatiPersonali;
}
/**
 * Restituisce il pannello precedente: null dato che è un pannello senza
 * precedenti.
 */
public PannelloTorsaNo getPannelloPrecedente() {
	// Always null: no panel precedes this one.
	return null;
}
/**
 * All five buttons are marked selected, but ButtonGroup.add clears the flag of a selected button
 * when the group already has a selection. Since initialize builds this button first, it stays
 * selected and becomes the default, giving "SICC" from getNomeSistema.
 */
private JRadioButton getRadioButton() {
	if (ivjRadioButton == null) {
		try {
			ivjRadioButton = new JRadioButton();
			ivjRadioButton.setName("RadioButton");
      ivjRadioButton.setSelected(true);
      ivjRadioButton.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjRadioButton.setText("Nota di Iscrizione a Ruolo Generale degli Affari Civili (causa ordinaria)");
			ivjRadioButton.setBounds(20, 238, 487, 22);
      // The field is already set, so this call just returns it and the button is added to the
      // group exactly once.
      bg.add(getRadioButton());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRadioButton;
}
private JRadioButton getRadioButtonLavoro() {
	if (ivjRadioButtonLavoro == null) {
		try {
			ivjRadioButtonLavoro = new JRadioButton();
			ivjRadioButtonLavoro.setName("RadioButtonLavoro");
      // By the time initialize reaches this getter, bg already holds the first button's selection,
      // so adding this one clears this flag.
      ivjRadioButtonLavoro.setSelected(true);
      ivjRadioButtonLavoro.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjRadioButtonLavoro.setText("Nota di Iscrizione a Ruolo Generale del Diritto del Lavoro");
			ivjRadioButtonLavoro.setBounds(20, 261, 487, 22);
			bg.add(getRadioButtonLavoro());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRadioButtonLavoro;
}
private JRadioButton getRadioButtonVolontaria() {
	if (ivjRadioButtonVolontaria == null) {
		try {
			ivjRadioButtonVolontaria = new JRadioButton();
			ivjRadioButtonVolontaria.setName("RadioButtonVolontaria");
      ivjRadioButtonVolontaria.setSelected(true);
      ivjRadioButtonVolontaria.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjRadioButtonVolontaria.setText("Nota di Iscrizione a Ruolo Generale della Volontaria Giurisdizione");
			ivjRadioButtonVolontaria.setBounds(20, 284, 487, 22);
			bg.add(getRadioButtonVolontaria());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRadioButtonVolontaria;
}

private JRadioButton getRadioButtonEsecuzioni() {
    if (ivjRadioButtonEsecuzioni == null) {
        try {
            ivjRadioButtonEsecuzioni = new JRadioButton();
            ivjRadioButtonEsecuzioni.setName("RadioButtonEsecuzioni");
      ivjRadioButtonEsecuzioni.setSelected(true);
      ivjRadioButtonEsecuzioni.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
      ivjRadioButtonEsecuzioni.setText("Nota di Iscrizione a Ruolo Generale delle Esecuzioni Mobiliari e Immobiliari");
            // Buttons are stacked 23 pixels apart, from y = 238 to y = 330, below the office
            // selector.
            ivjRadioButtonEsecuzioni.setBounds(20, 307, 487, 22);
            bg.add(getRadioButtonEsecuzioni());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjRadioButtonEsecuzioni;
}

private JRadioButton getRadioButtonConcorsuali() {
    if (ivjRadioButtonConcorsuali == null) {
        try {
            ivjRadioButtonConcorsuali = new JRadioButton();
            ivjRadioButtonConcorsuali.setName("RadioButtonConcorsuali");
      ivjRadioButtonConcorsuali.setSelected(true);
      ivjRadioButtonConcorsuali.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
      ivjRadioButtonConcorsuali.setText("Nota di Iscrizione a Ruolo Generale delle Procedure Concorsuali");
            ivjRadioButtonConcorsuali.setBounds(20, 330, 487, 22);
            bg.add(getRadioButtonConcorsuali());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjRadioButtonConcorsuali;
}

/**
 * Restituisce il nome del sistema corrispondente al tipo di nota
 * selezionato.
 *
 */
public String getNomeSistema() {
	// Tests the buttons in group order and returns the code of the first selected one: SICC, SIL,
	// SIVG, SIEC or APC. With no button selected the result stays the empty string.
	String lsNomeSistema = "";
	if (getRadioButton().isSelected()) {
		lsNomeSistema = "SICC";
	}
	else if (getRadioButtonLavoro().isSelected()) {
		lsNomeSistema = "SIL";
	}
	else if (getRadioButtonVolontaria().isSelected()) {
		lsNomeSistema = "SIVG";
	}
	else if (getRadioButtonEsecuzioni().isSelected()) {
		lsNomeSistema = "SIEC";
	}
	else if (getRadioButtonConcorsuali().isSelected()) {
		lsNomeSistema = "APC";
	}
	return lsNomeSistema;
}
/**
 * Restituisce il titolo del pannello.
 */
public String getTitolo() {
	// Fixed title for this panel.
	return "DATI DEL LEGALE";
}
/**
 * Lazily builds the office selector; it is marked obbligatorio and persistent and is the last
 * entry reachable through getCampo.
 */
private PannelloSelezioneUfficio getUfficioIscrizione() {
	if (ivjUfficioIscrizione == null) {
		try {
			ivjUfficioIscrizione = new PannelloSelezioneUfficio();
			ivjUfficioIscrizione.setName("UfficioIscrizione");
			ivjUfficioIscrizione.setDescrizioneCampo("Ufficio di Iscrizione");
			ivjUfficioIscrizione.setLocation(137, 189);
			ivjUfficioIscrizione.setObbligatorio(true);
			ivjUfficioIscrizione.setDescrizione("Ufficio di Iscrizione");
			ivjUfficioIscrizione.setPersistent(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUfficioIscrizione;
}
/**
 * Restituisce il valore di uno dei componenti di questo pannello.
 *
 */
public String getValoreCampo(JComponent campo) {
	// The office selector yields its "Ufficio" value and a PannelloTable the first element of its
	// set values; every other component is read by PannelloTorsaNo.
	if (campo instanceof torsaNo.view.pannelli.PannelloSelezioneUfficio) {
		return ((torsaNo.view.pannelli.PannelloSelezioneUfficio)campo).getValoreCampo("Ufficio");	
	} else if (campo instanceof torsaNo.view.PannelloTable) {
		return ((PannelloTable)campo).getValoreImpostato()[0];	
	} else {
		return super.getValoreCampo(campo);
	}
}
/**
 * Prints a banner and the stack trace to standard output; nothing is rethrown, so callers continue
 * with whatever state the failed step left.
 */
private void handleException(Throwable exception) {
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);

}
private void impostaDatiAvvocato(Avvocato avvocato) {
	// Joins cognome and nome with one space; for the empty record written by inizializza the field
	// shows a single space.
	getAvvocato().setText(avvocato.getCognome() + " " + avvocato.getNome());
	// The selected address parts are joined with single spaces, so descrizione "Via Roma 1", cap
	// "00100", citta "Roma" and provincia "RM" become "Via Roma 1 00100 Roma RM"; four empty parts
	// give three spaces.
	getIndirizzo().setText(avvocato.getIndirizzoSelezionato().getDescrizione() + " " + 
						   avvocato.getIndirizzoSelezionato().getCap() + " " + 
						   avvocato.getIndirizzoSelezionato().getCitta() + " " + 
						   avvocato.getIndirizzoSelezionato().getProvincia());
	getCodiceFiscale().setText(avvocato.getCodiceFiscale());
	getNumeroIscrizioneAlbo().setText(avvocato.getNumeroIscrizioneAlbo());
	getCodiceIdentificativo().setText(avvocato.getCodiceIdentificativo());
}
/**
 * Registers the button listener and, for each of the six label/field pairs, one listener per side:
 * "descrizione" on the field drives SetTarget and "text" on the label drives SetSource.
 */
private void initConnections() throws java.lang.Exception {
	getButtonImpostaDati().addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			connEtoC1(e);
		};
	});
	getUfficioIscrizione().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione")) {
				connPtoP1SetTarget();
			}
		};
	});
	getLabelUfficioIscrizione().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text")) {
				connPtoP1SetSource();
			}
		};
	});
	getAvvocato().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione")) {
				connPtoP2SetTarget();
			}
		};
	});
	getLabelAvvocato().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text")) {
				connPtoP2SetSource();
			}
		};
	});
	getIndirizzo().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione")) {
				connPtoP3SetTarget();
			}
		};
	});
	getLabelDomicilio().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text")) {
				connPtoP3SetSource();
			}
		};
	});
	getCodiceFiscale().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione")) {
				connPtoP4SetTarget();
			}
		};
	});
	getLabelCodiceFiscale().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text")) {
				connPtoP4SetSource();
			}
		};
	});
	getNumeroIscrizioneAlbo().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione")) {
				connPtoP5SetTarget();
			}
		};
	});
	getLabelNumeroIscrizioneAlbo().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text")) {
				connPtoP5SetSource();
			}
		};
	});
	getCodiceIdentificativo().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione")) {
				connPtoP6SetTarget();
			}
		};
	});
	getLabelCodiceIdentificativo().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text")) {
				connPtoP6SetSource();
			}
		};
	});
	// The descrizioni were set in the getters before these listeners existed, so each pair is
	// synchronized once here to put the real captions into the labels.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	connPtoP4SetTarget();
	connPtoP5SetTarget();
	connPtoP6SetTarget();
}
private void initialize() {
	try {
		// Null layout with a fixed 678 by 380 size; every child relies on the bounds set in its
		// getter.
		setName("SelezioneSistema");
		setLayout(null);
		setSize(678, 380);
		add(getPanelDatiPersonali(), getPanelDatiPersonali().getName());
		add(getLabelUfficioIscrizione(), getLabelUfficioIscrizione().getName());
		// Must come before the other radio buttons: the first selected button added to bg keeps
		// the selection, making it the default.
		add(getRadioButton(), getRadioButton().getName());
		add(getRadioButtonLavoro(), getRadioButtonLavoro().getName());
		add(getRadioButtonVolontaria(), getRadioButtonVolontaria().getName());
		        add(getRadioButtonEsecuzioni(),getRadioButtonEsecuzioni().getName());
		add(getRadioButtonConcorsuali(),getRadioButtonConcorsuali().getName());  
		add(getUfficioIscrizione(), getUfficioIscrizione().getName());
		// Runs after all components are added so every getter used in the wiring returns the
		// instance already on screen.
		initConnections();
		// Only the labels and fields are hidden; they are still filled by impostaDatiAvvocato and
		// still linked by pairs 5 and 6.
		getLabelCodiceIdentificativo().setVisible(false);
		getLabelNumeroIscrizioneAlbo().setVisible(false);

		getCodiceIdentificativo().setVisible(false);
		getNumeroIscrizioneAlbo().setVisible(false);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try block, so the dialog is created even if building the layout failed; owner is
	// the field inherited from PannelloTorsaNo.
	dialogModificaDatiPersonali = new DialogModificaDatiPersonali(owner, true); 
}
/**
 * Carica i dati dell'avvocato dal file, creandolo vuoto se non esiste.
 *
 */
public void inizializza() {
	try {
		// Relative path, resolved against the process working directory, shared with
		// buttonImpostaDati_ActionPerformed.
		File fileDatiAvvocato = new File("DatiAvvocato.xml");
		if (!fileDatiAvvocato.exists()) {
			// The warning is shown before the file is created, so it appears only on a run that
			// finds no file.
			Utility.showWarningMessageDialog(this, "I Dati Personali non sono mai stati valorizzati o non risultano completi.\nPer l'utilizzo del sistema e' necessario valorizzare correttamente questi dati.");
			// Writes the empty record only if this call actually created the file; if it returns
			// false the existing file is read as is.
			if (fileDatiAvvocato.createNewFile()) {
				// Every string is empty and the address list has no entries, so
				// impostaDatiAvvocato shows blank text.
				Avvocato avvocato = new Avvocato("", "", "", "", "", new Indirizzo("", "", "", ""), new Indirizzo[0], "");
				new FileDatiAvvocato("DatiAvvocato.xml").setAvvocato(avvocato);
			}
		}
		// Reads the record back from the file, whether it was just written or already present, and
		// shows it; any exception is printed and the fields keep their previous content.
		setDatiAvvocato(new FileDatiAvvocato("DatiAvvocato.xml").getAvvocato());
	} catch (Exception e) {
		e.printStackTrace();
	}
}
public static void main(String[] args) {
	try {
		// Standalone preview: shows the panel in a frame and exits the process when the window
		// closes.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		PannelloSelezioneSistema aPannelloSelezioneSistema;
		aPannelloSelezioneSistema = new PannelloSelezioneSistema();
		frame.setContentPane(aPannelloSelezioneSistema);
		frame.setSize(aPannelloSelezioneSistema.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// After the frame is shown its insets are known; widening and heightening the frame by
		// them makes the content area 678 by 380.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
		exception.printStackTrace(System.out);
	}
}
/**
 * Permette di impostare i dati dell'avvocato.
 */
public void setDatiAvvocato(Avvocato avvocato) {
	// The record must be non-null, since impostaDatiAvvocato dereferences it. It is also given to
	// the dialog as initial values, so the next edit starts from it.
	this.avvocato = avvocato;
	dialogModificaDatiPersonali.setValoreIniziale(avvocato);
	impostaDatiAvvocato(avvocato);
}
}
