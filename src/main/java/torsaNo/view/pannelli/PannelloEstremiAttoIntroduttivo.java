/*
 * Builds the Swing panel where the user records the introductory act: the filing party, the act
 * type, the grade, an optional Cassation-resumption box, and the dispute value with an
 * Indeterminato option. Each component is created lazily by its getter and placed with absolute
 * bounds. initialize assembles the components, wires the listeners and then calls setSistema.
 * setSistema reads the system chosen on the owner's SelezioneSistema panel and relabels, shows,
 * hides, enables and preselects controls to suit it. The stored system name then steers the
 * listener rules and both XML exports: toXmlCodiceBarre writes short codes, and toXmlDatiInseriti
 * writes the visible captions for the same choices.
 */
package torsaNo.view.pannelli;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import libreria.xml.utility.UtilityXML;

import torsaNo.uffici.FileUffici;
import torsaNo.utility.Utility;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.ValutaTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pannello Dati relativi all'atto da iscrivere a ruolo.
 */

public class PannelloEstremiAttoIntroduttivo extends PannelloTorsaNo
{
    /**
     * These strings are given to the components with setName, so they act as the component names
     * when the panel is built and as the keys passed to getCampo and getValoreCampo in the XML
     * exports.
     */
    public static final String ATTORE_APPELLANTE_RICORRENTE = "AttoreAppellanteRicorrente";
    public static final String CONVENUTO_APPELLATO_RESISTENTE = "ConvenutoAppellatoResistente";
    public static final String CITAZIONE = "Citazione";
    public static final String RICORSO = "Ricorso";
    public static final String ALTRO = "Altro";
    public static final String PRIMO_GRADO_OPPOSIZIONE_DECRETO_INGIUNTIVO = "PrimoGradoOpposizioneDecretoIngiuntivo";
    public static final String PRIMO_GRADO_GIUDIZIO_MERITO = "PrimoGradoGiudizioMerito";
    public static final String PRIMO_GRADO = "PrimoGrado";
    public static final String APPELLO = "Appello";
    public static final String VALORE_CONTROVERSIA = "ValoreControversia";
    /**
     * Has two roles: the name of the Indeterminato check box, and the literal text that
     * toXmlDatiInseriti writes as the dispute value when that box is ticked.
     */
    public static final String VALORE_INDETERMINATO = "Indeterminato";
    private JLabel ivjLabelParte = null;
    private JLabel ivjLabelTipo = null;
    private JPanel ivjPanelParte = null;
    private JPanel ivjPanelTipo = null;
    private JLabel ivjLabelGrado = null;
    private JPanel ivjPanelGrado = null;
    /**
     * There is one group for each radio set (Parte, Tipo, Grado), so each set allows a single
     * choice; the groups are filled at the end of initialize. The Cassation-resumption check box
     * joins no group, so it can be ticked alongside any grade.
     */
    private ButtonGroup buttonGroupParte = null;
    private ButtonGroup buttonGroupTipo = null;
    private ButtonGroup buttonGroupGrado = null;
    private JLabel ivjLabelValoreControversia = null;
    private JLabel ivjLabel1 = null;
    private javax.swing.JLabel ivjLabel2 = null;
    private javax.swing.JRadioButton ivjAppello = null;
    private javax.swing.JRadioButton ivjAttoreAppellanteRicorrente = null;
    private javax.swing.JRadioButton ivjCitazione = null;
    private javax.swing.JRadioButton ivjConvenutoAppellatoResistente = null;
    private javax.swing.JRadioButton ivjPrimoGrado = null;
    private javax.swing.JRadioButton ivjPrimoGradoGiudizioMerito = null;
    private javax.swing.JRadioButton ivjPrimoGradoOpposizioneDecretoIngiuntivo = null;
    private javax.swing.JRadioButton ivjRicorso = null;
    private javax.swing.JRadioButton ivjAltro = null;
    private ValutaTextField ivjValoreControversia = null;
    /**
     * Re-entrancy guard for the two-way link between the value label's text and the value field's
     * descrizione. While one side is being copied to the other, the property-change event that the
     * copy fires back is ignored instead of starting the copy again.
     */
    private boolean ivjConnPtoP1Aligning = false;
    /**
     * Name of the system last applied by setSistema. It starts empty, so the first non-empty name
     * read from the owner is always applied; the listener rules and both exports branch on it.
     */
    private String ivjNomeSistema = "";    
    public static final String RIASSUNZIONE_SEGUITO_SENTENZA_CASSAZIONE = "RiassunzioneSeguitoSentenzaCassazione";    
    private javax.swing.JCheckBox ivjRiassunzioneSeguitoSentenzaCassazione = null;
    /**
     * Check box that marks the dispute value as undetermined. While it is ticked, the value field
     * and its label are disabled and the exports leave the amount out.
     */
    private javax.swing.JCheckBox ivjValCausaIndeterminato = null;

/**
 * PannelloEstremiAttoIntroduttivo constructor comment.
 */
public PannelloEstremiAttoIntroduttivo()
{
    // initialize builds, lays out and wires everything and then calls setSistema; jbInit has an
    // empty body, so any exception caught here is only printed.
    super();
    initialize();
    try
    {
        jbInit();
    }
    catch (Exception ivjExc)
    {
        ivjExc.printStackTrace();
    }
}
/**
 * PannelloEstremiAttoIntroduttivo constructor comment.
 */
public PannelloEstremiAttoIntroduttivo(TorsaNo owner)
{
    // initialize runs after super(owner) because setSistema, at its end, reads the selected system
    // through the owner field.
    super(owner);
    initialize();
}

/**
 * PannelloEstremiAttoIntroduttivo constructor comment.
 */
public PannelloEstremiAttoIntroduttivo(TorsaNo owner,PannelloTorsaNo pannelloPrecedente)
{
    // Same build as the owner-only constructor; the previous panel is handed only to the base
    // class.
    super(owner,pannelloPrecedente);
    initialize();
}

/**
 * PannelloEstremiAttoIntroduttivo constructor comment.
 */
public PannelloEstremiAttoIntroduttivo(TorsaNo owner,PannelloTorsaNo pannelloPrecedente,PannelloTorsaNo pannelloSuccessivo)
{
    // Same build again; both neighbouring panels go only to the base class.
    super(owner,pannelloPrecedente,pannelloSuccessivo);
    initialize();
}

/**
 * Forwards the Convenuto button's action to its behaviour method. Any Throwable is printed by
 * handleException, so a failing rule does not propagate into the Swing event handling.
 */
private void connEtoC1(java.awt.event.ActionEvent actionEvent) {

	try
	{
        radioButtonConvenutoAppellatoResistente_ActionPerformed(actionEvent);
	}
	catch (Throwable ivjExc)
	{
	    handleException(ivjExc);
	}
}
/**
 * Forwards the Indeterminato box's action, with the same catch-and-print handling.
 */
private void connEtoC3(java.awt.event.ActionEvent actionEvent) {

	try
	{
        checkValoreCausaIndeterminato_ActionPerformed(actionEvent);
	}
	catch (Throwable ivjExc)
	{
	    handleException(ivjExc);
	}
}


/**
 * Forwards the Attore button's action, with the same catch-and-print handling.
 */
private void connEtoC2(java.awt.event.ActionEvent actionEvent) {

	try
	{
        radioButtonAttoreAppellanteRicorrente_ActionPerformed(actionEvent);
	}
	catch (Throwable ivjExc)
	{
	    handleException(ivjExc);
	}
}

/**
 * connPtoP1SetSource:  (LabelValoreControversia.text --> ValoreControversia.descrizione)
 */

private void connPtoP1SetSource()
{
	/* Set the source from the target */

	try {
		// Copies the label's text into the field's descrizione. The flag stays true during the
		// copy, so the descrizione change event, which calls connPtoP1SetTarget, returns at once
		// instead of writing the text back.
		if (ivjConnPtoP1Aligning == false)
		{
			ivjConnPtoP1Aligning = true;
			getValoreControversia().setDescrizione(getLabelValoreControversia().getText());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		// The flag is reset here too; otherwise one failed copy would leave it set and block every
		// later sync in both directions.
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}

/**
 * connPtoP1SetTarget:  (ValoreControversia.descrizione --> LabelValoreControversia.text)
 */

private void connPtoP1SetTarget()
{
	/* Set the target from the source */
	try {
		// Reverse direction, from the field's descrizione to the label's text. initConnections
		// calls this once, which replaces the label placeholder LabelValoreControversia with the
		// "Valore della controversia" set in getValoreControversia.
		if (ivjConnPtoP1Aligning == false)
		{
			ivjConnPtoP1Aligning = true;
			getLabelValoreControversia().setText(getValoreControversia().getDescrizione());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Return the Appello property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getAppello()
{
    // Each getter creates its component on the first call and returns the same instance
    // afterwards, so initialize, setSistema and the exports all work on one object. If setup
    // throws, the error is only printed and the field may come back partly configured.
    if (ivjAppello == null)
    {
        try
        {
            ivjAppello = new javax.swing.JRadioButton();
            ivjAppello.setName(APPELLO);
            ivjAppello.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            ivjAppello.setText("Appello");
            // Bounds are relative to PanelGrado, whose null layout places each grade option by
            // hand at y 6, 26, 46, 66 and 96.
            ivjAppello.setBounds(8, 26, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjAppello;
}
/**
 * Return the AttoreAppellanteRicorrente property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getAttoreAppellanteRicorrente()
{
    if (ivjAttoreAppellanteRicorrente == null)
    {
        try
        {
            ivjAttoreAppellanteRicorrente = new javax.swing.JRadioButton();
            ivjAttoreAppellanteRicorrente.setName(ATTORE_APPELLANTE_RICORRENTE);
            // Preselected as the default party. Attore is the first button added to
            // buttonGroupParte, so this selection holds when the group is built.
            ivjAttoreAppellanteRicorrente.setSelected(true);
            ivjAttoreAppellanteRicorrente.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            ivjAttoreAppellanteRicorrente.setText("Attore / Appellante / Ricorrente");
            ivjAttoreAppellanteRicorrente.setBounds(8, 5, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjAttoreAppellanteRicorrente;
}
/**
 * Restituisce il campo del pannello corrispondente all'indice.
 */
public Object getCampo(int indice)
{
    // Indices follow the on-screen order: 0 and 1 are Parte, 2 to 4 are Tipo, 5 to 8 are the
    // grades, 9 is the Cassation box and 10 is the value field. Any other index yields null.
    // getNumeroCampi returns 11 to match, and the Indeterminato box has no index.
    switch (indice)
    {
        case 0:
            return getAttoreAppellanteRicorrente();
        case 1:
            return getConvenutoAppellatoResistente();
        case 2:
            return getCitazione();
        case 3:
            return getRicorso();
        case 4:
            return getAltro();
        case 5:
            return getPrimoGrado();
        case 6:
            return getAppello();
        case 7:
            return getPrimoGradoOpposizioneDecretoIngiuntivo();
        case 8:
            return getPrimoGradoGiudizioMerito();      
        case 9:
            return getRiassunzioneSeguitoSentenzaCassazione();
        case 10:
                        return getValoreControversia();
        default:
                        return null;
    }
}
/**
 * Return the Citazione property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getCitazione()
{
    if (ivjCitazione == null)
    {
        try
        {
            ivjCitazione = new javax.swing.JRadioButton();
            ivjCitazione.setName(CITAZIONE);
            // Preselected as the default type. Citazione is the first button added to
            // buttonGroupTipo, so the selection holds.
            ivjCitazione.setSelected(true);
            ivjCitazione.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            ivjCitazione.setText("Citazione");
            ivjCitazione.setBounds(8, 5, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjCitazione;
}
/**
 * Restituisce la classe del pannello successivo.
 */
public Class getClassePannelloSuccessivo()
{
    // The next panel is PannelloAttribuzioneRuoloMateriaOggetto for every system; the selected
    // system does not change it.
    return PannelloAttribuzioneRuoloMateriaOggetto.class;
        
    }
/**
 * Return the ConvenutoAppellatoResistente property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getConvenutoAppellatoResistente()
{
    if (ivjConvenutoAppellatoResistente == null)
    {
        try
        {
            ivjConvenutoAppellatoResistente = new javax.swing.JRadioButton();
            ivjConvenutoAppellatoResistente.setName(CONVENUTO_APPELLATO_RESISTENTE);
            ivjConvenutoAppellatoResistente.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            ivjConvenutoAppellatoResistente.setText("Convenuto / Appellato / Resistente");
            // At y 24 it sits under Attore (at y 5) inside PanelParte, which is 45 pixels tall.
            ivjConvenutoAppellatoResistente.setBounds(8, 24, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjConvenutoAppellatoResistente;
}
/**
 * Return the Label1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLabel1()
{
    if (ivjLabel1 == null)
    {
        try
        {
            ivjLabel1 = new javax.swing.JLabel();
            ivjLabel1.setName("Label1");
            ivjLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 10));
            ivjLabel1.setText("( Il valore e' determinato ai sensi dell'Art.9 Legge 23.12.1999 n. 488 )");
            // Note under the value row. setSistema moves it to y 300, or y 120 for SIEC, which
            // keeps it 16 pixels below the value label in every layout.
            ivjLabel1.setBounds(100, 310, 380, 14);
            ivjLabel1.setForeground(java.awt.Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLabel2()
{
    if (ivjLabel2 == null)
    {
        try
        {
            ivjLabel2 = new javax.swing.JLabel();
            ivjLabel2.setName("Label2");
            ivjLabel2.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
            ivjLabel2.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
            // Fixed at y 362, below every other control; setSistema never moves it.
            ivjLabel2.setBounds(14, 362, 380, 14);
            ivjLabel2.setForeground(java.awt.Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLabel2;
}
/**
 * Return the LabelGrado property value.
 * @return javax.swing.JLabel
 */
private JLabel getLabelGrado()
{
        if (ivjLabelGrado == null)
        {
                try
                {
                        ivjLabelGrado = new JLabel();
                        ivjLabelGrado.setName("LabelGrado");
                        // The dark red colour and the asterisk mark
                        // the required fields, as explained by Label2.
                        ivjLabelGrado.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
                        ivjLabelGrado.setText("Grado *");
                        // The three section labels sit at x 25 with width 60 and are
                        // right-aligned, so their text ends at x 85, just left of the boxes at x
                        // 100.
                        ivjLabelGrado.setBounds(25, 142, 60, 14);
                        ivjLabelGrado.setForeground(new Color(132, 0, 0));
                        ivjLabelGrado.setHorizontalAlignment(SwingConstants.RIGHT);
                }
                catch (Throwable ivjExc)
                {
                        handleException(ivjExc);
                }
        }
        
        return ivjLabelGrado;
}
/**
 * Return the LabelParte property value.
 * @return javax.swing.JLabel
 */
private JLabel getLabelParte()
{
        if (ivjLabelParte == null)
        {
                try
                {
                        ivjLabelParte = new JLabel();
                        ivjLabelParte.setName("LabelParte");
                        ivjLabelParte.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
                        ivjLabelParte.setText("Parte *");
                        ivjLabelParte.setBounds(25, 40, 60, 14);
                        ivjLabelParte.setForeground(new Color(132, 0, 0));
                        ivjLabelParte.setHorizontalAlignment(SwingConstants.RIGHT);
                }
                catch (Throwable ivjExc)
                {
                        handleException(ivjExc);
                }
        }
        
        return ivjLabelParte;
}
/**
 * Return the LabelTipo property value.
 * @return javax.swing.JLabel
 */
private JLabel getLabelTipo()
{
        if (ivjLabelTipo == null)
        {
                try
                {
                        ivjLabelTipo = new JLabel();
                        ivjLabelTipo.setName("LabelTipo");
                        ivjLabelTipo.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
                        ivjLabelTipo.setText("Tipo *");
                        // Parte, Tipo and Grado labels differ only in y (40, 90 and 142), each
                        // placed near the top of its box (y 30, 80 and 154).
                        ivjLabelTipo.setBounds(25, 90, 60, 14);
                        ivjLabelTipo.setForeground(new Color(132, 0, 0));
                        ivjLabelTipo.setHorizontalAlignment(SwingConstants.RIGHT);
                }
                catch (Throwable ivjExc)
                {
                        handleException(ivjExc);
                }
        }
        
        return ivjLabelTipo;
}
/**
 * Return the LabelValoreControversia property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLabelValoreControversia()
{
        if (ivjLabelValoreControversia == null)
        {
                try
                {
                        ivjLabelValoreControversia = new javax.swing.JLabel();
                        ivjLabelValoreControversia.setName("LabelValoreControversia");
                        ivjLabelValoreControversia.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
                        // Placeholder text; once initConnections runs, connPtoP1SetTarget replaces
                        // it with the field's descrizione.
                        ivjLabelValoreControversia.setText("LabelValoreControversia");
                        ivjLabelValoreControversia.setBounds(100, 294, 158, 14);
                        ivjLabelValoreControversia.setForeground(java.awt.Color.black);
                }
                catch (Throwable ivjExc)
                {
                        handleException(ivjExc);
                }
        }
        return ivjLabelValoreControversia;
}
/**
 * Restituisce il numero dei campi del pannello.
 */
public int getNumeroCampi()
{
    // Must equal the number of indices that getCampo answers, 0 through 10.
    return 11;
}
/**
 * Return the PanelGrado property value.
 * @return javax.swing.JPanel
 */
private JPanel getPanelGrado()
{
        if (ivjPanelGrado == null)
        {
                try
                {
                        ivjPanelGrado = new JPanel();
                        ivjPanelGrado.setName("PanelGrado");
                        ivjPanelGrado.setBorder(new EtchedBorder());
                        ivjPanelGrado.setLayout(null);
                        // Spans y 154 to 274, the lowest of the three boxes. SIEC hides it
                        // together with PanelTipo, which is why the value row moves up for that
                        // system.
                        ivjPanelGrado.setBounds(100, 154, 406, 120);
                        // Calling getPanelGrado() inside its own setup does not recurse, because
                        // ivjPanelGrado is already non-null from the assignment above.
                        getPanelGrado().add(getPrimoGrado(), getPrimoGrado().getName());
                        getPanelGrado().add(getAppello(), getAppello().getName());
                        getPanelGrado().add(getPrimoGradoOpposizioneDecretoIngiuntivo(), getPrimoGradoOpposizioneDecretoIngiuntivo().getName());
                        getPanelGrado().add(getPrimoGradoGiudizioMerito(), getPrimoGradoGiudizioMerito().getName());
                        // The Cassation box sits in the Grado box but stays outside
                        // buttonGroupGrado.
                        getPanelGrado().add(getRiassunzioneSeguitoSentenzaCassazione(),getRiassunzioneSeguitoSentenzaCassazione().getName());
                        
                }
                catch (Throwable ivjExc)
                {
                        handleException(ivjExc);
                }
        }
        
        return ivjPanelGrado;
}
/**
 * Return the PanelParte property value.
 * @return javax.swing.JPanel
 */
private JPanel getPanelParte()
{
        if (ivjPanelParte == null)
        {
                try
                {
                        ivjPanelParte = new JPanel();
                        ivjPanelParte.setName("PanelParte");
                        ivjPanelParte.setBorder(new EtchedBorder());
                        ivjPanelParte.setLayout(null);
                        ivjPanelParte.setBounds(100, 30, 406, 45);
                        getPanelParte().add(getAttoreAppellanteRicorrente(), getAttoreAppellanteRicorrente().getName());
                        getPanelParte().add(getConvenutoAppellatoResistente(), getConvenutoAppellatoResistente().getName());
                }
                catch (Throwable ivjExc)
                {
                        handleException(ivjExc);
                }
        }
        
        return ivjPanelParte;
}
/**
 * Return the PanelTipo property value.
 * @return javax.swing.JPanel
 */
private JPanel getPanelTipo()
{
        if (ivjPanelTipo == null)
        {
                try
                {
                        ivjPanelTipo = new JPanel();
                        ivjPanelTipo.setName("PanelTipo");
                        ivjPanelTipo.setBorder(new EtchedBorder());
                        ivjPanelTipo.setLayout(null);
                        // 67 pixels high, enough for three options at y 5, 24 and 43.
                        ivjPanelTipo.setBounds(100, 80, 406, 67);
                        getPanelTipo().add(getCitazione(), getCitazione().getName());
                        getPanelTipo().add(getRicorso(), getRicorso().getName());
                        getPanelTipo().add(getAltro(), getAltro().getName());
                }
                catch (Throwable ivjExc)
                {
                        handleException(ivjExc);
                }
        }
        
        return ivjPanelTipo;
}
/**
 * Return the PrimoGrado property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getPrimoGrado()
{
    if (ivjPrimoGrado == null)
    {
        try
        {
            ivjPrimoGrado = new javax.swing.JRadioButton();
            ivjPrimoGrado.setName(PRIMO_GRADO);
            ivjPrimoGrado.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            // Default grade. PrimoGrado is the first button added to buttonGroupGrado, so it keeps
            // the selection when the group is built.
            ivjPrimoGrado.setSelected(true);
            ivjPrimoGrado.setText("Primo grado");
            ivjPrimoGrado.setBounds(8, 6, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPrimoGrado;
}
/**
 * Return the PrimoGradoGiudizioMerito property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getPrimoGradoGiudizioMerito()
{
    if (ivjPrimoGradoGiudizioMerito == null)
    {
        try
        {
            ivjPrimoGradoGiudizioMerito = new javax.swing.JRadioButton();
            ivjPrimoGradoGiudizioMerito.setName(PRIMO_GRADO_GIUDIZIO_MERITO);
            ivjPrimoGradoGiudizioMerito.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            ivjPrimoGradoGiudizioMerito.setText("Primo Grado Giudizio di merito a seguito di Proc. Cautelare");
            ivjPrimoGradoGiudizioMerito.setBounds(8, 66, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPrimoGradoGiudizioMerito;
}
/**
 * Return the PrimoGradoOpposizioneDecretoIngiuntivo property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getPrimoGradoOpposizioneDecretoIngiuntivo()
{
    if (ivjPrimoGradoOpposizioneDecretoIngiuntivo == null)
    {
        try
        {
            ivjPrimoGradoOpposizioneDecretoIngiuntivo = new javax.swing.JRadioButton();
            ivjPrimoGradoOpposizioneDecretoIngiuntivo.setName(PRIMO_GRADO_OPPOSIZIONE_DECRETO_INGIUNTIVO);
            ivjPrimoGradoOpposizioneDecretoIngiuntivo.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            ivjPrimoGradoOpposizioneDecretoIngiuntivo.setText("Primo Grado Opposizione a decreto ingiuntivo");
            ivjPrimoGradoOpposizioneDecretoIngiuntivo.setBounds(8, 46, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPrimoGradoOpposizioneDecretoIngiuntivo;
}

/**
* Return the RiassunzioneSeguitoSentenzaCassazione property value.
* @return javax.swing.JCheckBox
*/
private javax.swing.JCheckBox getRiassunzioneSeguitoSentenzaCassazione() {
       if (ivjRiassunzioneSeguitoSentenzaCassazione == null) {
               try {
                       ivjRiassunzioneSeguitoSentenzaCassazione = new javax.swing.JCheckBox();
                       ivjRiassunzioneSeguitoSentenzaCassazione.setName(RIASSUNZIONE_SEGUITO_SENTENZA_CASSAZIONE);
                       ivjRiassunzioneSeguitoSentenzaCassazione.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
                       ivjRiassunzioneSeguitoSentenzaCassazione.setText("Riassunzione a seguito sentenza della Cassazione");
                       // At y 96, below the last grade option; as a check box it can be ticked
                       // together with any grade.
                       ivjRiassunzioneSeguitoSentenzaCassazione.setBounds(8, 96, 390, 14);
               } catch (java.lang.Throwable ivjExc) {
                       handleException(ivjExc);
               }
       }
       return ivjRiassunzioneSeguitoSentenzaCassazione;
}


/**
* Return the ValoreCausaIndeterminato property value.
* @return javax.swing.JCheckBox
*/
public javax.swing.JCheckBox getValoreCausaIndeterminato() {
       if (ivjValCausaIndeterminato == null) {
               try {
                       ivjValCausaIndeterminato = new javax.swing.JCheckBox();
                       ivjValCausaIndeterminato.setName(VALORE_INDETERMINATO);
                       ivjValCausaIndeterminato.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
                       ivjValCausaIndeterminato.setText("Indeterminato");
                       // Placed at x 425, just right of the value field, which ends at x 420 (260
                       // + 160). setSistema moves the field but never this box, so for SICC, SIL
                       // and SIVG the box at y 281 stays level with the field at y 282. For SIEC
                       // the box is hidden.
                       ivjValCausaIndeterminato.setBounds(425, 281, 160, 18);
               } catch (java.lang.Throwable ivjExc) {
                       handleException(ivjExc);
               }
       }
       return ivjValCausaIndeterminato;
}

/**
* Return the Ricorso property value.
* @return javax.swing.JRadioButton
*/
private javax.swing.JRadioButton getRicorso()
{
    if (ivjRicorso == null)
    {
        try
        {
            ivjRicorso = new javax.swing.JRadioButton();
            ivjRicorso.setName(RICORSO);
            ivjRicorso.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            ivjRicorso.setText("Ricorso");
            // Ricorso follows Citazione at y 24; Altro follows at y 43.
            ivjRicorso.setBounds(8, 24, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjRicorso;
}
/**
* Return the Altro property value.
* @return javax.swing.JRadioButton
*/
private javax.swing.JRadioButton getAltro()
{
    if (ivjAltro == null)
    {
        try
        {
            ivjAltro = new javax.swing.JRadioButton();
            ivjAltro.setName(ALTRO);
            ivjAltro.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            ivjAltro.setText("Altro");
            ivjAltro.setBounds(8, 43, 390, 14);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjAltro;
}
/**
 * Restituisce il titolo del pannello.
 */
public String getTitolo()
{
    return "DATI RELATIVI ALL'ATTO DA ISCRIVERE AL RUOLO";
}
/**
 * Return the ValoreControversia property value.
 * @return torsaNo.view.beans.ValutaTextField
 */
private ValutaTextField getValoreControversia()
{
	if (ivjValoreControversia == null)
	{
		try
		{
			ivjValoreControversia = new ValutaTextField();
			ivjValoreControversia.setName(VALORE_CONTROVERSIA);
			// Initial bounds only. setSistema moves the field to y 282, or y 102 for SIEC, and
			// keeps the 160-pixel width.
			ivjValoreControversia.setBounds(260, 292, 160, 18);
			// This descrizione is what the value label ends up showing, through the label/field
			// link.
			ivjValoreControversia.setDescrizione("Valore della controversia");
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjValoreControversia;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception)
{
    // Errors from the getters, the connections and the layout are only printed to standard output;
    // the caller carries on with whatever state has been built.
    System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
    exception.printStackTrace(System.out);
}
/**
 * Initialize the connection for the part.
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws Exception
{
    // Listeners are registered once, inside initialize. The radio rules act only for specific
    // systems, and the system is checked from ivjNomeSistema at event time.
    getConvenutoAppellatoResistente().addActionListener
    (
        new java.awt.event.ActionListener()
        {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent e)
            {
                connEtoC1(e);
            }
        }
    );
    getAttoreAppellanteRicorrente().addActionListener
    (
        new java.awt.event.ActionListener()
        {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent e)
            {
                connEtoC2(e);
            }
        }
    );
    getValoreCausaIndeterminato().addActionListener
    (
       new java.awt.event.ActionListener()
       {
           @Override
		public void actionPerformed(java.awt.event.ActionEvent e)
           {
               connEtoC3(e);
           }
       }
    );
    // Only a change to descrizione triggers a copy to the label; other property changes on the
    // field are ignored.
    getValoreControversia().addPropertyChangeListener
    (
        new java.beans.PropertyChangeListener()
        {
            @Override
			public void propertyChange(java.beans.PropertyChangeEvent evt)
            {
                if (evt.getPropertyName().equals("descrizione"))
                    connPtoP1SetTarget();
            }
        }
    );
    // Only a change to the label's text triggers a copy to the field. After both listeners are
    // added, one target sync aligns the label with the field.
    getLabelValoreControversia().addPropertyChangeListener
    (
        new java.beans.PropertyChangeListener()
        {
            @Override
			public void propertyChange(java.beans.PropertyChangeEvent evt)
            {
                if (evt.getPropertyName().equals("text"))
                    connPtoP1SetSource();
            }
        }
    );

    // initialize connections
    connPtoP1SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize()
{
    try
    {
        setName("EstremiAttoIntroduttivo");
        setLayout(null);
        // Null layout at a fixed 678 by 380; main sizes its test frame from this.
        setSize(678, 380);
        add(getLabelParte(), getLabelParte().getName());
        add(getLabelTipo(), getLabelTipo().getName());
        add(getPanelParte(), getPanelParte().getName());
        add(getPanelTipo(), getPanelTipo().getName());
        add(getLabelGrado(), getLabelGrado().getName());
        add(getPanelGrado(), getPanelGrado().getName());
        add(getLabelValoreControversia(), getLabelValoreControversia().getName());
        add(getValoreControversia(), getValoreControversia().getName());
        add(getValoreCausaIndeterminato(), getValoreCausaIndeterminato().getName());
        add(getLabel1(), getLabel1().getName());
        add(getLabel2(), getLabel2().getName());
        // Connections are made after the components are added, and setSistema runs last, so it
        // relabels, hides and moves components that already exist.
        initConnections();
        // setSistema runs before the button groups below are built, so at that point Swing does
        // not keep selections exclusive. Each branch therefore clears the siblings it does not
        // want with explicit setSelected(false) calls.
        setSistema();
    }
    catch (Throwable ivjExc)
    {
        handleException(ivjExc);
    }
    // Built outside the try, so the groups form even if part of the setup above failed. When a
    // selected button is added to a group that already has a selection, ButtonGroup deselects the
    // newcomer, so the order of the add calls decides any tie.
    buttonGroupParte = new ButtonGroup();
    buttonGroupParte.add(getAttoreAppellanteRicorrente());
    buttonGroupParte.add(getConvenutoAppellatoResistente());
    buttonGroupTipo = new ButtonGroup();
    buttonGroupTipo.add(getCitazione());
    buttonGroupTipo.add(getRicorso());
    buttonGroupTipo.add(getAltro());
    buttonGroupGrado = new ButtonGroup();
    buttonGroupGrado.add(getPrimoGrado());
    buttonGroupGrado.add(getAppello());
    buttonGroupGrado.add(getPrimoGradoOpposizioneDecretoIngiuntivo());
    buttonGroupGrado.add(getPrimoGradoGiudizioMerito());
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
    try
    {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        PannelloEstremiAttoIntroduttivo aPannelloEstremiAttoIntroduttivo;
        aPannelloEstremiAttoIntroduttivo = new PannelloEstremiAttoIntroduttivo();
        frame.setContentPane(aPannelloEstremiAttoIntroduttivo);
        frame.setSize(aPannelloEstremiAttoIntroduttivo.getSize());
        frame.addWindowListener
        (
            new java.awt.event.WindowAdapter()
            {
                @Override
				public void windowClosing(java.awt.event.WindowEvent e)
                {
                    // Closing the window ends the process, because the panel runs standalone here.
                    System.exit(0);
                }
            }
        );
        frame.show();
        java.awt.Insets insets = frame.getInsets();
        // The insets are known once the frame is shown, so adding them makes the content area
        // match the panel's 678 by 380. For example, left and right insets of 4 widen the frame to
        // 686.
        frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
        frame.setVisible(true);
    }
    catch (Throwable exception)
    {
        System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
        exception.printStackTrace(System.out);
    }
}
/**
 * radioButtonAttoreAppellanteRicorrente_ActionPerformed(java.awt.event.ActionEvent) behaviour method.
 */
public void radioButtonAttoreAppellanteRicorrente_ActionPerformed(java.awt.event.ActionEvent actionEvent)
{
	// In SICC, con parte Attore il tipo Ricorso torna selezionabile.
    if (ivjNomeSistema == "SICC")
    {    
        // This only re-enables Ricorso; the Citazione selection forced by the Convenuto rule stays
        // as it is.
        getRicorso().setEnabled(true);
    }
}
/**
 * checkValoreCausaIndeterminato_ActionPerformed(java.awt.event.ActionEvent) behaviour method.
 */
public void checkValoreCausaIndeterminato_ActionPerformed(java.awt.event.ActionEvent actionEvent)
{
	/**
	 * >>> Codice da applicare al cambio di stato (selected / deselected).
	 * <<< 
	 */
    getValoreControversia().setEnabled(!getValoreCausaIndeterminato().isSelected());
    // The label follows the field so both look disabled together. A later setSistema run enables
    // the field again without reading this box.
    getLabelValoreControversia().setEnabled(!getValoreCausaIndeterminato().isSelected());    
}
/**
 * radioButtonConvenutoAppellatoResistente_ActionPerformed(java.awt.event.ActionEvent) behaviour method.
 */
public void radioButtonConvenutoAppellatoResistente_ActionPerformed(java.awt.event.ActionEvent actionEvent)
{
	// In SICC, con parte Convenuto il tipo e' vincolato a Citazione:
	// il campo Ricorso non e' piu' selezionabile.
    if (ivjNomeSistema == "SICC" && getConvenutoAppellatoResistente().isSelected())
    {
        // Selecting Citazione through its group also deselects Ricorso before Ricorso is disabled,
        // so this path does not leave a disabled button as the selected type.
        getCitazione().setSelected(true);
        getRicorso().setEnabled(false);
    }
}
@Override
public Element toXmlCodiceBarre(Element parent, Document doc)
{
	
	// For SIEC only the value and the office are written: the amount goes through
	// Utility.ConvertToInternationalFormat into a float property named valorecausa. The party,
	// type and grade controls that SIEC hides are not written.
	if(ivjNomeSistema == "SIEC")
	{
		String valoreControversia = getValoreCampo(VALORE_CONTROVERSIA);
		valoreControversia = Utility.ConvertToInternationalFormat(valoreControversia);
        parent.appendChild(libreria.xml.utility.UtilityXML.createChild(doc, "property", valoreControversia, new String[]{"name", "type"}, new String[]{"valorecausa", "float"}));
        
        // The office is read from the SelezioneSistema panel and mapped to its code through the
        // Uffici.xml resource, which is loaded again on each call.
        PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
     	String ufficioIscrizione = selezioneSistema.getValoreCampo("UfficioIscrizione");
     	FileUffici uffici = new FileUffici(Utility.getFileResourcesAsInputStream("Uffici.xml"));
        parent.appendChild(libreria.xml.utility.UtilityXML.createChild(doc, "property", uffici.getCodiceUfficio(ufficioIscrizione), new String[]{"name", "type"}, new String[]{"ufficio", "string"}));
	}
	else{
		JRadioButton attoreAppellanteRicorrente = (JRadioButton)getCampo(ATTORE_APPELLANTE_RICORRENTE);
		// AT when Attore is selected, otherwise CO; since both Parte buttons share one group, CO
		// stands for Convenuto.
		String citazioneInGiudizio = attoreAppellanteRicorrente.isSelected() ? "AT" : "CO";
        parent.appendChild(libreria.xml.utility.UtilityXML.createChild(doc, "CitazioneInGiudizio", citazioneInGiudizio));
        JRadioButton citazione = (JRadioButton)getCampo(CITAZIONE);
        JRadioButton altro = (JRadioButton)getCampo(ALTRO);
        String tipoAttoIntroduttivo = "";
        // Citazione gives C and Altro gives X. Anything else, Ricorso included, falls through to
        // R.
        if(citazione.isSelected()) tipoAttoIntroduttivo = "C" ;
        else if(altro.isSelected()) tipoAttoIntroduttivo = "X" ;
             else tipoAttoIntroduttivo = "R" ;
        parent.appendChild(libreria.xml.utility.UtilityXML.createChild(doc, "TipoAttoIntroduttivo", tipoAttoIntroduttivo));
        // gestione decreto ingiuntivo 
        JRadioButton primoGradoOpposizioneDecretoIngiuntivo = (JRadioButton)getCampo(PRIMO_GRADO_OPPOSIZIONE_DECRETO_INGIUNTIVO);
        JRadioButton primoGradoGiudizioMerito = (JRadioButton)getCampo(PRIMO_GRADO_GIUDIZIO_MERITO);
        JRadioButton primoGrado = (JRadioButton)getCampo(PRIMO_GRADO);
        JRadioButton appello = (JRadioButton)getCampo(APPELLO);
        String gradoAtto = null;
        // The grades are checked in this order, with one selection per group: Opposizione gives
        // 1OP, Merito 1PC, Primo grado 1OR and Appello 2OR. If none is selected, gradoAtto stays
        // null when it is passed to createChild. The Cassation box is not exported here.
        if(primoGradoOpposizioneDecretoIngiuntivo.isSelected()) gradoAtto = "1OP";
        else if(primoGradoGiudizioMerito.isSelected()) gradoAtto = "1PC";
        else if (primoGrado.isSelected()) gradoAtto = "1OR";
        else if (appello.isSelected()) gradoAtto = "2OR";
        parent.appendChild(libreria.xml.utility.UtilityXML.createChild(doc, "GradoAtto", gradoAtto));
        
        String valoreControversia = "";

        // With Indeterminato ticked, the amount is left empty and the flag goes into the attribute
        // instead, giving empty text with Indeterminato="true". Unticked, the element carries the
        // amount with "false".
        if(!getValoreCausaIndeterminato().isSelected()) valoreControversia = getValoreCampo(VALORE_CONTROVERSIA);

        String nomeAttributi[] = {"TipoValuta","Indeterminato"};
        String valoreAttributi[] = {"Euro",String.valueOf(getValoreCausaIndeterminato().isSelected())};
       
        parent.appendChild(libreria.xml.utility.UtilityXML.createChild(doc, "ValoreControversia", valoreControversia, nomeAttributi, valoreAttributi));
    }
    // Children are appended to the caller's parent, and that same parent is returned.
    return parent;
    
}
@Override
public Element toXmlDatiInseriti(Element parent, Document doc)
{
	Element dati = null;
	
	// Unlike toXmlCodiceBarre, this builds and returns a new EstremiAtto element rather than
	// appending to parent. Each child carries a desc attribute with a readable caption.
	dati = UtilityXML.createChild(doc, "EstremiAtto", "desc", "Estremi dell'Atto Introduttivo");
	PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
	String ufficioIscrizione = selezioneSistema.getValoreCampo("UfficioIscrizione");
	// The office is written as a CDATA section holding the value from SelezioneSistema, not the
	// Uffici.xml code used by toXmlCodiceBarre.
	dati.appendChild(UtilityXML.createChildCDATASection(doc,"Ufficio", ufficioIscrizione, "desc", "Ufficio di Iscrizione"));

    if(ivjNomeSistema == "SIEC")
	{
        // For SIEC the party is a fixed caption, the same text setSistema gives the preselected,
        // disabled Attore button.
        dati.appendChild(UtilityXML.createChild(doc, "CitazioneInGiudizio", "Ricorrente / Esecutante / Creditore Procedente", "desc", "Parte"));
		String valoreControversia = getValoreCampo(VALORE_CONTROVERSIA);
        dati.appendChild(UtilityXML.createChild(doc, "ValoreControversia", valoreControversia, "desc", "Valore della controversia"));        
	}
	else{
		JRadioButton attoreAppellanteRicorrente = (JRadioButton)getCampo(ATTORE_APPELLANTE_RICORRENTE);
		JRadioButton convenutoAppellatoResistente = (JRadioButton)getCampo(CONVENUTO_APPELLATO_RESISTENTE);
		// The visible button text is exported, so the party caption follows whatever labels
		// setSistema has set.
		String descrizioneParte = attoreAppellanteRicorrente.isSelected() ? attoreAppellanteRicorrente.getText() : convenutoAppellatoResistente.getText();
        dati.appendChild(UtilityXML.createChild(doc, "CitazioneInGiudizio", descrizioneParte, "desc", "Parte"));

        JRadioButton citazione = (JRadioButton)getCampo(CITAZIONE);
        JRadioButton ricorso = (JRadioButton)getCampo(RICORSO);
        JRadioButton altro = (JRadioButton)getCampo(ALTRO);
        String descrizioneTipo = "";
        // Same fallback as for the codes: anything that is neither Citazione nor Altro is reported
        // with Ricorso's text.
        if(citazione.isSelected()) descrizioneTipo = citazione.getText();
        else if(altro.isSelected()) descrizioneTipo = altro.getText();
        else descrizioneTipo = ricorso.getText();
        dati.appendChild(UtilityXML.createChild(doc, "TipoAttoIntroduttivo", descrizioneTipo, "desc", "Tipo"));
        
         // gestione Decreto ingiuntivo 
        JRadioButton primoGradoOpposizioneDecretoIngiuntivo = (JRadioButton)getCampo(PRIMO_GRADO_OPPOSIZIONE_DECRETO_INGIUNTIVO);
        JRadioButton primoGradoGiudizioMerito = (JRadioButton)getCampo(PRIMO_GRADO_GIUDIZIO_MERITO);
        JRadioButton primoGrado = (JRadioButton)getCampo(PRIMO_GRADO);
        JRadioButton appello = (JRadioButton)getCampo(APPELLO);
        String gradoAtto = null;
        // The grade caption is chosen in the same order as the codes in toXmlCodiceBarre and stays
        // null if no grade is selected.
        if(primoGradoOpposizioneDecretoIngiuntivo.isSelected())gradoAtto = primoGradoOpposizioneDecretoIngiuntivo.getText();
        else if(primoGradoGiudizioMerito.isSelected()) gradoAtto = primoGradoGiudizioMerito.getText();
        else if (primoGrado.isSelected()) gradoAtto = primoGrado.getText();
        else if (appello.isSelected()) gradoAtto = appello.getText();
        dati.appendChild(UtilityXML.createChild(doc, "GradoAtto", gradoAtto, "desc", "Grado"));

        String valoreControversia = "";  
        // An undetermined value is written as the word Indeterminato instead of an amount.
        if (getValoreCausaIndeterminato().isSelected())
        	valoreControversia = VALORE_INDETERMINATO;
		else {
			valoreControversia = getValoreCampo(VALORE_CONTROVERSIA);
		}
        dati.appendChild(UtilityXML.createChild(doc, "ValoreControversia", valoreControversia, "desc", "Valore della controversia"));
	}
	return dati;
}
private static String getSistemaSelezionato(TorsaNo owner)
{
    // Casts the owner's SelezioneSistema panel to PannelloSelezioneSistema and asks it for the
    // system name.
    PannelloSelezioneSistema attribuzioneSistema = (PannelloSelezioneSistema)owner.getPannello("SelezioneSistema");
    return attribuzioneSistema.getNomeSistema();
}
/**
 * Prepara il pannello alla visualizzazione ed interazione con l'utente.
 */
public void setSistema()
{
    String nomeSistema = getSistemaSelezionato(owner);
    // Returns without changes when the name is the same reference already applied or is empty. In
    // that case a repeated call keeps the user's current choices.
    if (nomeSistema == ivjNomeSistema || nomeSistema.equals(""))
        return;
    ivjNomeSistema = nomeSistema;

    // Each branch restates text, enabled state, visibility and selection for most controls. This
    // way, switching from an earlier system, for example SIEC, which hides the Tipo and Grado
    // boxes, is undone here.
    if (ivjNomeSistema == "SICC")
    {
        getAttoreAppellanteRicorrente().setText("Attore / Appellante / Ricorrente");
        getConvenutoAppellatoResistente().setText("Convenuto / Appellato / Resistente");
        getAttoreAppellanteRicorrente().setEnabled(true);
        getConvenutoAppellatoResistente().setEnabled(true);
        getLabelParte().setEnabled(true);
        getPanelGrado().setEnabled(true);
        getPanelTipo().setEnabled(true);
        getValoreControversia().setEnabled(true);
        getLabelGrado().setEnabled(true);
        getLabelTipo().setEnabled(true);
        getLabelValoreControversia().setEnabled(true);
        getLabel1().setEnabled(true);
        getPanelGrado().setVisible(true);
        getPanelTipo().setVisible(true);
        getValoreControversia().setVisible(true);
        getLabelGrado().setVisible(true);
        getLabelTipo().setVisible(true);
        getLabelValoreControversia().setVisible(true);
        getLabel1().setVisible(true);
        getCitazione().setEnabled(true);
        // Citazione is the SICC default. Ricorso stays selectable until a Convenuto click disables
        // it.
        getCitazione().setSelected(true);
        getRicorso().setEnabled(true);
        getRicorso().setSelected(false);
        getAltro().setEnabled(true);
        getAltro().setSelected(false);
        getPrimoGrado().setEnabled(true);
        getPrimoGrado().setSelected(true);
        getAppello().setEnabled(true);
        getAppello().setSelected(false);
        getPrimoGradoGiudizioMerito().setEnabled(true); //proc Cautelare
        getPrimoGradoGiudizioMerito().setSelected(false); //proc Cautelare        
        getRiassunzioneSeguitoSentenzaCassazione().setEnabled(true);
        getRiassunzioneSeguitoSentenzaCassazione().setSelected(false);
        getPrimoGradoOpposizioneDecretoIngiuntivo().setEnabled(true);    //Opposizione a decreto ingiuntivo
        getPrimoGradoOpposizioneDecretoIngiuntivo().setSelected(false);    //Opposizione a decreto ingiuntivo

        // Value row at y 284 and note at y 300, below the Grado box, which ends at y 274.
        getLabelValoreControversia().setLocation(100,284);
        getValoreControversia().setLocation(260,282);
        getLabel1().setLocation(100,300);
        // Shows the box again in case an earlier SIEC run hid it.
        getValoreCausaIndeterminato().setVisible(true);
        
    }
    else
        if (ivjNomeSistema == "SIL")
        {
            getAttoreAppellanteRicorrente().setText("Attore / Appellante / Ricorrente");
            getConvenutoAppellatoResistente().setText("Convenuto / Appellato / Resistente");
            getAttoreAppellanteRicorrente().setEnabled(true);
            getConvenutoAppellatoResistente().setEnabled(true);
            getLabelParte().setEnabled(true);
            getPanelGrado().setEnabled(true);
            getPanelTipo().setEnabled(true);            
            getValoreControversia().setEnabled(true);
            getLabelGrado().setEnabled(true);
            getLabelTipo().setEnabled(true);
            getLabelValoreControversia().setEnabled(true);
            getLabel1().setEnabled(true);
            getPanelGrado().setVisible(true);
            getPanelTipo().setVisible(true);            
            getValoreControversia().setVisible(true);
            getLabelGrado().setVisible(true);
            getLabelTipo().setVisible(true);
            getLabelValoreControversia().setVisible(true);
            getLabel1().setVisible(true);            
            // SIL disables Citazione and preselects Ricorso. Citazione is cleared before being
            // disabled, so it is not left selected while unusable.
            getCitazione().setSelected(false);
            getCitazione().setEnabled(false);
            getRicorso().setEnabled(true);
            getRicorso().setSelected(true);
            getAltro().setEnabled(true);
            getAltro().setSelected(false);
            getPrimoGrado().setEnabled(true);
            getPrimoGrado().setSelected(true);
            getAppello().setEnabled(true);
            getAppello().setSelected(false);
            getPrimoGradoGiudizioMerito().setEnabled(true); //proc Cautelare
            getPrimoGradoGiudizioMerito().setSelected(false); //proc Cautelare                    
            getRiassunzioneSeguitoSentenzaCassazione().setEnabled(true);
            getRiassunzioneSeguitoSentenzaCassazione().setSelected(false);
            getPrimoGradoOpposizioneDecretoIngiuntivo().setEnabled(true);    //Opposizione a decreto ingiuntivo            
            getPrimoGradoOpposizioneDecretoIngiuntivo().setSelected(false);    //Opposizione a decreto ingiuntivo
                        
            getLabelValoreControversia().setLocation(100,284);
            getValoreControversia().setLocation(260,282);
            getLabel1().setLocation(100,300);
            getValoreCausaIndeterminato().setVisible(true);            
            
        }
        else
            if (ivjNomeSistema == "SIVG")
            {
                getAttoreAppellanteRicorrente().setText("Attore / Appellante / Ricorrente");
                getConvenutoAppellatoResistente().setText("Convenuto / Appellato / Resistente");
                getAttoreAppellanteRicorrente().setEnabled(true);
                getConvenutoAppellatoResistente().setEnabled(true);
                getLabelParte().setEnabled(true);
                getPanelGrado().setEnabled(true);
                getPanelTipo().setEnabled(true);                
                getValoreControversia().setEnabled(true);
                getLabelGrado().setEnabled(true);
                getLabelTipo().setEnabled(true);
                getLabelValoreControversia().setEnabled(true);
                getLabel1().setEnabled(true);
                getPanelGrado().setVisible(true);
                getPanelTipo().setVisible(true);                
                getValoreControversia().setVisible(true);
                getLabelGrado().setVisible(true);
                getLabelTipo().setVisible(true);
                getLabelValoreControversia().setVisible(true);
                getLabel1().setVisible(true);
                getCitazione().setSelected(false);
                getCitazione().setEnabled(false);
                getRicorso().setEnabled(true);
                getRicorso().setSelected(true);
                getAltro().setEnabled(true);
                getAltro().setSelected(false);
                getPrimoGrado().setEnabled(true);
                getPrimoGrado().setSelected(true);
                getAppello().setEnabled(true);
                getAppello().setSelected(false);
                // SIVG also clears and disables the Merito and Opposizione grades, leaving Primo
                // grado, Appello and the Cassation box usable.
                getPrimoGradoGiudizioMerito().setSelected(false);
                getPrimoGradoGiudizioMerito().setEnabled(false);
                getRiassunzioneSeguitoSentenzaCassazione().setEnabled(true);
                getRiassunzioneSeguitoSentenzaCassazione().setSelected(false);
                getPrimoGradoOpposizioneDecretoIngiuntivo().setSelected(false);    //Opposizione a decreto ingiuntivo
                getPrimoGradoOpposizioneDecretoIngiuntivo().setEnabled(false);    //Opposizione a decreto ingiuntivo
                
                getLabelValoreControversia().setLocation(100,284);
                getValoreControversia().setLocation(260,282);
                getLabel1().setLocation(100,300);
                getValoreCausaIndeterminato().setVisible(true);                
            }
            else if (ivjNomeSistema == "SIEC")
            {
                // SIEC relabels both Parte buttons, fixes Attore as selected and locks the Parte
                // box. The Tipo and Grado boxes and their labels are hidden.
                getAttoreAppellanteRicorrente().setText("Ricorrente / Esecutante / Creditore Procedente");
                getConvenutoAppellatoResistente().setText("Resistente / Esecutato / Debitore");
                getAttoreAppellanteRicorrente().setSelected(true);
                getAttoreAppellanteRicorrente().setEnabled(false);
                getConvenutoAppellatoResistente().setEnabled(false);
                getLabelParte().setEnabled(false);
                getPanelGrado().setEnabled(false);
                getPanelTipo().setEnabled(false);                
                getValoreControversia().setEnabled(true);
                getLabelGrado().setEnabled(false);
                getLabelTipo().setEnabled(false);
                getLabelValoreControversia().setEnabled(true);
                getLabel1().setEnabled(true);
                getPanelGrado().setVisible(false);
                getPanelTipo().setVisible(false);                
                getValoreControversia().setVisible(true);
                getLabelGrado().setVisible(false);
                getLabelTipo().setVisible(false);
                getLabelValoreControversia().setVisible(true);
                getLabel1().setVisible(true);
                
                // The hidden controls still get a fixed state: Citazione selected and the
                // Cassation box cleared.
                getCitazione().setSelected(true);
                getCitazione().setEnabled(false);
                getRicorso().setSelected(false);
                getRicorso().setEnabled(false);
                getAltro().setSelected(false);
                getAltro().setEnabled(false);
                getPrimoGrado().setEnabled(false);
                getAppello().setEnabled(false);
                getRiassunzioneSeguitoSentenzaCassazione().setEnabled(false);
                getRiassunzioneSeguitoSentenzaCassazione().setSelected(false);
                getPrimoGradoGiudizioMerito().setEnabled(false);
                getPrimoGradoOpposizioneDecretoIngiuntivo().setEnabled(false);    //Opposizione a decreto ingiuntivo
                // With the boxes from y 80 to 274 hidden, the value row moves up to y 104, just
                // under the Parte box, which ends at y 75.
                getLabelValoreControversia().setLocation(100,104);
                getValoreControversia().setLocation(260,102);
                getLabel1().setLocation(100,120);
                // The Indeterminato box is hidden and cleared, so the value is always entered as an
                // amount here.
                getValoreCausaIndeterminato().setVisible(false);
                getValoreCausaIndeterminato().setSelected(false);
                
            }
            else if (ivjNomeSistema == "APC")
            {
                // APC enables every option and preselects Ricorso. It sets no grade selection and
                // does not touch the Indeterminato box's visibility.
                getAttoreAppellanteRicorrente().setText("Attore / Appellante / Ricorrente");
                getConvenutoAppellatoResistente().setText("Convenuto / Appellato / Resistente");
                getAttoreAppellanteRicorrente().setEnabled(true);
                getConvenutoAppellatoResistente().setEnabled(true);
                getLabelParte().setEnabled(true);
                getPanelGrado().setEnabled(true);
                getPanelTipo().setEnabled(true);                
                getValoreControversia().setEnabled(true);
                getLabelGrado().setEnabled(true);
                getLabelTipo().setEnabled(true);
                getLabelValoreControversia().setEnabled(true);
                getLabel1().setEnabled(true);
                getPanelGrado().setVisible(true);
                getPanelTipo().setVisible(true);                
                getValoreControversia().setVisible(true);
                getLabelGrado().setVisible(true);
                getLabelTipo().setVisible(true);
                getLabelValoreControversia().setVisible(true);
                getLabel1().setVisible(true);
                getCitazione().setSelected(false);
                getCitazione().setEnabled(false);
                getRicorso().setEnabled(true);
                getRicorso().setSelected(true);
                getAltro().setEnabled(true);
                getAltro().setSelected(false);
                getPrimoGrado().setEnabled(true);
                getAppello().setEnabled(true);
                getPrimoGradoGiudizioMerito().setEnabled(true);
                getRiassunzioneSeguitoSentenzaCassazione().setEnabled(true);
                getPrimoGradoOpposizioneDecretoIngiuntivo().setEnabled(true);    //Opposizione a decreto ingiuntivo
                
                // Same value-row position as SICC, SIL and SIVG.
                getLabelValoreControversia().setLocation(100,284);
                getValoreControversia().setLocation(260,282);
                getLabel1().setLocation(100,300);
            }
}
/**
 * Restituisce il nome del sistema impostato sul pannello.
 */
@Override
public String getSistema()
{
    // The name last applied by setSistema; it stays empty until a non-empty name has been read.
    return ivjNomeSistema;
}
private void jbInit() throws Exception
{
}
}
