/*
 * Builds the Swing panel where the user enters dates and the payment of the contributo unificato,
 * and writes those entries out as XML. It keeps two pieces of state: the system name, which
 * setSistema reads from the owner, and the date sub-panel on show, which inizializza picks from
 * four lazily built ones while it also moves or hides the payment components. getCampo,
 * getNumeroCampi and both toXml methods go through that sub-panel first, so they need inizializza
 * to have run. Three radio buttons set which payment fields are editable and mandatory, and two
 * property-change bindings keep each field's description in step with its label.
 */
package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import libreria.xml.utility.UtilityXML;

import torsaNo.ruoli.Oggetto;
import torsaNo.utility.Utility;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.ValutaTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Components sit at absolute positions under a null layout. Each one is created on the first call
 * of its getter and the same instance is returned after that, so the getters can be called in any
 * order.
 */
public class PannelloDateEstremiVersamento extends PannelloTorsaNo {

	/**
	 * Used as the component names of the three radio buttons. ESENTE and VERSATO are also their
	 * action commands, while the NonVersato button gets the action command "Non versato".
	 */
	public static final String ESENTE = "Esente";
	public static final String NON_VERSATO = "NonVersato";
	public static final String VERSATO = "Versato";

	/**
	 * Names given to the amount field, the payment details field and the debit box.
	 * IMPORTO_CONTRIBUTO_UNIFICATO and ESTREMI_VERSAMENTO are also the keys that the XML methods
	 * pass to getValoreCampo.
	 */
	public static final String IMPORTO_CONTRIBUTO_UNIFICATO = "ImportoContributoUnificato";
	public static final String ESTREMI_VERSAMENTO = "EstremiVersamento";
	public static final String DEBITO = "Debito";

	private JPanel ivjPanelContributoUnificato = null;
	private JLabel ivjLabelContributoUnificato = null;

	/**
	 * Makes Esente, Non versato and Versato mutually exclusive. It is built at the end of
	 * initialize, outside its try block.
	 */
	private ButtonGroup buttonGroupContributoUnificato = null;

	private JLabel ivjLabelImportoContributoUnificato = null;
	private JLabel ivjLabelEstremiVersamento = null;
	private JLabel ivjLabel1 = null;
	private JLabel ivjLabel3 = null;
	private JLabel ivjLabel4 = null;
	private JLabel ivjLabel2 = null;

	private JRadioButton ivjEsente = null;
	private MyTextField ivjEstremiVersamento = null;
	private ValutaTextField ivjImportoContributoUnificato = null;
	private JRadioButton ivjNonVersato = null;
	private JRadioButton ivjVersato = null;
	private JCheckBox ivjDebito = null;
	private PannelloDateCitazione ivjPannelloDateCitazione = null;
	private PannelloDateRicorso ivjPannelloDateRicorso = null;
	private PannelloDateAltro ivjPannelloDateAltro = null;
	/**
	 * The date sub-panel that inizializza made visible, or null until inizializza first picks one.
	 * getCampo, getNumeroCampi and the XML methods hand the leading fields to it.
	 */
	private PannelloTorsaNoErrore pannelloVisualizzato = null;
	/**
	 * Re-entry guards for the two label/description bindings. While one side is being copied to
	 * the other, the property change that the copy fires back is ignored instead of looping.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;
	private PannelloDatePrecetto ivjPannelloDatePrecetto = null;
	/**
	 * Selected system name. It starts empty and changes only through setSistema, and every layout,
	 * title and XML branch below is chosen from it.
	 */
	private String ivjNomeSistema = "";

	/**
	 * Only this constructor calls jbInit. initialize runs with owner unset here, so setSistema
	 * finds no system and the panel is built without one.
	 */
	public PannelloDateEstremiVersamento() {
		super();
		initialize();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * initialize runs right after the superclass constructor has taken owner, so setSistema can
	 * look up the chosen system and lay the panel out for it.
	 */
	public PannelloDateEstremiVersamento(TorsaNo owner) {
		super(owner);
		initialize();

	}

	/**
	 * Same as the owner-only constructor, and also hands the previous panel to the superclass.
	 */
	public PannelloDateEstremiVersamento(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
		super(owner, pannelloPrecedente);
		initialize();

	}

	/**
	 * PannelloDateEstremiVersamento constructor comment.
	 * 
	 * @param pannelloPrecedente
	 * @param pannelloSuccessivo
	 */
	public PannelloDateEstremiVersamento(TorsaNo owner, PannelloTorsaNo pannelloPrecedente,
			PannelloTorsaNo pannelloSuccessivo) {
		// As above, with both neighbouring panels handed to the superclass; jbInit is not called
		// here.
		super(owner, pannelloPrecedente, pannelloSuccessivo);
		initialize();

	}

	/**
	 * Bridges from the action listeners in initConnections. Each one forwards to its radio handler
	 * and routes any Throwable to handleException, so a failing handler never propagates into the
	 * Swing event dispatch.
	 */
	private void connEtoC1(ActionEvent actionEvent) {
		try {
			this.esente_ActionPerformed(actionEvent);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent actionEvent) {
		try {
			this.nonVersato_ActionPerformed(actionEvent);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(ActionEvent actionEvent) {
		try {
			this.versato_ActionPerformed(actionEvent);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connPtoP1SetSource() {
		try {
			// Copies label text to the field description; it runs when the label's text property
			// changes. If setDescrizione fires a descrizione change, connPtoP1SetTarget sees the
			// flag set and returns without copying the value back.
			if ((this.ivjConnPtoP1Aligning == false)) {
				this.ivjConnPtoP1Aligning = true;
				getImportoContributoUnificato().setDescrizione(getLabelImportoContributoUnificato().getText());
				this.ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			// The flag is cleared on failure too; otherwise this binding would stay blocked from
			// then on.
			this.ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget: (ImportoContributoUnificato.descrizione <--> LabelImportoContributoUnificato.text)
	 */
	private void connPtoP1SetTarget() {
		try {
			if ((this.ivjConnPtoP1Aligning == false)) {
				this.ivjConnPtoP1Aligning = true;
				// Copies the field description into the label. initConnections calls this once, so
				// the placeholder label text is replaced by "Importo del contributo unificato".
				getLabelImportoContributoUnificato().setText(getImportoContributoUnificato().getDescrizione());
				this.ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			this.ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	private void connPtoP2SetSource() {
		try {
			if ((this.ivjConnPtoP2Aligning == false)) {
				this.ivjConnPtoP2Aligning = true;
				// Same guard for the second binding, which links the payment details field and its
				// label.
				getEstremiVersamento().setDescrizione(getLabelEstremiVersamento().getText());
				this.ivjConnPtoP2Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			this.ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetTarget: (EstremiVersamento.descrizione <--> LabelEstremiVersamento.text)
	 */
	private void connPtoP2SetTarget() {
		try {
			if ((this.ivjConnPtoP2Aligning == false)) {
				this.ivjConnPtoP2Aligning = true;
				// initConnections calls this once, which replaces the placeholder label text with
				// "Estremi del versamento".
				getLabelEstremiVersamento().setText(getEstremiVersamento().getDescrizione());
				this.ivjConnPtoP2Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			this.ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Esente handler: the amount is forced to "0,00" and locked, neither field is mandatory, and
	 * the debit box is cleared and disabled. Both labels go back to black and take their text
	 * again from the field descriptions. Any text already typed into the payment details field is
	 * left in place.
	 */
	public void esente_ActionPerformed(ActionEvent actionEvent) {
		getImportoContributoUnificato().setText("0,00");
		getImportoContributoUnificato().setEditable(false);
		getImportoContributoUnificato().setObbligatorio(false);
		getLabelImportoContributoUnificato().setText(getImportoContributoUnificato().getDescrizione());
		getLabelImportoContributoUnificato().setForeground(Color.black);
		getEstremiVersamento().setEditable(false);
		getEstremiVersamento().setObbligatorio(false);
		getLabelEstremiVersamento().setText(getEstremiVersamento().getDescrizione());
		getLabelEstremiVersamento().setForeground(Color.black);
		getDebito().setSelected(false);
		getDebito().setEnabled(false);

	}

	/**
	 * Restituisce il campo corrispondente all'indice: prima quelli del pannello delle date visualizzato, poi quelli
	 * del contributo unificato.
	 * 
	 * @param indice
	 *            : indice dell'oggetto nel pannello.
	 * @return Object : l'oggetto relativo all'indice.
	 */
	public Object getCampo(int indice) {
		// Fields of the shown sub-panel come first, then the six fields of this panel in a fixed
		// order. Example: if the sub-panel has 3 fields, indices 0 to 2 go to it, 3 is Esente, 4
		// Non versato, 5 Versato, 6 the amount, 7 the payment details and 8 the debit box, while 9
		// or more return null. Because pannelloVisualizzato is read first, inizializza must have
		// set it.
		if (indice < pannelloVisualizzato.getNumeroCampi())
			return pannelloVisualizzato.getCampo(indice);
		else if (indice == pannelloVisualizzato.getNumeroCampi())
			return getEsente();
		else if (indice == pannelloVisualizzato.getNumeroCampi() + 1)
			return getNonVersato();
		else if (indice == pannelloVisualizzato.getNumeroCampi() + 2)
			return getVersato();
		else if (indice == pannelloVisualizzato.getNumeroCampi() + 3)
			return this.getImportoContributoUnificato();
		else if (indice == pannelloVisualizzato.getNumeroCampi() + 4)
			return this.getEstremiVersamento();
		else if (indice == pannelloVisualizzato.getNumeroCampi() + 5)
			return this.getDebito();

		return null;
	}

	public Class getClassePannelloSuccessivo() {
		// The successor is fixed and does not depend on the system or the act type.
		return PannelloDatiAttoreRicorrenteAppellante.class;
	}

	/**
	 * Return the Esente property value.
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getEsente() {
		// The button starts selected, so before any click the panel is in the exempt state. The
		// starting settings of the other fields match what esente_ActionPerformed sets: amount and
		// details locked, debit box disabled. The one difference is that the amount text is not
		// set here.
		if (ivjEsente == null) {
			try {
				ivjEsente = new javax.swing.JRadioButton();
				ivjEsente.setName(ESENTE);
				ivjEsente.setText("Esente");
				ivjEsente.setMaximumSize(new java.awt.Dimension(64, 24));
				ivjEsente.setActionCommand(ESENTE);
				ivjEsente.setSelected(true);
				ivjEsente.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
				ivjEsente.setBounds(8, 4, 140, 14);
				ivjEsente.setMinimumSize(new java.awt.Dimension(64, 24));
			} catch (java.lang.Throwable ivjExc) {
				// Failures are only logged. If the constructor itself threw, the field stays null
				// and the next call tries again; otherwise the partly configured component is kept
				// and returned. Every getter below follows this pattern.
				handleException(ivjExc);
			}
		}
		return ivjEsente;
	}

	/**
	 * Return the Debito property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getDebito() {
		if (ivjDebito == null) {
			try {
				ivjDebito = new javax.swing.JCheckBox();
				ivjDebito.setName(DEBITO);
				ivjDebito.setText("a debito");
				ivjDebito.setMaximumSize(new java.awt.Dimension(64, 24));
				ivjDebito.setActionCommand(DEBITO);
				ivjDebito.setSelected(false);
				ivjDebito.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
				ivjDebito.setBounds(374, 196, 100, 20);
				ivjDebito.setMinimumSize(new java.awt.Dimension(64, 24));
				// Stays disabled until Non versato or Versato is chosen.
				ivjDebito.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDebito;
	}

	/**
	 * Return the EstremiVersamento property value.
	 * 
	 * @return torsaNo.view.beans.MyTextField
	 */
	private MyTextField getEstremiVersamento() {
		if (ivjEstremiVersamento == null) {
			try {
				ivjEstremiVersamento = new torsaNo.view.beans.MyTextField();
				ivjEstremiVersamento.setName(ESTREMI_VERSAMENTO);
				// Stays read-only until Versato is chosen.
				ivjEstremiVersamento.setEditable(false);
				ivjEstremiVersamento.setBounds(254, 224, 402, 20);
				ivjEstremiVersamento.setDescrizione("Estremi del versamento");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEstremiVersamento;
	}

	/**
	 * Return the ImportoContributoUnificato property value.
	 * 
	 * @return torsaNo.view.beans.ValutaTextField
	 */
	private ValutaTextField getImportoContributoUnificato() {
		if (ivjImportoContributoUnificato == null) {
			try {
				ivjImportoContributoUnificato = new torsaNo.view.beans.ValutaTextField();
				ivjImportoContributoUnificato.setName("ImportoContributoUnificato");
				ivjImportoContributoUnificato.setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
				// Stays read-only until Non versato or Versato is chosen.
				ivjImportoContributoUnificato.setEditable(false);
				ivjImportoContributoUnificato.setBounds(254, 196, 100, 20);
				// This description becomes the label text through the binding set up in
				// initConnections.
				ivjImportoContributoUnificato.setDescrizione("Importo del contributo unificato");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjImportoContributoUnificato;
	}

	/**
	 * Return the Label1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new javax.swing.JLabel();
				ivjLabel1.setName("Label1");
				// Label1 to Label3 form a three-line note under the payment details. inizializza
				// shows, hides and moves them together, always 12 pixels apart.
				ivjLabel1.setText("( Solo per contributo unificato 'Versato'.");
				ivjLabel1.setMaximumSize(new java.awt.Dimension(186, 11));
				ivjLabel1.setForeground(new java.awt.Color(0, 0, 0));
				ivjLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 10));
				ivjLabel1.setBounds(65, 250, 240, 12);
				ivjLabel1.setMinimumSize(new java.awt.Dimension(186, 11));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	/**
	 * Return the Label2 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new javax.swing.JLabel();
				ivjLabel2.setName("Label2");
				ivjLabel2.setText("Il valore e' determinato ai sensi");
				ivjLabel2.setMaximumSize(new java.awt.Dimension(186, 11));
				ivjLabel2.setForeground(new java.awt.Color(0, 0, 0));
				ivjLabel2.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 10));
				ivjLabel2.setBounds(65, 262, 240, 12);
				ivjLabel2.setMinimumSize(new java.awt.Dimension(186, 11));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	/**
	 * Return the Label3 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new javax.swing.JLabel();
				ivjLabel3.setName("Label3");
				ivjLabel3.setText("dell'Art.9 Legge 23.12.1999 n. 488 )");
				ivjLabel3.setMaximumSize(new java.awt.Dimension(171, 11));
				ivjLabel3.setForeground(new java.awt.Color(0, 0, 0));
				ivjLabel3.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 10));
				ivjLabel3.setBounds(65, 274, 240, 12);
				ivjLabel3.setMinimumSize(new java.awt.Dimension(171, 11));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	/**
	 * Return the Label4 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new javax.swing.JLabel();
				ivjLabel4.setName("Label4");
				// inizializza never hides this footnote and moves it to (348, 332) from the
				// position set here.
				ivjLabel4.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel4.setMaximumSize(new java.awt.Dimension(302, 14));
				ivjLabel4.setForeground(new java.awt.Color(0, 0, 0));
				ivjLabel4.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
				ivjLabel4.setBounds(14, 362, 310, 14);
				ivjLabel4.setMinimumSize(new java.awt.Dimension(302, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}

	/**
	 * Return the LabelContributoUnificato property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLabelContributoUnificato() {
		if (ivjLabelContributoUnificato == null) {
			try {
				ivjLabelContributoUnificato = new javax.swing.JLabel();
				ivjLabelContributoUnificato.setName("LabelContributoUnificato");
				ivjLabelContributoUnificato.setText("Contributo unificato *");
				ivjLabelContributoUnificato.setMaximumSize(new java.awt.Dimension(120, 14));
				// The dark red (132, 0, 0) goes with the asterisk. The radio handlers give the
				// amount and details labels the same colour when those fields become mandatory.
				ivjLabelContributoUnificato.setForeground(new java.awt.Color(132, 0, 0));
				ivjLabelContributoUnificato.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelContributoUnificato.setBounds(80, 128, 160, 14);
				ivjLabelContributoUnificato.setMinimumSize(new java.awt.Dimension(120, 14));
				ivjLabelContributoUnificato.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelContributoUnificato;
	}

	/**
	 * Return the LabelEstremiVersamento property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLabelEstremiVersamento() {
		if (ivjLabelEstremiVersamento == null) {
			try {
				ivjLabelEstremiVersamento = new javax.swing.JLabel();
				ivjLabelEstremiVersamento.setName("LabelEstremiVersamento");
				// Placeholder text, which initConnections replaces with the field description.
				ivjLabelEstremiVersamento.setText("LabelEstremiVersamento");
				ivjLabelEstremiVersamento.setMaximumSize(new java.awt.Dimension(137, 14));
				ivjLabelEstremiVersamento.setForeground(new java.awt.Color(0, 0, 0));
				ivjLabelEstremiVersamento.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelEstremiVersamento.setBounds(22, 227, 220, 14);
				ivjLabelEstremiVersamento.setMinimumSize(new java.awt.Dimension(137, 14));
				ivjLabelEstremiVersamento.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelEstremiVersamento;
	}

	/**
	 * Return the LabelImportoContributoUnificato property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLabelImportoContributoUnificato() {
		if (ivjLabelImportoContributoUnificato == null) {
			try {
				ivjLabelImportoContributoUnificato = new javax.swing.JLabel();
				ivjLabelImportoContributoUnificato.setName("LabelImportoContributoUnificato");
				ivjLabelImportoContributoUnificato.setText("LabelImportoContributoUnificato");
				ivjLabelImportoContributoUnificato.setMaximumSize(new java.awt.Dimension(177, 14));
				ivjLabelImportoContributoUnificato.setForeground(new java.awt.Color(0, 0, 0));
				ivjLabelImportoContributoUnificato.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelImportoContributoUnificato.setBounds(22, 199, 220, 14);
				ivjLabelImportoContributoUnificato.setMinimumSize(new java.awt.Dimension(177, 14));
				ivjLabelImportoContributoUnificato.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelImportoContributoUnificato;
	}

	/**
	 * Return the NonVersato property value.
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getNonVersato() {
		if (ivjNonVersato == null) {
			try {
				ivjNonVersato = new javax.swing.JRadioButton();
				ivjNonVersato.setName(NON_VERSATO);
				ivjNonVersato.setText("Non versato");
				// The action command differs from the component name NON_VERSATO. The listener
				// added in initConnections does not read it.
				ivjNonVersato.setActionCommand("Non versato");
				ivjNonVersato.setMaximumSize(new java.awt.Dimension(91, 24));
				ivjNonVersato.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
				ivjNonVersato.setBounds(8, 22, 140, 14);
				ivjNonVersato.setMinimumSize(new java.awt.Dimension(91, 24));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNonVersato;
	}

	/**
	 * Restituisce il numero di campi: quelli del pannello delle date visualizzato più i sei del contributo unificato.
	 * 
	 * @return int : numero di campi.
	 */
	public int getNumeroCampi() {
		// Example: a sub-panel with 3 fields gives 9, one past the last valid getCampo index of 8.
		// pannelloVisualizzato must be set.
		return pannelloVisualizzato.getNumeroCampi() + 6;
	}

	/**
	 * Return the PanelContributoUnificato property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getPanelContributoUnificato() {
		if (ivjPanelContributoUnificato == null) {
			try {
				ivjPanelContributoUnificato = new javax.swing.JPanel();
				ivjPanelContributoUnificato.setName("PanelContributoUnificato");
				ivjPanelContributoUnificato.setBorder(new javax.swing.border.EtchedBorder());
				// With a null layout the three radio buttons keep the bounds set in their getters,
				// stacked at y 4, 22 and 40.
				ivjPanelContributoUnificato.setLayout(null);
				ivjPanelContributoUnificato.setBounds(254, 122, 405, 60);
				ivjPanelContributoUnificato.setMinimumSize(new java.awt.Dimension(405, 60));
				// Calling this getter again inside itself does not recurse further, because the
				// field is already assigned and the same panel comes back.
				getPanelContributoUnificato().add(getEsente(), getEsente().getName());
				getPanelContributoUnificato().add(getNonVersato(), getNonVersato().getName());
				getPanelContributoUnificato().add(getVersato(), getVersato().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelContributoUnificato;
	}

	/**
	 * Return the PannelloDateCitazione property value.
	 * 
	 * @return torsaNo.view.pannelli.PannelloDateCitazione
	 */
	private PannelloDateCitazione getPannelloDateCitazione() {
		if (ivjPannelloDateCitazione == null) {
			try {
				// Each date sub-panel starts hidden, and inizializza makes only the chosen one
				// visible. Citazione, Ricorso and Altro share the origin (24, 26), while the
				// precetto panel sits at (24, 12).
				ivjPannelloDateCitazione = new torsaNo.view.pannelli.PannelloDateCitazione();
				ivjPannelloDateCitazione.setName("PannelloDateCitazione");
				ivjPannelloDateCitazione.setLocation(24, 26);
				ivjPannelloDateCitazione.setVisible(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloDateCitazione;
	}

	/**
	 * Return the PannelloDateRicorso property value.
	 * 
	 * @return torsaNo.view.pannelli.PannelloDateRicorso
	 */
	private PannelloDateRicorso getPannelloDateRicorso() {
		if (ivjPannelloDateRicorso == null) {
			try {
				ivjPannelloDateRicorso = new torsaNo.view.pannelli.PannelloDateRicorso();
				ivjPannelloDateRicorso.setName("PannelloDateRicorso");
				ivjPannelloDateRicorso.setLocation(24, 26);
				ivjPannelloDateRicorso.setVisible(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloDateRicorso;
	}

	/**
	 * Return the PannelloDateAltro property value.
	 * 
	 * @return torsaNo.view.pannelli.PannelloDateAltro
	 */
	private PannelloDateAltro getPannelloDateAltro() {
		if (ivjPannelloDateAltro == null) {
			try {
				ivjPannelloDateAltro = new torsaNo.view.pannelli.PannelloDateAltro();
				ivjPannelloDateAltro.setName("PannelloDateAltro");
				ivjPannelloDateAltro.setLocation(24, 26);
				ivjPannelloDateAltro.setVisible(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloDateAltro;
	}

	/**
	 * Return the PannelloDatePrecetto property value.
	 * 
	 * @return torsaNo.view.pannelli.PannelloDatePrecetto
	 */
	private PannelloDatePrecetto getPannelloDatePrecetto() {
		if (ivjPannelloDatePrecetto == null) {
			try {
				ivjPannelloDatePrecetto = new torsaNo.view.pannelli.PannelloDatePrecetto();
				ivjPannelloDatePrecetto.setName("PannelloDatePrecetto");
				ivjPannelloDatePrecetto.setLocation(24, 12);
				ivjPannelloDatePrecetto.setVisible(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloDatePrecetto;
	}

	/**
	 * Metodo ausiliario per ritornare il tipo di notifica selezionato nel pannello EstremiAttoIntroduttivo . Se non viene selezionato alcun tipo, viene restituita una Stringa vuota.
	 * 
	 * @return String
	 */
	private String getTipoSelezionato() {
		// The act type is read from the panel registered as "EstremiAttoIntroduttivo", so owner
		// must be set and that panel must return radio buttons for the three names. If more than
		// one is selected, Citazione wins over Ricorso and Ricorso wins over Altro. With none
		// selected the result is empty.
		PannelloEstremiAttoIntroduttivo pannello = (PannelloEstremiAttoIntroduttivo) owner.getPannello("EstremiAttoIntroduttivo");
		JRadioButton citazione = (JRadioButton) pannello.getCampo("Citazione");
		JRadioButton ricorso = (JRadioButton) pannello.getCampo("Ricorso");
		JRadioButton altro = (JRadioButton) pannello.getCampo("Altro");

		if (citazione.isSelected())
			return "Citazione";
		else if (ricorso.isSelected())
			return "Ricorso";
		else if (altro.isSelected())
			return "Altro";

		return "";
	}

	/**
	 * Restituisce il titolo del pannello.
	 * 
	 * @return String
	 */
	public String getTitolo() {
		// --- SICC
		if (ivjNomeSistema == "SICC") {
			// SICC, SIL, SIVG and APC share the same three titles keyed by act type and give an
			// empty title when no type is chosen. SIEC has one fixed title. Any other name,
			// including the starting empty one, gives an empty title without reading owner.
			String Tipo = getTipoSelezionato();
			if (Tipo == "Citazione")
				return "DATA DI NOTIFICA, DATA PRIMA UDIENZA ED ESTREMI DEL VERSAMENTO";
			else if (Tipo == "Ricorso")
				return "DATA DEL RICORSO ED ESTREMI DEL VERSAMENTO";
			else if (Tipo == "Altro")
				return "ESTREMI DEL VERSAMENTO";
			return "";
		}
		// --- SIL
		if (ivjNomeSistema == "SIL") {
			String Tipo = getTipoSelezionato();
			if (Tipo == "Citazione")
				return "DATA DI NOTIFICA, DATA PRIMA UDIENZA ED ESTREMI DEL VERSAMENTO";
			else if (Tipo == "Ricorso")
				return "DATA DEL RICORSO ED ESTREMI DEL VERSAMENTO";
			else if (Tipo == "Altro")
				return "ESTREMI DEL VERSAMENTO";
			return "";
		}
		// --- SIVG
		if (ivjNomeSistema == "SIVG") {
			String Tipo = getTipoSelezionato();
			if (Tipo == "Citazione")
				return "DATA DI NOTIFICA, DATA PRIMA UDIENZA ED ESTREMI DEL VERSAMENTO";
			else if (Tipo == "Ricorso")
				return "DATA DEL RICORSO ED ESTREMI DEL VERSAMENTO";
			else if (Tipo == "Altro")
				return "ESTREMI DEL VERSAMENTO";
			return "";
		}
		// --- SIEC
		if (ivjNomeSistema == "SIEC") {
			// The SIEC title does not depend on the act type, so getTipoSelezionato is not called.
			return "DATI DEL PRECETTO ED ESTREMI DEL VERSAMENTO";
		}
		// --- APC
		if (ivjNomeSistema == "APC") {
			String Tipo = getTipoSelezionato();
			if (Tipo == "Citazione")
				return "DATA DI NOTIFICA, DATA PRIMA UDIENZA ED ESTREMI DEL VERSAMENTO";
			else if (Tipo == "Ricorso")
				return "DATA DEL RICORSO ED ESTREMI DEL VERSAMENTO";
			else if (Tipo == "Altro")
				return "ESTREMI DEL VERSAMENTO";
			return "";
		}

		// Reached when no listed system has been set, for example before setSistema found one.
		return "";
	}

	/**
	 * Return the Versato property value.
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getVersato() {
		if (ivjVersato == null) {
			try {
				ivjVersato = new javax.swing.JRadioButton();
				ivjVersato.setName(VERSATO);
				ivjVersato.setText("Versato");
				ivjVersato.setMaximumSize(new java.awt.Dimension(67, 24));
				ivjVersato.setActionCommand(VERSATO);
				ivjVersato.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
				ivjVersato.setBounds(8, 40, 140, 14);
				ivjVersato.setMinimumSize(new java.awt.Dimension(67, 24));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVersato;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		// Prints a header and the stack trace to standard output and then swallows the error, so
		// callers carry on with whatever state they had reached.
		System.out
				.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);

	}

	/**
	 * Collega gli eventi dei componenti ai relativi gestori.
	 * 
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		// Each radio click goes through its connEtoC bridge to the matching handler.
		getNonVersato().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				PannelloDateEstremiVersamento.this.connEtoC2(e);
			}
		});
		getVersato().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				PannelloDateEstremiVersamento.this.connEtoC3(e);
			}
		});
		getEsente().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				PannelloDateEstremiVersamento.this.connEtoC1(e);
			}
		});
		// There are two bindings per field. A "descrizione" change on the field rewrites its label
		// text, and a "text" change on the label rewrites the field description. The aligning
		// flags stop each pair from bouncing back and forth.
		getImportoContributoUnificato().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					PannelloDateEstremiVersamento.this.connPtoP1SetTarget();
			}
		});
		getLabelImportoContributoUnificato().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					PannelloDateEstremiVersamento.this.connPtoP1SetSource();
			}
		});
		getEstremiVersamento().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					PannelloDateEstremiVersamento.this.connPtoP2SetTarget();
			}
		});
		getLabelEstremiVersamento().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					PannelloDateEstremiVersamento.this.connPtoP2SetSource();
			}
		});
		// These run once now, so the labels show the descriptions set in the field getters instead
		// of their placeholder text.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			// setSistema runs before any component is added. inizializza only needs the getters,
			// which build components on demand, so the add calls that follow place instances that
			// are already configured. If anything in this block throws, the remaining adds and
			// initConnections are skipped, but the button group below is still built.
			setSistema();
			setName("DateEstremiVersamento");
			setLayout(null);
			setSize(678, 380);
			add(getLabel4(), getLabel4().getName());
			add(getPanelContributoUnificato(), getPanelContributoUnificato().getName());
			add(getLabelContributoUnificato(), getLabelContributoUnificato().getName());
			add(getImportoContributoUnificato(), getImportoContributoUnificato().getName());
			add(getDebito(), getDebito().getName());
			add(getEstremiVersamento(), getEstremiVersamento().getName());
			add(getLabelImportoContributoUnificato(), getLabelImportoContributoUnificato().getName());
			add(getLabelEstremiVersamento(), getLabelEstremiVersamento().getName());
			add(getLabel1(), getLabel1().getName());
			add(getLabel3(), getLabel3().getName());
			add(getLabel2(), getLabel2().getName());
			// All four date sub-panels are added once here, and after that they are switched only
			// by visibility.
			add(getPannelloDateCitazione(), getPannelloDateCitazione().getName());
			add(getPannelloDateRicorso(), getPannelloDateRicorso().getName());
			add(getPannelloDateAltro(), getPannelloDateAltro().getName());
			add(getPannelloDatePrecetto(), getPannelloDatePrecetto().getName());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Esente is added first and is already selected, so it becomes the group's starting
		// selection.
		buttonGroupContributoUnificato = new ButtonGroup();
		buttonGroupContributoUnificato.add(getEsente());
		buttonGroupContributoUnificato.add(getNonVersato());
		buttonGroupContributoUnificato.add(getVersato());

	}

	/**
	 * Restituisce il nome del sistema selezionato nel pannello SelezioneSistema.
	 * 
	 * @param owner
	 *            : torsaNo contenitore del pannello
	 * @return String
	 */
	private static String getSistemaSelezionato(TorsaNo owner) {
		// Without an owner (the no-argument constructor, as main uses) no system is chosen yet.
		if (owner == null)
			return "";
		// owner must hold a PannelloSelezioneSistema registered as "SelezioneSistema", or the cast
		// fails.
		PannelloSelezioneSistema attribuzioneSistema = (PannelloSelezioneSistema) owner.getPannello("SelezioneSistema");
		return attribuzioneSistema.getNomeSistema();
	}

	public void setSistema() {
		// The panel is laid out again only for a non-empty name that != the stored one, so this
		// can be called each time the panel is reached. Example: with "" stored and "APC"
		// selected, inizializza runs. If nothing is selected afterwards, "APC" and its layout are
		// kept.
		String nomeSistema = getSistemaSelezionato(owner);
		if (nomeSistema != this.ivjNomeSistema && !nomeSistema.equals("")) {
			this.ivjNomeSistema = nomeSistema;
			this.inizializza();

		}

	}

	/**
	 * Restituisce il nome del sistema impostato.
	 * 
	 * @return String
	 */
	public String getSistema() {
		return ivjNomeSistema;
	}

	/**
	 * Metodo ausiliario per ritornare il codice dell'oggetto selezionato nel pannello AttribuzioneRuoloMateriaOggetto .
	 * 
	 * @param owner
	 *            : torsaNo contenitore del pannello
	 * @return Oggetto
	 */
	private static Oggetto getOggettoSelezionato(TorsaNo owner) {
		// Needs owner and a selected value on the "AttribuzioneRuoloMateriaOggetto" panel. The
		// code of the oggetto returned here decides the SIEC layout and the SIEC barcode XML.
		PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto = (PannelloAttribuzioneRuoloMateriaOggetto) owner
				.getPannello("AttribuzioneRuoloMateriaOggetto");
		return attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto();
	}

	/**
	 * Mostra il pannello delle date adatto al sistema e al tipo selezionati e dispone di conseguenza i campi del
	 * contributo unificato.
	 */
	public void inizializza() {
		// Every date sub-panel is hidden first, so that only the one chosen below ends up visible.
		getPannelloDateCitazione().setVisible(false);
		getPannelloDateRicorso().setVisible(false);
		getPannelloDateAltro().setVisible(false);
		getPannelloDatePrecetto().setVisible(false);
		// For SIEC the precetto sub-panel is always shown and is given the oggetto code. The code
		// then picks one of four layouts.
		if (ivjNomeSistema == "SIEC") {
			Oggetto oggettoSelezionato = getOggettoSelezionato(owner);
			String codice = oggettoSelezionato.getCodice();
			getPannelloDatePrecetto().setOggetto(codice);
			pannelloVisualizzato = getPannelloDatePrecetto();
			// For this code and for the next group, every payment component is hidden and Label4
			// is moved; only the positions differ. Each layout keeps fixed offsets from the radio
			// panel's y: label +6, amount label +77, amount and debit box +74, details label +105,
			// details field +102, and Label1 to Label3 at +128, +140 and +152. Example: a panel at
			// 162 puts the amount at 236 and Label3 at 314.
			if (codice.equals("510002")) {
				getPanelContributoUnificato().setLocation(254, 162);
				getLabelContributoUnificato().setLocation(80, 168);
				getLabelImportoContributoUnificato().setLocation(22, 239);
				getImportoContributoUnificato().setLocation(254, 236);
				getDebito().setLocation(374, 236);
				getLabelEstremiVersamento().setLocation(22, 267);
				getEstremiVersamento().setLocation(254, 264);
				getLabel1().setLocation(65, 290);
				getLabel2().setLocation(65, 302);
				getLabel3().setLocation(65, 314);
				getLabel4().setLocation(348, 332);
				getPanelContributoUnificato().setVisible(false);
				getLabelContributoUnificato().setVisible(false);
				getLabelImportoContributoUnificato().setVisible(false);
				getImportoContributoUnificato().setVisible(false);
				getDebito().setVisible(false);
				getLabelEstremiVersamento().setVisible(false);
				getEstremiVersamento().setVisible(false);
				getLabel1().setVisible(false);
				getLabel2().setVisible(false);
				getLabel3().setVisible(false);
			} else if (codice.equals("510001") || codice.equals("610001")) {
				getPanelContributoUnificato().setLocation(254, 142);
				getLabelContributoUnificato().setLocation(80, 148);
				getLabelImportoContributoUnificato().setLocation(22, 219);
				getImportoContributoUnificato().setLocation(254, 216);
				getDebito().setLocation(374, 216);
				getLabelEstremiVersamento().setLocation(22, 247);
				getEstremiVersamento().setLocation(254, 244);
				getLabel1().setLocation(65, 270);
				getLabel2().setLocation(65, 282);
				getLabel3().setLocation(65, 294);
				getLabel4().setLocation(348, 332);
				getPanelContributoUnificato().setVisible(false);
				getLabelContributoUnificato().setVisible(false);
				getLabelImportoContributoUnificato().setVisible(false);
				getImportoContributoUnificato().setVisible(false);
				getDebito().setVisible(false);
				getLabelEstremiVersamento().setVisible(false);
				getEstremiVersamento().setVisible(false);
				getLabel1().setVisible(false);
				getLabel2().setVisible(false);
				getLabel3().setVisible(false);
			} else if (codice.equals("511010") || codice.equals("511011")) {
				getPanelContributoUnificato().setVisible(true);
				getLabelContributoUnificato().setVisible(true);
				getLabelImportoContributoUnificato().setVisible(true);
				getImportoContributoUnificato().setVisible(true);
				getDebito().setVisible(false);
				getLabelEstremiVersamento().setVisible(false);
				getEstremiVersamento().setVisible(false);
				getLabel1().setVisible(false);
				getLabel2().setVisible(false);
				getLabel3().setVisible(false);
				getNonVersato().setText("Euro");
				getVersato().setVisible(false);
				getPanelContributoUnificato().setLocation(254, 97);
				getLabelContributoUnificato().setLocation(80, 103);
				getLabelImportoContributoUnificato().setLocation(22, 174);
				getImportoContributoUnificato().setLocation(254, 171);
				getDebito().setLocation(374, 171);
				getLabelEstremiVersamento().setLocation(22, 202);
				getEstremiVersamento().setLocation(254, 199);
				getLabel1().setLocation(65, 225);
				getLabel2().setLocation(65, 237);
				getLabel3().setLocation(65, 249);
				getLabel4().setLocation(348, 332);
			} else {
				getPanelContributoUnificato().setVisible(true);
				getLabelContributoUnificato().setVisible(true);
				getLabelImportoContributoUnificato().setVisible(true);
				getImportoContributoUnificato().setVisible(true);
				getDebito().setVisible(false);
				getLabelEstremiVersamento().setVisible(false);
				getEstremiVersamento().setVisible(false);
				getLabel1().setVisible(false);
				getLabel2().setVisible(false);
				getLabel3().setVisible(false);
				getNonVersato().setText("Euro");
				getVersato().setVisible(false);
				getPanelContributoUnificato().setLocation(254, 67);
				getLabelContributoUnificato().setLocation(80, 73);
				getLabelImportoContributoUnificato().setLocation(22, 144);
				getImportoContributoUnificato().setLocation(254, 141);
				getDebito().setLocation(374, 141);
				getLabelEstremiVersamento().setLocation(22, 172);
				getEstremiVersamento().setLocation(254, 169);
				getLabel1().setLocation(65, 195);
				getLabel2().setLocation(65, 207);
				getLabel3().setLocation(65, 219);
				getLabel4().setLocation(348, 332);
			}
		} else if (ivjNomeSistema == "APC") {
			String tipoSelezionato = getTipoSelezionato();

			// pannelloVisualizzato is left unchanged when no type is selected, so the setVisible
			// at the end relies on a type having been chosen at least once.
			if (tipoSelezionato.equals("Citazione"))
				pannelloVisualizzato = getPannelloDateCitazione();
			else if (tipoSelezionato.equals("Ricorso"))
				pannelloVisualizzato = getPannelloDateRicorso();
			else if (tipoSelezionato.equals("Altro"))
				pannelloVisualizzato = getPannelloDateAltro();
			getPanelContributoUnificato().setVisible(true);
			getLabelContributoUnificato().setVisible(true);
			getLabelImportoContributoUnificato().setVisible(true);
			getImportoContributoUnificato().setVisible(true);
			getDebito().setVisible(true);
			getLabelEstremiVersamento().setVisible(true);
			getEstremiVersamento().setVisible(true);
			getLabel1().setVisible(true);
			getLabel2().setVisible(true);
			getLabel3().setVisible(true);
			getNonVersato().setText("Non versato");
			getVersato().setVisible(true);
			getPanelContributoUnificato().setLocation(254, 122);
			getLabelContributoUnificato().setLocation(80, 128);
			getLabelImportoContributoUnificato().setLocation(22, 199);
			getImportoContributoUnificato().setLocation(254, 196);
			getDebito().setLocation(374, 196);
			getLabelEstremiVersamento().setLocation(22, 227);
			getEstremiVersamento().setLocation(254, 224);
			getLabel1().setLocation(65, 250);
			getLabel2().setLocation(65, 262);
			getLabel3().setLocation(65, 274);
			getLabel4().setLocation(348, 332);

		} else {
			// Every other system shows the full payment block and places it under the chosen date
			// sub-panel. The radio panel goes to y 122 for Citazione, 92 for Ricorso and 32 for
			// Altro, with the same offsets as in the SIEC layouts.
			getPanelContributoUnificato().setVisible(true);
			getLabelContributoUnificato().setVisible(true);
			getLabelImportoContributoUnificato().setVisible(true);
			getImportoContributoUnificato().setVisible(true);
			getDebito().setVisible(true);
			getLabelEstremiVersamento().setVisible(true);
			getEstremiVersamento().setVisible(true);
			getLabel1().setVisible(true);
			getLabel2().setVisible(true);
			getLabel3().setVisible(true);
			getNonVersato().setText("Non versato");
			getVersato().setVisible(true);

			String tipoSelezionato = getTipoSelezionato();
			if (tipoSelezionato.equals("Citazione")) {

				getPanelContributoUnificato().setLocation(254, 122);
				getLabelContributoUnificato().setLocation(80, 128);
				getLabelImportoContributoUnificato().setLocation(22, 199);
				getImportoContributoUnificato().setLocation(254, 196);
				getDebito().setLocation(374, 196);
				getLabelEstremiVersamento().setLocation(22, 227);
				getEstremiVersamento().setLocation(254, 224);
				getLabel1().setLocation(65, 250);
				getLabel2().setLocation(65, 262);
				getLabel3().setLocation(65, 274);
				getLabel4().setLocation(348, 332);
				pannelloVisualizzato = getPannelloDateCitazione();

			} else if (tipoSelezionato.equals("Ricorso")) {

				getPanelContributoUnificato().setLocation(254, 92);
				getLabelContributoUnificato().setLocation(80, 98);
				getLabelImportoContributoUnificato().setLocation(22, 169);
				getImportoContributoUnificato().setLocation(254, 166);
				getDebito().setLocation(374, 166);
				getLabelEstremiVersamento().setLocation(22, 197);
				getEstremiVersamento().setLocation(254, 194);
				getLabel1().setLocation(65, 220);
				getLabel2().setLocation(65, 232);
				getLabel3().setLocation(65, 244);
				getLabel4().setLocation(348, 332);
				pannelloVisualizzato = getPannelloDateRicorso();

			} else if (tipoSelezionato.equals("Altro")) {
				getPanelContributoUnificato().setLocation(254, 32);
				getLabelContributoUnificato().setLocation(80, 38);
				getLabelImportoContributoUnificato().setLocation(22, 109);
				getImportoContributoUnificato().setLocation(254, 106);
				getDebito().setLocation(374, 106);
				getLabelEstremiVersamento().setLocation(22, 137);
				getEstremiVersamento().setLocation(254, 134);
				getLabel1().setLocation(65, 160);
				getLabel2().setLocation(65, 172);
				getLabel3().setLocation(65, 184);
				getLabel4().setLocation(348, 332);
				pannelloVisualizzato = getPannelloDateAltro();

			}
		}

		// This relies on one of the branches above having set pannelloVisualizzato.
		pannelloVisualizzato.setVisible(true);
	}

	/**
	 * Starts the part when run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Runs the panel alone in a frame. The no-argument constructor gives no owner, so no
			// system is set and no date sub-panel is shown.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			PannelloDateEstremiVersamento aPannelloDateEstremiVersamento;
			aPannelloDateEstremiVersamento = new PannelloDateEstremiVersamento();
			frame.setContentPane(aPannelloDateEstremiVersamento);
			frame.setSize(aPannelloDateEstremiVersamento.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});

			frame.show();
			// The insets are known only once the frame is shown. The frame is then enlarged by
			// them, so the whole 678 x 380 panel fits inside the borders.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
			exception.printStackTrace(System.out);
		}

	}

	/**
	 * Non versato handler: the amount becomes mandatory and its label turns dark red. For SIVG the
	 * amount is fixed at "70,00" and locked; for other systems it is editable. The payment details
	 * stay locked and optional, and the debit box is enabled without changing its tick.
	 */
	public void nonVersato_ActionPerformed(ActionEvent actionEvent) {
		if (ivjNomeSistema == "SIVG") {
			getImportoContributoUnificato().setEditable(false);
			getImportoContributoUnificato().setText("70,00");
		} else {
			getImportoContributoUnificato().setEditable(true);
		}
		getImportoContributoUnificato().setObbligatorio(true);
		getLabelImportoContributoUnificato().setText(getImportoContributoUnificato().getDescrizione());
		getLabelImportoContributoUnificato().setForeground(new java.awt.Color(132, 0, 0));

		getEstremiVersamento().setEditable(false);
		getEstremiVersamento().setObbligatorio(false);
		getLabelEstremiVersamento().setText(getEstremiVersamento().getDescrizione());
		getLabelEstremiVersamento().setForeground(Color.black);
		getDebito().setEnabled(true);
	}

	/**
	 * Writes the barcode XML. For SIEC, the precetto sub-panel writes its properties first,
	 * followed by six fixed property elements with empty or default values.
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {

		if (ivjNomeSistema == "SIEC") {
			// parent is replaced by what the sub-panel returns, so the elements that follow are
			// appended to that element.
			parent = pannelloVisualizzato.toXmlCodiceBarre(parent, doc);
			Oggetto oggettoSelezionato = getOggettoSelezionato(owner);
			String codice = oggettoSelezionato.getCodice();
			parent.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" },
					new String[] { "numero", "integer" }));
			parent.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" },
					new String[] { "anno", "integer" }));
			parent.appendChild(UtilityXML.createChild(doc, "property", "false", new String[] { "name", "type" },
					new String[] { "manuale", "boolean" }));
			parent.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" },
					new String[] { "dataiscrizione", "date" }));
			parent.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" },
					new String[] { "datanotificatitolo", "date" }));
			parent.appendChild(UtilityXML.createChildCDATASection(doc, "property", "", new String[] { "name", "type" },
					new String[] { "note", "memo" }));
			// For these three codes inizializza hides the payment block, so no contributo
			// properties are written.
			if ((codice.equals("510001")) || (codice.equals("510002")) || (codice.equals("610001"))) {
				// non fare nulla
			} else {
				// The buttons are fetched by name through getCampo(String), not through the int
				// overload above.
				JRadioButton nonVersato = (JRadioButton) getCampo(NON_VERSATO);
				JRadioButton versato = (JRadioButton) getCampo(VERSATO);
				JRadioButton esente = (JRadioButton) getCampo(ESENTE);

				// Esente writes true with an empty amount. Either paying option writes false and
				// the amount after Utility.ConvertToInternationalFormat. The debit box and the
				// payment details are not written in this branch.
				if (esente.isSelected()) {
					parent.appendChild(UtilityXML.createChild(doc, "property", "true", new String[] { "name", "type" },
							new String[] { "esentecontributounificato", "boolean" }));
					parent.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" },
							new String[] { "importocontributounificato", "float" }));
				} else if (nonVersato.isSelected() || versato.isSelected()) {
					parent.appendChild(UtilityXML.createChild(doc, "property", "false", new String[] { "name", "type" },
							new String[] { "esentecontributounificato", "boolean" }));

					String importoContributoUnificato = this.getValoreCampo(IMPORTO_CONTRIBUTO_UNIFICATO);
					importoContributoUnificato = Utility.ConvertToInternationalFormat(importoContributoUnificato);
					parent.appendChild(UtilityXML.createChild(doc, "property", importoContributoUnificato, new String[] { "name", "type" },
							new String[] { "importocontributounificato", "float" }));
				}
			}
		}
		else
		{
			// For other systems the sub-panel XML goes before the ContributoUnificato element when
			// Citazione is selected and after it when Ricorso is. For Altro it is not written at
			// all.
			PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
			JRadioButton citazione = (JRadioButton) estremiAttoIntroduttivo.getCampo("Citazione");

			if (citazione.isSelected())
				parent = pannelloVisualizzato.toXmlCodiceBarre(parent, doc);

			JRadioButton nonVersato = (JRadioButton) getCampo(NON_VERSATO);
			JRadioButton versato = (JRadioButton) getCampo(VERSATO);

			// Esente adds nothing. For either paying option the amount is written as read from the
			// field, with TipoContributo "D" when the debit box is ticked and "C" otherwise, and
			// EstremiVersamento is included for both options.
			if (nonVersato.isSelected() || versato.isSelected()) {
				Element elementContributoUnificato = doc.createElement("ContributoUnificato");

				String importoContributoUnificato = this.getValoreCampo(IMPORTO_CONTRIBUTO_UNIFICATO);
				String tipocontributo = (this.getDebito().isSelected() ? "D" : "C");

				Element elementImportoContributo = UtilityXML.createChild(doc, "ImportoContributo", importoContributoUnificato, new String[] {
						"TipoValuta", "TipoContributo" }, new String[] { "Euro", tipocontributo });
				elementContributoUnificato.appendChild(elementImportoContributo);

				String estremiVersamento = this.getValoreCampo(ESTREMI_VERSAMENTO);
				elementContributoUnificato.appendChild(UtilityXML.createChildCDATASection(doc, "EstremiVersamento", estremiVersamento));

				parent.appendChild(elementContributoUnificato);
			}

			JRadioButton ricorso = (JRadioButton) estremiAttoIntroduttivo.getCampo("Ricorso");

			if (ricorso.isSelected())
				parent = pannelloVisualizzato.toXmlCodiceBarre(parent, doc);
		}

		return parent;
	}

	/**
	 * Builds an EstremiVersamento summary element, lets the shown sub-panel add its entries, then
	 * adds one ContributoUnificato element that describes the radio choice. The SIEC branch and
	 * the other one produce the same structure.
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = null;

		// Unlike toXmlCodiceBarre, this SIEC branch does not filter by oggetto code, so it writes
		// whichever radio button is selected even when inizializza hid the payment block.
		if (ivjNomeSistema == "SIEC") {
			dati = UtilityXML.createChild(doc, "EstremiVersamento", "desc", "Date ed estremi del versamento");
			dati = pannelloVisualizzato.toXmlDatiInseriti(dati, doc);
			JRadioButton nonVersato = (JRadioButton) getCampo(NON_VERSATO);
			JRadioButton versato = (JRadioButton) getCampo(VERSATO);
			JRadioButton esente = (JRadioButton) getCampo(ESENTE);
			if (esente.isSelected()) {
				dati.appendChild(UtilityXML.createChild(doc, "ContributoUnificato", "desc", "Contributo unificato esente"));
			}
			// The Versato codes are "N" or "ND" for Non versato and "S" or "SD" for Versato, with
			// the D marking a ticked debit box. Only Versato adds the payment details. Example:
			// Versato with the debit box ticked gives Versato="SD" and desc "Contributo unificato
			// versato - a debito".
			if (nonVersato.isSelected()) {
				String sversato = (this.getDebito().isSelected() ? "ND" : "N");
				String desc = (this.getDebito().isSelected() ? "Contributo unificato non versato - a debito" : "Contributo unificato non versato");
				Element elementContributoUnificato = UtilityXML.createChild(doc, "ContributoUnificato", null, new String[] { "Versato", "desc" },
						new String[] { sversato, desc });
				String importoContributoUnificato = this.getValoreCampo(IMPORTO_CONTRIBUTO_UNIFICATO);
				elementContributoUnificato.appendChild(UtilityXML.createChild(doc, "ImportoContributo", importoContributoUnificato, "desc", "Importo"));

				dati.appendChild(elementContributoUnificato);
			} else if (versato.isSelected()) {
				String sversato = (this.getDebito().isSelected() ? "SD" : "S");
				String desc = (this.getDebito().isSelected() ? "Contributo unificato versato - a debito" : "Contributo unificato  versato");
				Element elementContributoUnificato = UtilityXML.createChild(doc, "ContributoUnificato", null, new String[] { "Versato", "desc" },
						new String[] { sversato, desc });
				String importoContributoUnificato = this.getValoreCampo(IMPORTO_CONTRIBUTO_UNIFICATO);
				elementContributoUnificato.appendChild(UtilityXML.createChild(doc, "ImportoContributo", importoContributoUnificato, "desc", "Importo"));

				String estremiVersamento = this.getValoreCampo(ESTREMI_VERSAMENTO);
				elementContributoUnificato.appendChild(UtilityXML.createChildCDATASection(doc, "EstremiVersamento", estremiVersamento, "desc",
						"Estremi del versamento"));

				dati.appendChild(elementContributoUnificato);
			}
		}
		else
		{
			dati = UtilityXML.createChild(doc, "EstremiVersamento", "desc", "Date ed estremi del versamento");

			// The sub-panel gets the summary element and its return value becomes the element that
			// the contributo entries are added to and that is returned.
			dati = pannelloVisualizzato.toXmlDatiInseriti(dati, doc);

			JRadioButton nonVersato = (JRadioButton) getCampo(NON_VERSATO);
			JRadioButton versato = (JRadioButton) getCampo(VERSATO);
			JRadioButton esente = (JRadioButton) getCampo(ESENTE);

			if (esente.isSelected())
				dati.appendChild(UtilityXML.createChild(doc, "ContributoUnificato", "desc", "Contributo unificato esente"));
		
			if (nonVersato.isSelected()) {
				String sversato = (this.getDebito().isSelected() ? "ND" : "N");
				String desc = (this.getDebito().isSelected() ? "Contributo unificato non versato - a debito" : "Contributo unificato non versato");

				Element elementContributoUnificato = UtilityXML.createChild(doc, "ContributoUnificato", null, new String[] { "Versato", "desc" }, new String[] {
						sversato, desc });

				String importoContributoUnificato = this.getValoreCampo(IMPORTO_CONTRIBUTO_UNIFICATO);
				elementContributoUnificato.appendChild(UtilityXML.createChild(doc, "ImportoContributo", importoContributoUnificato, "desc", "Importo"));

				dati.appendChild(elementContributoUnificato);
			} else if (versato.isSelected()) {
				String sversato = (this.getDebito().isSelected() ? "SD" : "S");
				String desc = (this.getDebito().isSelected() ? "Contributo unificato versato - a debito" : "Contributo unificato  versato");

				Element elementContributoUnificato = UtilityXML.createChild(doc, "ContributoUnificato", null, new String[] { "Versato", "desc" }, new String[] {
						sversato, desc });

				String importoContributoUnificato = this.getValoreCampo(IMPORTO_CONTRIBUTO_UNIFICATO);
				elementContributoUnificato.appendChild(UtilityXML.createChild(doc, "ImportoContributo", importoContributoUnificato, "desc", "Importo"));

				String estremiVersamento = this.getValoreCampo(ESTREMI_VERSAMENTO);
				elementContributoUnificato.appendChild(UtilityXML.createChildCDATASection(doc, "EstremiVersamento", estremiVersamento, "desc",
						"Estremi del versamento"));

				dati.appendChild(elementContributoUnificato);
			}
		}
		return dati;
	}

	/**
	 * Versato handler: the amount and the payment details both become mandatory and their labels
	 * turn dark red. The details field becomes editable, and so does the amount, except for SIVG,
	 * where it is fixed at "70,00" and locked. The debit box is enabled.
	 */
	public void versato_ActionPerformed(ActionEvent actionEvent) {
		if (ivjNomeSistema == "SIVG") {
			getImportoContributoUnificato().setEditable(false);
			getImportoContributoUnificato().setText("70,00");
		} else {
			getImportoContributoUnificato().setEditable(true);
		}
		getImportoContributoUnificato().setObbligatorio(true);
		getLabelImportoContributoUnificato().setText(getImportoContributoUnificato().getDescrizione());
		getLabelImportoContributoUnificato().setForeground(new java.awt.Color(132, 0, 0));

		getEstremiVersamento().setEditable(true);
		getEstremiVersamento().setObbligatorio(true);
		getLabelEstremiVersamento().setText(getEstremiVersamento().getDescrizione());
		getLabelEstremiVersamento().setForeground(new java.awt.Color(132, 0, 0));
		getDebito().setEnabled(true);

	}

	private void jbInit() throws Exception {
	}

}
