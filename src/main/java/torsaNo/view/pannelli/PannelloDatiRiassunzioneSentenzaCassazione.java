/*
 * Builds a Swing form with fixed pixel positions for entering the resumption data after a
 * cassation ruling: the office field plus three number/year pairs for the appeal, the
 * first-instance register and the ruling. Each widget is created lazily by its own getter.
 * initialize places the bordered inner panel and the footer note, then initConnections wires
 * property listeners that mirror each field's description into the label on its left. getCampo and
 * getNumeroCampi expose the seven input fields by index, and the two toXml methods read the values
 * back by component name and emit one child element per office or number/year pair.
 */
package torsaNo.view.pannelli;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.EtchedBorder;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.MyTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PannelloDatiRiassunzioneSentenzaCassazione extends PannelloTorsaNoErrore {
	/**
	 * Component names handed to setName on each input; the toXml methods pass these same strings
	 * when reading values, and the office selector gets UFFICIO for both its name and its lookup.
	 */
	public static final String UFFICIO = "Ufficio";
	public static final String NUMERO_RICORSO = "NumeroRicorso";
	public static final String ANNO_RICORSO = "AnnoRicorso";
	public static final String NUMERO_PRIMO_GRADO = "NumeroPrimoGrado";
	public static final String ANNO_PRIMO_GRADO = "AnnoPrimoGrado";
	public static final String NUMERO_SENTENZA = "NumeroSentenza";
	public static final String ANNO_SENTENZA = "AnnoSentenza";
	
	
	/**
	 * Each widget field stays null until its getter first runs, and later calls return that same
	 * instance.
	 */
	private javax.swing.JPanel ivjPanel = null;
	private javax.swing.JLabel ivjLabelUfficio = null;
	private javax.swing.JLabel ivjLabelNumeroRicorso = null;
	private javax.swing.JLabel ivjLabelNumeroPrimoGrado = null;
	private javax.swing.JLabel ivjLabelNumeroSentenza = null;
	private javax.swing.JLabel ivjLabel1 = null;
	private javax.swing.JLabel ivjLabel2 = null;
	private javax.swing.JLabel ivjLabel3 = null;
	private javax.swing.JLabel ivjLabel4 = null;
	private javax.swing.JLabel ivjLabel5 = null;
	private javax.swing.JLabel ivjLabel6 = null;
	private javax.swing.JLabel ivjLabel7 = null;
	private PannelloSelezioneUfficioAppello ivjUfficio = null;
	private MyTextField ivjNumeroRicorso = null;
	private MyTextField ivjAnnoRicorso = null;
	private MyTextField ivjNumeroPrimoGrado = null;
	private MyTextField ivjAnnoPrimoGrado = null;
	private MyTextField ivjNumeroSentenza = null;
	/**
	 * The four flags pair up as 1 with the office, 2 with the appeal number, 3 with the
	 * first-instance number and 4 with the ruling number; each is true only while one copy is in
	 * progress.
	 */
	private MyTextField ivjAnnoSentenza = null;	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;
	private boolean ivjConnPtoP3Aligning = false;
	private boolean ivjConnPtoP4Aligning = false;







/**
 * initialize builds, places and wires every component, so the panel is ready to show when the
 * constructor returns; any failure inside is printed and not rethrown.
 */
public PannelloDatiRiassunzioneSentenzaCassazione() {
 super();
 initialize();
}




// The connPtoP methods keep each label's text and its field's description in sync;
// the Aligning flags stop the two listeners from triggering each other.
private void connPtoP1SetSource() {

	try {
		if (ivjConnPtoP1Aligning == false) {
			ivjConnPtoP1Aligning = true;
			// Copies the label text into the office selector's description, the reverse direction
			// of connPtoP1SetTarget.
			getUfficio().setDescrizione(this.getLabelUfficio().getText());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) 
	{
		// Clearing the flag here as well keeps a single failed copy from blocking every later sync
		// for this pair.
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}




private void connPtoP1SetTarget() {

	try {
		if (ivjConnPtoP1Aligning == false) {
			ivjConnPtoP1Aligning = true;
			// Called when the selector's description changes and once from initConnections.
			// setText fires a "text" event, which reaches connPtoP1SetSource while the flag is
			// still true, so that call does nothing and no loop starts.
			this.getLabelUfficio().setText(getUfficio().getDescrizione());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) 
	{
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}




private void connPtoP2SetSource() {

	try {
		if (ivjConnPtoP2Aligning == false) {
			ivjConnPtoP2Aligning = true;
			// Same pattern as pair 1, for the appeal-number label and field.
			getNumeroRicorso().setDescrizione(this.getLabelNumeroRicorso().getText());
			ivjConnPtoP2Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP2Aligning = false;
		handleException(ivjExc);
	}
}




private void connPtoP2SetTarget() {

	try {
		if (ivjConnPtoP2Aligning == false) {
			ivjConnPtoP2Aligning = true;
			// Runs once at start-up, replacing the placeholder text "LabelNumeroRicorso" with "N.
			// RG. Ricorso".
			this.getLabelNumeroRicorso().setText(getNumeroRicorso().getDescrizione());
			ivjConnPtoP2Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP2Aligning = false;
		handleException(ivjExc);
	}
}




private void connPtoP3SetSource() {

	try {
		if (ivjConnPtoP3Aligning == false) {
			ivjConnPtoP3Aligning = true;
			// Same pattern as pair 1, for the first-instance label and field.
			getNumeroPrimoGrado().setDescrizione(this.getLabelNumeroPrimoGrado().getText());
			ivjConnPtoP3Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP3Aligning = false;
		handleException(ivjExc);
	}
}




private void connPtoP3SetTarget() {

	try {
		if (ivjConnPtoP3Aligning == false) {
			ivjConnPtoP3Aligning = true;
			// At start-up this replaces the label's placeholder with "RG. 1^ Grado".
			this.getLabelNumeroPrimoGrado().setText(getNumeroPrimoGrado().getDescrizione());
			ivjConnPtoP3Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP3Aligning = false;
		handleException(ivjExc);
	}
}




private void connPtoP4SetSource() {

	try {
		if (ivjConnPtoP4Aligning == false) {
			ivjConnPtoP4Aligning = true;
			// Same pattern as pair 1, for the ruling-number label and field.
			getNumeroSentenza().setDescrizione(this.getLabelNumeroSentenza().getText());
			ivjConnPtoP4Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP4Aligning = false;
		handleException(ivjExc);
	}
}




private void connPtoP4SetTarget() {

	try {
		if (ivjConnPtoP4Aligning == false) {
			ivjConnPtoP4Aligning = true;
			// At start-up this replaces the label's placeholder with "N. Sent. Cass.".
			this.getLabelNumeroSentenza().setText(getNumeroSentenza().getDescrizione());
			ivjConnPtoP4Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP4Aligning = false;
		handleException(ivjExc);
	}
}	


/**
 * Maps indices 0 to 6 onto the seven inputs in on-screen order, from the office down to the ruling
 * year; labels and separators are not reachable here.
 */
public Object getCampo(int indice) {
	switch(indice){
		case 0:
			return getUfficio();
		case 1:
			return getNumeroRicorso();
		case 2:
			return getAnnoRicorso();
		case 3:
			return getNumeroPrimoGrado();
		case 4:
			return getAnnoPrimoGrado();
		case 5:
			return getNumeroSentenza();
		case 6:
			return getAnnoSentenza();
	}
	// Any index outside 0 to 6, including negative ones, gives null, so callers must check the
	// result or stay below getNumeroCampi().
	return null;	
}

/**
 * Must match the number of cases in getCampo; adding an input means changing both.
 */
public int getNumeroCampi() {
	return 7;
}





/**
 * The only input marked obbligatorio and the only one not editable, so its value comes from the
 * selector's own mechanism rather than from typing.
 */
private PannelloSelezioneUfficioAppello getUfficio() {
	if (ivjUfficio == null) {
		try {
			ivjUfficio = new PannelloSelezioneUfficioAppello();
			ivjUfficio.setName(UFFICIO);
			ivjUfficio.setDescrizioneCampo("Ufficio causa cassata");
			// Starts at x 180, the column shared by every number field; its 246-pixel width covers
			// the number, separator and year columns.
			ivjUfficio.setBounds(180, 10, 246, 20);
			ivjUfficio.setEditable(false);
			ivjUfficio.setDescrizione("Ufficio causa cassata");
			ivjUfficio.setObbligatorio(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUfficio;
}




private MyTextField getNumeroRicorso() {
	if (ivjNumeroRicorso == null) {
		try {
			// Each numeric field gets its own NumericDocument, so the limits below apply only to
			// this field.
			NumericDocument ivjLocalDocument;
			ivjLocalDocument = new NumericDocument();
			ivjLocalDocument.setDefaultValue("");
			// 8 is set as the maximum-character setting for register numbers; the year fields use
			// 4.
			ivjLocalDocument.setNumeroMassimoCaratteri(8);
			ivjNumeroRicorso = new MyTextField();
			ivjNumeroRicorso.setName(NUMERO_RICORSO);
			ivjNumeroRicorso.setDocument(ivjLocalDocument);
			// The rows sit 25 pixels apart at y 35, 60 and 85, and the number column spans x 180
			// to 246.
			ivjNumeroRicorso.setBounds(180, 35, 66, 20);
			ivjNumeroRicorso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			ivjNumeroRicorso.setDescrizione("N. RG. Ricorso");

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumeroRicorso;
}




private MyTextField getAnnoRicorso() {
	if (ivjAnnoRicorso == null) {
		try {
			NumericDocument ivjLocalDocument1;
			ivjLocalDocument1 = new NumericDocument();
			ivjLocalDocument1.setDefaultValue("");
			ivjLocalDocument1.setNumeroMassimoCaratteri(4);
			// Minimum and maximum are both 4, so a year is configured as exactly four digits;
			// number fields set no minimum.
			ivjLocalDocument1.setNumeroMinimoCaratteri(4);
			ivjAnnoRicorso = new MyTextField();
			ivjAnnoRicorso.setName(ANNO_RICORSO);
			ivjAnnoRicorso.setDocument(ivjLocalDocument1);
			// Year column: x 258 to 304, which leaves room for the "(numero / anno)" hint starting
			// at x 310.
			ivjAnnoRicorso.setBounds(258, 35, 46, 20);
			ivjAnnoRicorso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			ivjAnnoRicorso.setDescrizione("N. RG. Ricorso");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAnnoRicorso;
}




private MyTextField getNumeroPrimoGrado() {
	if (ivjNumeroPrimoGrado == null) {
		try {
			NumericDocument ivjLocalDocument2;
			ivjLocalDocument2 = new NumericDocument();
			ivjLocalDocument2.setDefaultValue("");
			ivjLocalDocument2.setNumeroMassimoCaratteri(8);
			ivjNumeroPrimoGrado = new MyTextField();
			ivjNumeroPrimoGrado.setName(NUMERO_PRIMO_GRADO);
			ivjNumeroPrimoGrado.setDocument(ivjLocalDocument2);
			// Second row, 25 pixels below the appeal row.
			ivjNumeroPrimoGrado.setBounds(180, 60, 66, 20);
			ivjNumeroPrimoGrado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			ivjNumeroPrimoGrado.setDescrizione("RG. 1^ Grado");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumeroPrimoGrado;
}




private MyTextField getAnnoPrimoGrado() {
	if (ivjAnnoPrimoGrado == null) {
		try {
			NumericDocument ivjLocalDocument3;
			ivjLocalDocument3 = new NumericDocument();
			ivjLocalDocument3.setDefaultValue("");
			ivjLocalDocument3.setNumeroMassimoCaratteri(4);
			ivjLocalDocument3.setNumeroMinimoCaratteri(4);
			ivjAnnoPrimoGrado = new MyTextField();
			ivjAnnoPrimoGrado.setName(ANNO_PRIMO_GRADO);
			ivjAnnoPrimoGrado.setDocument(ivjLocalDocument3);
			ivjAnnoPrimoGrado.setBounds(258, 60, 46, 20);
			ivjAnnoPrimoGrado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			ivjAnnoPrimoGrado.setDescrizione("RG. 1^ Grado");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAnnoPrimoGrado;
}




private MyTextField getNumeroSentenza() {
	if (ivjNumeroSentenza == null) {
		try {
			NumericDocument ivjLocalDocument2;
			ivjLocalDocument2 = new NumericDocument();
			ivjLocalDocument2.setDefaultValue("");
			ivjLocalDocument2.setNumeroMassimoCaratteri(8);
			ivjNumeroSentenza = new MyTextField();
			ivjNumeroSentenza.setName(NUMERO_SENTENZA);
			ivjNumeroSentenza.setDocument(ivjLocalDocument2);
			// Third and last numeric row, at y 85.
			ivjNumeroSentenza.setBounds(180, 85, 66, 20);
			ivjNumeroSentenza.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			ivjNumeroSentenza.setDescrizione("N. Sent. Cass.");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumeroSentenza;
}




private MyTextField getAnnoSentenza() {
	if (ivjAnnoSentenza == null) {
		try {
			NumericDocument ivjLocalDocument3;
			ivjLocalDocument3 = new NumericDocument();
			ivjLocalDocument3.setDefaultValue("");
			ivjLocalDocument3.setNumeroMassimoCaratteri(4);
			ivjLocalDocument3.setNumeroMinimoCaratteri(4);
			ivjAnnoSentenza = new MyTextField();
			ivjAnnoSentenza.setName(ANNO_SENTENZA);
			ivjAnnoSentenza.setDocument(ivjLocalDocument3);
			ivjAnnoSentenza.setBounds(258, 85, 46, 20);
			ivjAnnoSentenza.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			ivjAnnoSentenza.setDescrizione("N. Sent. Cass.");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAnnoSentenza;
}




/**
 * The four row labels are right-aligned in a 150-pixel column ending at x 165, just left of the
 * inputs at x 180.
 */
private javax.swing.JLabel getLabelUfficio() {
	if (ivjLabelUfficio == null) {
		try {
			ivjLabelUfficio = new javax.swing.JLabel();
			ivjLabelUfficio.setName("LabelUfficio");
			// The dark red colour sets the office label
			// apart from the black labels below it.
			ivjLabelUfficio.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			// Placeholder only: initConnections overwrites it with the selector's description
			// before the panel is shown.
			ivjLabelUfficio.setText("LabelUfficio");
			// y 13 is the field's y 10 plus 3, which lines the 14-pixel text up with the 20-pixel
			// field; the other rows use the same +3 offset.
			ivjLabelUfficio.setBounds(15, 13, 150, 14);
			ivjLabelUfficio.setForeground(new java.awt.Color(132,0,0));
			ivjLabelUfficio.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelUfficio;
}




private javax.swing.JLabel getLabelNumeroRicorso() {
	if (ivjLabelNumeroRicorso == null) {
		try {
			ivjLabelNumeroRicorso = new javax.swing.JLabel();
			ivjLabelNumeroRicorso.setName("LabelNumeroRicorso");
			ivjLabelNumeroRicorso.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelNumeroRicorso.setText("LabelNumeroRicorso");
			ivjLabelNumeroRicorso.setBounds(15, 38, 150, 14);
			ivjLabelNumeroRicorso.setForeground(java.awt.Color.black);
			ivjLabelNumeroRicorso.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelNumeroRicorso;
}




private javax.swing.JLabel getLabelNumeroPrimoGrado() {
	if (ivjLabelNumeroPrimoGrado == null) {
		try {
			ivjLabelNumeroPrimoGrado = new javax.swing.JLabel();
			ivjLabelNumeroPrimoGrado.setName("LabelNumeroPrimoGrado");
			ivjLabelNumeroPrimoGrado.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelNumeroPrimoGrado.setText("LabelNumeroPrimoGrado");
			ivjLabelNumeroPrimoGrado.setBounds(15, 63, 150, 14);
			ivjLabelNumeroPrimoGrado.setForeground(java.awt.Color.black);
			ivjLabelNumeroPrimoGrado.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelNumeroPrimoGrado;
}




private javax.swing.JLabel getLabelNumeroSentenza() {
	if (ivjLabelNumeroSentenza == null) {
		try {
			ivjLabelNumeroSentenza = new javax.swing.JLabel();
			ivjLabelNumeroSentenza.setName("LabelNumeroSentenza");
			ivjLabelNumeroSentenza.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelNumeroSentenza.setText("LabelNumeroSentenza");
			ivjLabelNumeroSentenza.setBounds(15, 88, 150, 14);
			ivjLabelNumeroSentenza.setForeground(java.awt.Color.black);
			ivjLabelNumeroSentenza.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelNumeroSentenza;
}




private javax.swing.JLabel getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new javax.swing.JLabel();
			ivjLabel1.setName("Label1");
			// This "/" separates a number from its year on the same row, matching
			// the "/" used when the XML values are joined.
			ivjLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
			ivjLabel1.setText("/");
			// The three separators share x 230 and step down 25 pixels per row, from y 38 to 88.
			ivjLabel1.setBounds(230, 38, 6, 20);
			ivjLabel1.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}




private javax.swing.JLabel getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new javax.swing.JLabel();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
			ivjLabel2.setText("/");
			ivjLabel2.setBounds(230, 63, 6, 20);
			ivjLabel2.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}




private javax.swing.JLabel getLabel7() {
	if (ivjLabel7 == null) {
		try {
			ivjLabel7 = new javax.swing.JLabel();
			ivjLabel7.setName("Label7");
			ivjLabel7.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
			ivjLabel7.setText("/");
			ivjLabel7.setBounds(230, 88, 6, 20);
			ivjLabel7.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel7;
}




private javax.swing.JLabel getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new javax.swing.JLabel();
			ivjLabel3.setName("Label3");
			// This hint tells the user the order in which the pair is entered.
			ivjLabel3.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjLabel3.setText("(numero / anno)");
			// The three hints share x 310 and the same y values as their row labels.
			ivjLabel3.setBounds(310, 38, 100, 14);
			ivjLabel3.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}




private javax.swing.JLabel getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new javax.swing.JLabel();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjLabel4.setText("(numero / anno)");
			ivjLabel4.setBounds(310, 63, 100, 14);
			ivjLabel4.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}




private javax.swing.JLabel getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new javax.swing.JLabel();
			ivjLabel6.setName("Label6");
			ivjLabel6.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjLabel6.setText("(numero / anno)");
			ivjLabel6.setBounds(310, 88, 100, 14);
			ivjLabel6.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}




private javax.swing.JLabel getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new javax.swing.JLabel();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjLabel5.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
			// Added to the outer panel, not the inner one, at y 362, near the bottom of the
			// 380-pixel-high form and well below the inner panel, which ends at y 156.
			ivjLabel5.setBounds(14, 362, 380, 14);
			ivjLabel5.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}




/**
 * Builds the etched inner box holding all rows; the footer note is added separately by initialize.
 */
private javax.swing.JPanel getPanel() {
	if (ivjPanel == null) {
		try {
			ivjPanel = new javax.swing.JPanel();
			ivjPanel.setName("Panel");
			ivjPanel.setBorder(new EtchedBorder());
			// No layout manager, so every child must have its own setBounds or it will not appear.
			ivjPanel.setLayout(null);
			// 120 pixels of height fits the three rows, the last ending at y 105, plus a margin.
			ivjPanel.setBounds(26, 36, 450, 120);
			// Calling getPanel() here does not recurse, because ivjPanel was already assigned
			// above and the getter returns it at once.
			getPanel().add(getLabelUfficio(), getLabelUfficio().getName());
			getPanel().add(getUfficio(), getUfficio().getName());
			getPanel().add(getLabelNumeroRicorso(), getLabelNumeroRicorso().getName());
			getPanel().add(getLabelNumeroPrimoGrado(), getLabelNumeroPrimoGrado().getName());
			getPanel().add(getLabelNumeroSentenza(), getLabelNumeroSentenza().getName());
			getPanel().add(getNumeroRicorso(), getNumeroRicorso().getName());
			getPanel().add(getAnnoRicorso(), getAnnoRicorso().getName());
			getPanel().add(getNumeroPrimoGrado(), getNumeroPrimoGrado().getName());
			getPanel().add(getAnnoPrimoGrado(), getAnnoPrimoGrado().getName());
			getPanel().add(getNumeroSentenza(), getNumeroSentenza().getName());
			getPanel().add(getAnnoSentenza(), getAnnoSentenza().getName());
			getPanel().add(getLabel1(), getLabel1().getName());
			getPanel().add(getLabel2(), getLabel2().getName());
			getPanel().add(getLabel3(), getLabel3().getName());
			getPanel().add(getLabel4(), getLabel4().getName());
			getPanel().add(getLabel6(), getLabel6().getName());
			getPanel().add(getLabel7(), getLabel7().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel;
}





/**
 * Fixed heading text returned to callers of this panel; the panel never draws it itself.
 */
public String getTitolo() {
	return "DATI RIASSUNZIONE A SEGUITO SENTENZA DELLA CASSAZIONE";
}




/**
 * Shared sink for every getter and wiring step: prints a banner and the stack trace to standard
 * output, then returns, so execution carries on after the failed step.
 */
private void handleException(java.lang.Throwable exception) {

	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}




/**
 * Hooks each field to its label in both directions, then pulls the field descriptions into the
 * labels. It must run after the getters have built their components, which initialize ensures by
 * adding the panel first.
 */
private void initConnections() throws java.lang.Exception {
	
	getUfficio().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// Only "descrizione" events count; other property changes on the selector, such as
			// bounds or focus, are ignored.
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP1SetTarget();
		}
	});
	
	getLabelUfficio().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// "text" is the property name JLabel fires from setText.
			if (evt.getPropertyName().equals("text"))
				connPtoP1SetSource();
		}
	});
	
	getNumeroRicorso().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP2SetTarget();
		}
	});
	
	getLabelNumeroRicorso().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text"))
				connPtoP2SetSource();
		}
	});
	
	getNumeroPrimoGrado().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP3SetTarget();
		}
	});
	
	getLabelNumeroPrimoGrado().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text"))
				connPtoP3SetSource();
		}
	});
	
	getNumeroSentenza().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP4SetTarget();
		}
	});
	
	getLabelNumeroSentenza().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("text"))
				connPtoP4SetSource();
		}
	});

	// Initial sync: field descriptions win over the label placeholders. Each call fires a label
	// "text" event that is blocked by the matching Aligning flag.
	this.connPtoP1SetTarget();
	this.connPtoP2SetTarget();
	this.connPtoP3SetTarget();
	this.connPtoP4SetTarget();
}




/**
 * Lays out the 678 by 380 form: inner panel, footer note, then listeners. If any step throws, the
 * later ones in the try are skipped.
 */
private void initialize() {

	try {
		setName("DatiRiassunzioneSentenzaCassazione");
		setLayout(null);
		setSize(678, 380);
		add(getPanel(), getPanel().getName());
		add(getLabel5(), getLabel5().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so the empty border is applied even when building fails.
	this.setBorder(BorderFactory.createEmptyBorder());
}




/**
 * Standalone preview: shows the panel in its own window and exits the JVM when that window closes.
 */
public static void main(java.lang.String[] args) {
	try {
	JFrame frame = new javax.swing.JFrame();
	PannelloDatiRiassunzioneSentenzaCassazione aPannelloDatiRiassunzioneSentenzaCassazione;
	aPannelloDatiRiassunzioneSentenzaCassazione = new PannelloDatiRiassunzioneSentenzaCassazione();
	frame.setContentPane(aPannelloDatiRiassunzioneSentenzaCassazione);
	frame.setSize(aPannelloDatiRiassunzioneSentenzaCassazione.getSize());
	frame.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			System.exit(0);
		};
	});
	// The frame has to be shown before getInsets returns the real decoration sizes used on the
	// next line.
	frame.show();
	java.awt.Insets insets = frame.getInsets();
	// Enlarges the window by its decorations so the content keeps the panel's 678 by 380 size. For
	// example, with 8-pixel side insets and a 30-pixel top inset, the width becomes 694 and the
	// height 410 plus the bottom inset.
	frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
	frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
		exception.printStackTrace(System.out);
	}
}

/**
 * Builds a plain DatiRiaSenCas element with four text children: the office and three number/year
 * pairs. The returned element is not attached to parent or doc here; the caller must append it.
 */
public Element toXmlCodiceBarre(Element parent, Document doc){
	Element dati = UtilityXML.createChild(doc, "DatiRiaSenCas");
	// The office value is read from the selector itself with its own name, while the other fields
	// go through this panel's getValoreCampo with the constants used in setName.
	String ufficio = getUfficio().getValoreCampo(UFFICIO);
	dati.appendChild(UtilityXML.createChild(doc, "UfficioCausaCassata" , ufficio));
	String numeroRicorso = getValoreCampo(NUMERO_RICORSO);
	String annoRicorso = getValoreCampo(ANNO_RICORSO);
	// The number and the year are joined with "/": number 1234 and year 2010 give "1234/2010", and
	// with both fields empty the text is just "/".
	dati.appendChild(UtilityXML.createChild(doc, "NumRicorso" , numeroRicorso+"/"+annoRicorso));
	String numeroPrimoGrado = getValoreCampo(NUMERO_PRIMO_GRADO);
	String annoPrimoGrado = getValoreCampo(ANNO_PRIMO_GRADO);
	dati.appendChild(UtilityXML.createChild(doc, "NumPrimoGrado" , numeroPrimoGrado+"/"+annoPrimoGrado));
	String numeroSentenza = getValoreCampo(NUMERO_SENTENZA);
	String annoSentenza = getValoreCampo(ANNO_SENTENZA);
	dati.appendChild(UtilityXML.createChild(doc, "NumSentenza" , numeroSentenza+"/"+annoSentenza));
	return dati;
}


/**
 * Same structure and values as toXmlCodiceBarre, but each element also carries a human-readable
 * desc attribute, and the office is written as a CDATA section.
 */
public Element toXmlDatiInseriti(Element parent, Document doc){
	Element dati = UtilityXML.createChild(doc, "DatiRiaSenCas", "desc", "Dati Riassunzione da Sentenza Cassazione");
	String ufficio = getUfficio().getValoreCampo(UFFICIO);
	// The office value is written twice, as the CDATA text and as the ID attribute, with the desc
	// text "Ufficio causa cassata" beside it.
	dati.appendChild(UtilityXML.createChildCDATASection(doc, "UfficioCausaCassata" , ufficio, 
			new String[]{"ID","desc"},new String[]{ufficio,"Ufficio causa cassata"}));
	String numeroRicorso = getValoreCampo(NUMERO_RICORSO);
	String annoRicorso = getValoreCampo(ANNO_RICORSO);
	// Same "number/year" joining as in toXmlCodiceBarre, now with a desc attribute on each
	// element.
	dati.appendChild(UtilityXML.createChild(doc, "NumRicorso" , numeroRicorso+"/"+annoRicorso, "desc", "N. Ricorso"));
	String numeroPrimoGrado = getValoreCampo(NUMERO_PRIMO_GRADO);
	String annoPrimoGrado = getValoreCampo(ANNO_PRIMO_GRADO);
	dati.appendChild(UtilityXML.createChild(doc, "NumPrimoGrado" , numeroPrimoGrado+"/"+annoPrimoGrado,"desc", "N. Primo Grado" ));
	String numeroSentenza = getValoreCampo(NUMERO_SENTENZA);
	String annoSentenza = getValoreCampo(ANNO_SENTENZA);
	dati.appendChild(UtilityXML.createChild(doc, "NumSentenza" , numeroSentenza+"/"+annoSentenza,"desc", "N. Sentenza"));
	return dati;
}

}
