/*
 * Builds the Swing form that shows the lawyer's details. It also lets the user pick one of the
 * lawyer's addresses, collects other lawyers in a table and decides which panel comes next.
 * Components are created lazily by their getters and placed with absolute bounds. initialize
 * assembles them, and initConnections wires listeners that copy each field's description into its
 * label. The lawyer data and the address list come from the panel registered as SelezioneSistema.
 * inizializza fills the read-only fields and the combo from it, and getDomicilioEletto later reads
 * the same address array by the combo's selected index, so both must see the addresses in the same
 * order.
 */
package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import torsaNo.avvocato.Indirizzo;
import torsaNo.utility.MyBorderFactory;
import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTable;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.NomeCognomeTextField;
import torsaNo.view.dialog.DialogInputDatiAvvocato;
import torsaNo.view.pannelli.apc.PannelloConcorsuali;
import torsaNo.view.pannelli.apc.PannelloDatiConcorsuali;
import torsaNo.view.pannelli.apc.PannelloDebitore;

/**
 * Components are created on first use by their getters, so code should go through the getX methods
 * rather than the ivj fields, which stay null until then.
 */
public class PannelloDatiAvvocato extends PannelloTorsaNo
{
	/**
	 * Same string as the component name set on the other-lawyers table in getAltriAvvocati.
	 */
	public static final String ALTRI_AVVOCATI = "AltriAvvocati";
	private JPanel ivjPanelAvvocato = null;
	private JPanel ivjPanel = null;
	private JLabel ivjLabelCognome = null;
	private JLabel ivjLabelNome = null;
	private JLabel ivjLabelCodiceFiscale = null;
	private JLabel ivjLabelNumeroIscrizioneAlbo = null;
	private MyTextField ivjCognome = null;
	private MyTextField ivjCodiceFiscale = null;
	private MyTextField ivjNome = null;
	private MyTextField ivjNumeroIscrizioneAlbo = null;
	private JLabel ivjLabelIndirizzoAvvocato = null;
	/**
	 * Groups the single address radio button; it is filled at the end of initialize.
	 */
	private ButtonGroup buttonGroupIndirizzo = null;
	private JLabel ivjLabel2 = null;
	private PannelloTable ivjAltriAvvocati = null;
	private MyComboBox ivjIndirizzi = null;
	private JRadioButton ivjRadioButtonIndirizzoAvvocato = null;
	/**
	 * Re-entry guards for the label and description syncs, one per connPtoP pair: while one
	 * direction is copying, the reverse copy it triggers is skipped.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;
	private boolean ivjConnPtoP3Aligning = false;
	private boolean ivjConnPtoP4Aligning = false;
	private boolean ivjConnPtoP5Aligning = false;
	private boolean ivjConnPtoP6Aligning = false;

/**
 * The constructors differ only in what they hand to the superclass; each then builds and wires
 * every component through initialize.
 */
public PannelloDatiAvvocato()
{
	super();
	initialize();
}
public PannelloDatiAvvocato(TorsaNo owner) 
{
	super(owner);
	initialize();
}
public PannelloDatiAvvocato(TorsaNo owner,PannelloTorsaNo pannelloPrecedente)
{
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloDatiAvvocato(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo)
{
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Routes the radio button's action to its handler; any Throwable is printed by handleException
 * instead of propagating to the Swing event thread.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1)
{
	try 
	{
		radioButtonIndirizzoAvvocato_ActionPerformed(arg1);
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Reverse direction of connPtoP1SetTarget: it copies the label text into the Cognome field's
 * description, guarded by the same flag.
 */
private void connPtoP1SetSource()
{
	try 
	{
		if (!ivjConnPtoP1Aligning) 
		{
			ivjConnPtoP1Aligning = true;
			getCognome().setDescrizione(getLabelCognome().getText());
			ivjConnPtoP1Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		// Resetting the flag in the catch keeps one failure from switching this sync off for good.
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Copies the Cognome field's description into its label. JLabel.setText fires a text change whose
 * listener calls connPtoP1SetSource, and the flag set here makes that call return without copying
 * back. Example: at startup the placeholder LabelCognome becomes Cognome:.
 */
private void connPtoP1SetTarget() 
{
	try 
	{
		if (!ivjConnPtoP1Aligning) 
		{
			ivjConnPtoP1Aligning = true;
			getLabelCognome().setText(getCognome().getDescrizione());
			ivjConnPtoP1Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Same pattern as connPtoP1SetSource, for the codice fiscale field and its label.
 */
private void connPtoP2SetSource() 
{
	try {
		if (!ivjConnPtoP2Aligning) 
		{
			ivjConnPtoP2Aligning = true;
			getCodiceFiscale().setDescrizione(getLabelCodiceFiscale().getText());
			ivjConnPtoP2Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		ivjConnPtoP2Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Same pattern as connPtoP1SetTarget; at startup it puts Codice fiscale: into the label.
 */
private void connPtoP2SetTarget()
{
	try 
	{
		if (!ivjConnPtoP2Aligning) 
		{
			ivjConnPtoP2Aligning = true;
			getLabelCodiceFiscale().setText(getCodiceFiscale().getDescrizione());
			ivjConnPtoP2Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		ivjConnPtoP2Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Same pattern as connPtoP1SetSource, for the Nome field and its label.
 */
private void connPtoP3SetSource()
{
	try 
	{
		if (!ivjConnPtoP3Aligning) 
		{
			ivjConnPtoP3Aligning = true;
			getNome().setDescrizione(getLabelNome().getText());
			ivjConnPtoP3Aligning = false;
		}
	} catch (Throwable ivjExc) 
	{
		ivjConnPtoP3Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Same pattern as connPtoP1SetTarget; at startup the label shows Nome:.
 */
private void connPtoP3SetTarget()
{
	try 
	{
		if (!ivjConnPtoP3Aligning) 
		{
			ivjConnPtoP3Aligning = true;
			getLabelNome().setText(getNome().getDescrizione());
			ivjConnPtoP3Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		ivjConnPtoP3Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Same pattern as connPtoP1SetSource, for the register-number field and its label.
 */
private void connPtoP4SetSource()
{
	try 
	{
		if (!ivjConnPtoP4Aligning) 
		{
			ivjConnPtoP4Aligning = true;
			getNumeroIscrizioneAlbo().setDescrizione(getLabelNumeroIscrizioneAlbo().getText());
			ivjConnPtoP4Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		ivjConnPtoP4Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Same pattern as connPtoP1SetTarget; at startup the label shows N. Iscrizione Albo:.
 */
private void connPtoP4SetTarget()
{
	try 
	{
		if (!ivjConnPtoP4Aligning) 
		{
			ivjConnPtoP4Aligning = true;
			getLabelNumeroIscrizioneAlbo().setText(getNumeroIscrizioneAlbo().getDescrizione());
			ivjConnPtoP4Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		ivjConnPtoP4Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Same pattern as connPtoP1SetSource, for the address combo and its caption label.
 */
private void connPtoP5SetSource() 
{
	try {
		if (!ivjConnPtoP5Aligning) 
		{
			ivjConnPtoP5Aligning = true;
			getIndirizzi().setDescrizione(getLabelIndirizzoAvvocato().getText());
			ivjConnPtoP5Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		ivjConnPtoP5Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Called at the end of initConnections, it turns the placeholder LabelIndirizzoAvvocato into
 * Indirizzo Avvocato; radioButtonIndirizzoAvvocato_ActionPerformed later sets the same text
 * directly.
 */
private void connPtoP5SetTarget() 
{
	try {
		if (!ivjConnPtoP5Aligning) 
		{
			ivjConnPtoP5Aligning = true;
			getLabelIndirizzoAvvocato().setText(getIndirizzi().getDescrizione());
			ivjConnPtoP5Aligning = false;
		}
	} 
	catch (Throwable ivjExc) 
	{
		ivjConnPtoP5Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Builds the other-lawyers table, whose rows are entered through a DialogInputDatiAvvocato. The
 * later getAltriAvvocati() calls return the field assigned just above, so they do not create a
 * second table.
 */
private PannelloTable getAltriAvvocati() 
{
	if (ivjAltriAvvocati == null) 
	{
		try {
			ivjAltriAvvocati = new PannelloTable("AA");
			ivjAltriAvvocati.setName("AltriAvvocati");
			// Placed below the Avvocato panel, which ends at y 130 (10 + 120), leaving a 5-pixel
			// gap.
			ivjAltriAvvocati.setBounds(10, 135, 656, 220);
			getAltriAvvocati().setDialog(new DialogInputDatiAvvocato(owner));
			getAltriAvvocati().setBorder(MyBorderFactory.createTitledBorder("Altri Avvocati"));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAltriAvvocati;
}
/**
 * Maps an index from 0 to 6 to the panel's input components, so generic code can walk them up to
 * getNumeroCampi. The order is not the on-screen order, and any other index yields null.
 */
public Object getCampo(int indice) 
{
	switch(indice) 
	{
		case 0: 
			return getCognome();
		
		case 1: 
			return getCodiceFiscale();
	
		case 2: 
			return getNome();
	
		case 3: 
			return getNumeroIscrizioneAlbo();
	
		case 4: 
			return getRadioButtonIndirizzoAvvocato();
	
		case 5: 
			return getIndirizzi();

		case 6: 
			return getAltriAvvocati();
	
		default:
			return null;
	}	
}
/**
 * Reads the system name from the panel registered as SelezioneSistema, which must be a
 * PannelloSelezioneSistema or the cast fails.
 */
private static String getSistemaSelezionato(TorsaNo owner)
{
	PannelloSelezioneSistema attribuzioneSistema = (PannelloSelezioneSistema) owner.getPannello("SelezioneSistema");

	return attribuzioneSistema.getNomeSistema();
}	
/**
 * Picks the next step from the selected system. For APC, a "PREF" registration with opening type
 * "0002" or "0003" jumps straight to file generation. Every other APC case goes to the debtor panel, and all
 * other systems go to the respondent panel. Comparisons ignore case.
 */
public Class getClassePannelloSuccessivo() 
{
	if (getSistemaSelezionato(owner).equalsIgnoreCase("APC")) 
	{					
		PannelloConcorsuali concorsuali = (PannelloConcorsuali)owner.getPannello("DatiConcorsuali");
		PannelloDatiConcorsuali dati = concorsuali.getDati();
		String tipoIscrizione = dati.getCodiceTipoIscrizione();
		if (tipoIscrizione.equalsIgnoreCase("PREF"))
		{
			String tipoApertura = dati.getTipoApertura();
			// with 0002 and 0003 the debtor step came before this one
			if(tipoApertura.equalsIgnoreCase("0002") || tipoApertura.equalsIgnoreCase("0003"))
				return PannelloGenerazioneFiles.class;
		}
	
		return PannelloDebitore.class;
	}
	else	
		return PannelloDatiConvenutoAppellatoResistente.class;
}
/**
 * Read-only: inizializza fills it from the selection panel, and connPtoP2SetTarget copies its
 * description to its label.
 */
private MyTextField getCodiceFiscale()
{
	if (ivjCodiceFiscale == null) 
	{
		try {
			ivjCodiceFiscale = new MyTextField();
			ivjCodiceFiscale.setName("CodiceFiscale");
			ivjCodiceFiscale.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			// Second column: its label spans x 318 to 432 (318 + 114), and the field starts at
			// 434.
			ivjCodiceFiscale.setBounds(434, 4, 200, 14);
			ivjCodiceFiscale.setEditable(false);
			ivjCodiceFiscale.setDescrizione("Codice fiscale:");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCodiceFiscale;
}
/**
 * Created as a NomeCognomeTextField but held as a MyTextField; it is read-only like the other
 * three data fields.
 */
private MyTextField getCognome()
{
	if (ivjCognome == null) 
	{
		try {
			ivjCognome = new NomeCognomeTextField();
			ivjCognome.setName("Cognome");
			ivjCognome.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			// First column: the label spans x 8 to 84, and the field starts at 88 and runs 224
			// pixels to 312, just before the second-column label at 318.
			ivjCognome.setBounds(88, 4, 224, 14);
			ivjCognome.setEditable(false);
			ivjCognome.setDescrizione("Cognome:");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCognome;
}
/**
 * Address chooser; inizializza sets its entries, and getDomicilioEletto reads its selected index.
 */
private MyComboBox getIndirizzi()
{
	if (ivjIndirizzi == null) 
	{
		try {
			ivjIndirizzi = new MyComboBox();
			ivjIndirizzi.setName("Indirizzi");
			ivjIndirizzi.setBounds(268, 67, 360, 20);
			// Marked mandatory here and again each time the radio button fires.
			ivjIndirizzi.setObbligatorio(true);
			ivjIndirizzi.setDescrizione("Indirizzo Avvocato");
			ivjIndirizzi.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIndirizzi;
}
/**
 * Footnote placed under the other-lawyers table, which ends at y 355 (135 + 220).
 */
private JLabel getLabel2() 
{
	if (ivjLabel2 == null) 
	{
		try {
			ivjLabel2 = new JLabel();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjLabel2.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
			ivjLabel2.setBounds(14, 362, 380, 14);
			ivjLabel2.setForeground(java.awt.Color.black);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
private JLabel getLabelCodiceFiscale() 
{
	if (ivjLabelCodiceFiscale == null) 
	{
		try {
			ivjLabelCodiceFiscale = new JLabel();
			ivjLabelCodiceFiscale.setName("LabelCodiceFiscale");
			ivjLabelCodiceFiscale.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjLabelCodiceFiscale.setText("LabelCodiceFiscale");
			ivjLabelCodiceFiscale.setBounds(318, 4, 114, 14);
			ivjLabelCodiceFiscale.setForeground(java.awt.Color.black);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelCodiceFiscale;
}	
private JLabel getLabelCognome()
{
	if (ivjLabelCognome == null) 
	{
		try {
			ivjLabelCognome = new JLabel();
			ivjLabelCognome.setName("LabelCognome");
			ivjLabelCognome.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			// Placeholder like the other label texts in this class; initConnections replaces each
			// one with its field's description, here Cognome:.
			ivjLabelCognome.setText("LabelCognome");
			ivjLabelCognome.setBounds(8, 4, 76, 14);
			ivjLabelCognome.setForeground(java.awt.Color.black);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelCognome;
}
private JLabel getLabelIndirizzoAvvocato() 
{
	if (ivjLabelIndirizzoAvvocato == null) 
	{
		try 
		{
			ivjLabelIndirizzoAvvocato = new JLabel();
			ivjLabelIndirizzoAvvocato.setName("LabelIndirizzoAvvocato");
			ivjLabelIndirizzoAvvocato.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			ivjLabelIndirizzoAvvocato.setText("LabelIndirizzoAvvocato");
			ivjLabelIndirizzoAvvocato.setBounds(92, 70, 140, 14);
			// Dark red, the same colour that the radio button handler reapplies.
			ivjLabelIndirizzoAvvocato.setForeground(new java.awt.Color(132, 0, 0));
			// Right-aligned so the caption ends at x 232 (92 + 140), just left of the radio button
			// at 242.
			ivjLabelIndirizzoAvvocato.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabelIndirizzoAvvocato;
}
private JLabel getLabelNome() 
{
	if (ivjLabelNome == null) 
	{
		try 
		{
			ivjLabelNome = new JLabel();
			ivjLabelNome.setName("LabelNome");
			ivjLabelNome.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjLabelNome.setText("LabelNome");
			ivjLabelNome.setBounds(8, 22, 76, 14);
			ivjLabelNome.setForeground(java.awt.Color.black);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabelNome;
}
private JLabel getLabelNumeroIscrizioneAlbo() 
{
	if (ivjLabelNumeroIscrizioneAlbo == null) 
	{ 
		try 
		{
			ivjLabelNumeroIscrizioneAlbo = new JLabel();
			ivjLabelNumeroIscrizioneAlbo.setName("LabelNumeroIscrizioneAlbo");
			ivjLabelNumeroIscrizioneAlbo.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjLabelNumeroIscrizioneAlbo.setText("LabelNumeroIscrizioneAlbo");
			ivjLabelNumeroIscrizioneAlbo.setBounds(318, 22, 114, 14);
			ivjLabelNumeroIscrizioneAlbo.setForeground(java.awt.Color.black);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabelNumeroIscrizioneAlbo;
}
private MyTextField getNome() 
{
	if (ivjNome == null) 
	{
		try 
		{
			ivjNome = new NomeCognomeTextField();
			ivjNome.setName("Nome");
			ivjNome.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			ivjNome.setBounds(88, 22, 224, 14);
			ivjNome.setEditable(false);
			ivjNome.setDescrizione("Nome:");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjNome;
}
public int getNumeroCampi()
{
	return 7;
}
private MyTextField getNumeroIscrizioneAlbo() 
{
	if (ivjNumeroIscrizioneAlbo == null) 
	{
		try 
		{
			ivjNumeroIscrizioneAlbo = new MyTextField();
			ivjNumeroIscrizioneAlbo.setName("NumeroIscrizioneAlbo");
			ivjNumeroIscrizioneAlbo.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			ivjNumeroIscrizioneAlbo.setBounds(434, 22, 200, 14);
			ivjNumeroIscrizioneAlbo.setEditable(false);
			ivjNumeroIscrizioneAlbo.setDescrizione("N. Iscrizione Albo:");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjNumeroIscrizioneAlbo;
}
/**
 * Bordered box grouping the four lawyer labels and fields; its bounds are relative to the Avvocato
 * panel. The nested getPanel() calls return the field already assigned.
 */
private JPanel getPanel() 
{
	if (ivjPanel == null) 
	{
		try 
		{
			ivjPanel = new JPanel();
			ivjPanel.setName("Panel");
			ivjPanel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
			ivjPanel.setLayout(null);
			ivjPanel.setBounds(10, 20, 636, 42);
			getPanel().add(getLabelCognome(), getLabelCognome().getName());
			getPanel().add(getLabelNome(), getLabelNome().getName());
			getPanel().add(getLabelCodiceFiscale(), getLabelCodiceFiscale().getName());
			getPanel().add(getLabelNumeroIscrizioneAlbo(), getLabelNumeroIscrizioneAlbo().getName());
			getPanel().add(getCognome(), getCognome().getName());
			getPanel().add(getNome(), getNome().getName());
			getPanel().add(getCodiceFiscale(), getCodiceFiscale().getName());
			getPanel().add(getNumeroIscrizioneAlbo(), getNumeroIscrizioneAlbo().getName());
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjPanel;
}
/**
 * Titled Avvocato panel that holds the data box, the address combo, its radio button and its
 * caption label.
 */
private JPanel getPanelAvvocato() 
{
	if (ivjPanelAvvocato == null) 
	{
		try 
		{
			ivjPanelAvvocato = new JPanel();
			ivjPanelAvvocato.setName("PanelAvvocato");
			ivjPanelAvvocato.setLayout(null);
			ivjPanelAvvocato.setBounds(10, 10, 656, 120);
			getPanelAvvocato().add(getPanel(), getPanel().getName());
			getPanelAvvocato().add(getIndirizzi(), getIndirizzi().getName());
			getPanelAvvocato().add(getRadioButtonIndirizzoAvvocato(), getRadioButtonIndirizzoAvvocato().getName());
			getPanelAvvocato().add(getLabelIndirizzoAvvocato(), getLabelIndirizzoAvvocato().getName());
			javax.swing.border.TitledBorder bordo = new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), "Avvocato");
			bordo.setTitleFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			bordo.setTitleColor(java.awt.Color.black);
			getPanelAvvocato().setBorder(bordo);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelAvvocato;
}
/**
 * Starts selected, and its empty text leaves the right-aligned label to its left as the caption.
 */
private JRadioButton getRadioButtonIndirizzoAvvocato() 
{
	if (ivjRadioButtonIndirizzoAvvocato == null) 
	{
		try 
		{
			ivjRadioButtonIndirizzoAvvocato = new JRadioButton();
			ivjRadioButtonIndirizzoAvvocato.setName("RadioButtonIndirizzoAvvocato");
			ivjRadioButtonIndirizzoAvvocato.setText("");
			ivjRadioButtonIndirizzoAvvocato.setSelected(true);
			ivjRadioButtonIndirizzoAvvocato.setBounds(242, 67, 18, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjRadioButtonIndirizzoAvvocato;
}
/**
 * Builds the page title from the panel registered as EstremiAttoIntroduttivo. If that entry is not
 * such a panel, including when it is null, the generic title is returned.
 */
public String getTitolo()
{
	if (! (owner.getPannello("EstremiAttoIntroduttivo") instanceof PannelloEstremiAttoIntroduttivo) )
		return "DATI DELL'AVVOCATO / I";
	
	PannelloEstremiAttoIntroduttivo estremiAttoIntroduttivo = (PannelloEstremiAttoIntroduttivo)owner.getPannello("EstremiAttoIntroduttivo");
	// Both radio buttons are fetched from that panel by field name, and the selected one decides
	// which party the title names.
	JRadioButton attore = (JRadioButton)estremiAttoIntroduttivo.getCampo("AttoreAppellanteRicorrente");
	JRadioButton convenuto = (JRadioButton)estremiAttoIntroduttivo.getCampo("ConvenutoAppellatoResistente");
	String sistema = estremiAttoIntroduttivo.getSistema(); 
	// Only the SIEC branch words the titles differently; every other branch, including the final
	// else, returns the same two strings.
	if( sistema == "SICC" ) 
	{
		if (attore.isSelected())
			return "DATI DELL'AVVOCATO / I DELL'ATTORE / RICORRENTE / APPELLANTE";
		else if (convenuto.isSelected())
			return "DATI DELL'AVVOCATO / I DEL CONVENUTO / RESISTENTE / APPELLATO";
	}	
	else if( sistema == "SIL" )
	{
		if (attore.isSelected())
			return "DATI DELL'AVVOCATO / I DELL'ATTORE / RICORRENTE / APPELLANTE";
		else if (convenuto.isSelected())
			return "DATI DELL'AVVOCATO / I DEL CONVENUTO / RESISTENTE / APPELLATO";
	}
	else if( sistema == "SIVG" )
	{
		if (attore.isSelected())
			return "DATI DELL'AVVOCATO / I DELL'ATTORE / RICORRENTE / APPELLANTE";
		else if (convenuto.isSelected())
			return "DATI DELL'AVVOCATO / I DEL CONVENUTO / RESISTENTE / APPELLATO";
	}
	else if( sistema == "SIEC" )
	{
		if (attore.isSelected())
			return "DATI DELL'AVVOCATO / I DEL RICORRENTE / ESECUTANTE / CREDITORE PROCEDENTE";
		else if (convenuto.isSelected())
			return "DATI DELL'AVVOCATO / I DEL RESISTENTE / ESECUTATO / DEBITORE";
	}
	else if( sistema == "APC" )
	{
		if (attore.isSelected())
			return "DATI DELL'AVVOCATO / I DELL'ATTORE / RICORRENTE / APPELLANTE";
		else if (convenuto.isSelected())
			return "DATI DELL'AVVOCATO / I DEL CONVENUTO / RESISTENTE / APPELLATO";
	}
	else
	{
		if (attore.isSelected())
			return "DATI DELL'AVVOCATO / I DELL'ATTORE / RICORRENTE / APPELLANTE";
		else if (convenuto.isSelected())
			return "DATI DELL'AVVOCATO / I DEL CONVENUTO / RESISTENTE / APPELLATO";
	}
	
	// Reached when neither party radio button is selected.
	return "";
}
/**
 * Every Throwable caught in this class ends here and is only printed to standard output; execution
 * then continues after the catch.
 */
private void handleException(Throwable exception) 
{
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
/**
 * Must run after the components exist. The five SetTarget calls at the end copy each field's
 * description into its label once, because the listeners only react to later changes.
 */
private void initConnections() throws java.lang.Exception 
{
	getRadioButtonIndirizzoAvvocato().addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			connEtoC1(e);
		}
	});
	// Tiene allineati i testi delle etichette con le descrizioni dei campi
	getCognome().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP1SetTarget();
		}
	});
	getLabelCognome().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("text"))
				connPtoP1SetSource();
		}
	});
	getCodiceFiscale().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP2SetTarget();
		}
	});
	getLabelCodiceFiscale().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("text"))
				connPtoP2SetSource();
		}
	});
	getNome().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP3SetTarget();
		}
	});
	getLabelNome().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("text"))
				connPtoP3SetSource();
		}
	});
	getNumeroIscrizioneAlbo().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP4SetTarget();
		}
	});
	getLabelNumeroIscrizioneAlbo().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("text"))
				connPtoP4SetSource();
		}
	});
	getIndirizzi().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("descrizione"))
				connPtoP5SetTarget();
		}
	});
	getLabelIndirizzoAvvocato().addPropertyChangeListener(new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("text"))
				connPtoP5SetSource();
		}
	});

	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	connPtoP4SetTarget();
	connPtoP5SetTarget();
}
/**
 * Uses absolute layout at 678x380 and adds the three top-level children before wiring the
 * listeners.
 */
private void initialize()
{
	try {
		setLayout(null);
		setName("DatiAvvocato");
		setLayout(null);
		setSize(678, 380);
		add(getPanelAvvocato(), getPanelAvvocato().getName());
		add(getLabel2(), getLabel2().getName());
		add(getAltriAvvocati(), getAltriAvvocati().getName());
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs after the try block, so the radio button is grouped even if the setup above threw.
	buttonGroupIndirizzo = new ButtonGroup();
	buttonGroupIndirizzo.add(getRadioButtonIndirizzoAvvocato());
}
/**
 * Copies the lawyer's surname, name, codice fiscale and register number from the SelezioneSistema
 * panel into the read-only fields, then lists that panel's addresses in the combo.
 */
public void inizializza()
{
	String cognome, nome, codiceFiscale, albo;
	
	PannelloTorsaNo pannello = owner.getPannello("SelezioneSistema");
	
	cognome = pannello.getValoreCampo("CognomeAvvocato");
	getCognome().setText(cognome);

	nome = pannello.getValoreCampo("NomeAvvocato");
	getNome().setText(nome);

	codiceFiscale = pannello.getValoreCampo("CodiceFiscale");
	getCodiceFiscale().setText(codiceFiscale);

	albo = pannello.getValoreCampo("NumeroIscrizioneAlbo");
	getNumeroIscrizioneAlbo().setText(albo);
	
	// The addresses come from the selection panel's Indirizzo table; when it returns null, the
	// combo keeps its current model.
	PannelloTable pannelloTable = (PannelloTable)pannello.getCampo("Indirizzo");
	Indirizzo[] indirizzi = pannelloTable.getIndirizzoValori();
	if (indirizzi != null)
	{
			String[] strIndirizzi = new String[indirizzi.length];
			// Each entry joins description, CAP, city and province with spaces: "Via Roma 1",
			// "00100", "Roma", "RM" gives "Via Roma 1 00100 Roma RM". Entries keep the array
			// order, which getDomicilioEletto relies on.
			for (int i = 0; i < indirizzi.length; i++)
				 strIndirizzi[i] = new StringBuffer().append(indirizzi[i].getDescrizione()).append(" ").append(indirizzi[i].getCap()).append(" ").append(indirizzi[i].getCitta()).append(" ").append(indirizzi[i].getProvincia()).toString();
			getIndirizzi().setModel(new DefaultComboBoxModel<>(strIndirizzi));
	}
}
/**
 * Shows the panel alone in a frame for a quick look; closing the window ends the JVM.
 */
public static void main(String[] args) 
{
	try 
	{
		JFrame frame = new JFrame();
		PannelloDatiAvvocato aPannelloDatiAvvocato;
		aPannelloDatiAvvocato = new PannelloDatiAvvocato();
		frame.setContentPane(aPannelloDatiAvvocato);
		frame.setSize(aPannelloDatiAvvocato.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent e) 
			{
				System.exit(0);
			};
		});
		// The frame is shown first so its insets are known. The size is then grown by the insets
		// so the content area keeps the panel's 678x380.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
		exception.printStackTrace(System.out);
	}
}
/**
 * Re-enables the address combo, marks it mandatory and restores the caption's text and dark red
 * colour.
 */
public void radioButtonIndirizzoAvvocato_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
{
	getIndirizzi().setObbligatorio(true);
	getIndirizzi().setEnabled(true);
	getLabelIndirizzoAvvocato().setText(getIndirizzi().getDescrizione());
	getLabelIndirizzoAvvocato().setForeground(new Color(132, 0, 0));
}
/**
 * Returns the elected domicile as the street, city and province of the address selected in the
 * combo. The combo's index is used directly on the selection panel's address array, so both must
 * still list the addresses in the same order, as inizializza builds them.
 */
public String getDomicilioEletto()
{
	String comune, via, provincia;
	
	PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
	PannelloTable pannelloTable = (PannelloTable) selezioneSistema.getCampo("Indirizzo");
	Indirizzo[] indirizzi = pannelloTable.getIndirizzoValori();
	int indIndirizzoImpostato = getIndirizzi().getSelectedIndex();
	via = indirizzi[indIndirizzoImpostato].getDescrizione();
	comune = indirizzi[indIndirizzoImpostato].getCitta();
	provincia = indirizzi[indIndirizzoImpostato].getProvincia();
	
	// The CAP is left out of the result. Example: "Via Roma 1", "Roma", "RM" gives "Via
	// Roma 1, Roma (RM) ", including the trailing space.
	return new StringBuffer().append(via).append(", ").append(comune).append(" (").append(provincia).append(") ").toString();
}
}
