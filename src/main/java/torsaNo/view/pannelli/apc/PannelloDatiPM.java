/*
 * Collects the public prosecutor's data: a mandatory, persistent office picked through a selection
 * panel, plus surname and name fields that are not flagged mandatory. The wizard reads the three
 * inputs by index. For the barcode, the chosen office name is turned into its code through the
 * office list loaded from the Uffici.xml resource. It also gets the office, name and surname as
 * XML summary children, and two HTML table rows for the printed page. Components are created
 * lazily by their getters and shared between initialize and these readers.
 */
package torsaNo.view.pannelli.apc;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import torsaNo.uffici.FileUffici;
import torsaNo.utility.Utility;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.NomeCognomeTextField;
import torsaNo.view.pannelli.PannelloTorsaNoErrore;
import torsaNo.view.pannelli.PannelloSelezioneUfficio;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pannello utilizzato per l'inserimento dei dati del Pubblico Ministero.
 */
public class PannelloDatiPM extends PannelloTorsaNoErrore {
	
	private MyTextField ivjCognome = null;

	private JLabel ivjLabelCognome = null;

	private PannelloSelezioneUfficio ivjUfficioPM = null;
	
	private JLabel ivjLabelUfficioPM = null;
	
	private javax.swing.JLabel ivjLabelNome = null;
	
	private MyTextField ivjNome = null;

	public PannelloDatiPM() {
		super();
		initialize();
	}
	/**
	 * Aggiunge al parametro le informazioni relative al codice a barre
	 * @param Element - a cui vengo appese le informazioni
	 * @param Document - documento sar l'ownerDocument dell'element 
	 * @return Element aggiornato
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		 
		//per il codice a barre si usa il codice dell'ufficio selezionato
		FileUffici uffici=new FileUffici(Utility.getFileResourcesAsInputStream("Uffici.xml"));
		PannelloSelezioneUfficio ufficio=getUfficio();
		getUfficio();
		// The office list is reread from the resource on every call; the office name held in the
		// panel under the key Ufficio is mapped to its code, the only value this panel adds to the
		// barcode.
		String ufficioPM=ufficio.getValoreCampo("Ufficio");
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc,"idufficio",uffici.getCodiceUfficio(ufficioPM)));
		return parent;
	}
	/**
	 * Aggiunge al parametro l'informazione relativa al riepilogo
	 * @param Element - a cui vengo appese le informazioni
	 * @param Document - documento sar l'ownerDocument dell'element 
	 * @return Element aggiornato
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		PannelloSelezioneUfficio ufficio=getUfficio();
		getUfficio();
		// Children go in the order office, name, surname; name and surname are read through the
		// office panel's own getValoreCampo, which takes the text field as argument, whereas
		// toHTML reads them through this panel's getValoreCampo.
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc,"Ufficio PM",ufficio.getValoreCampo("Ufficio")));
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc,"Nome PM",getUfficio().getValoreCampo(getNome())));
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc,"Cognome PM",getUfficio().getValoreCampo(getCognome())));
		return parent;
	}
	/**
	 * @see torsaNo.view.pannelli.PannelloTorsaNo#getCampo(int)
	 */
	public Object getCampo(int indice) {
		// Index 0 is the office, 1 the surname and 2 the name; any other index returns null.
		switch (indice) {
			case 0 :
				return getUfficio();
			case 1 :
				return getCognome();
			case 2 :
				return getNome();
		}
		return null;
	}

	/**
	 * @see torsaNo.view.pannelli.PannelloTorsaNo#getNumeroCampi()
	 */
	public int getNumeroCampi() {
		// Matches the three cases handled in getCampo.
		return 3;
	}
	/**
	 * Ritorna il Pannello Ufficio PM
	 */
	private PannelloSelezioneUfficio getUfficio() {
		if (ivjUfficioPM == null) {
			try {
				ivjUfficioPM = new PannelloSelezioneUfficio();
				ivjUfficioPM.setName("UfficioPM");
				ivjUfficioPM.setDescrizioneCampo("Ufficio Pubblico Ministero");
				ivjUfficioPM.setLocation(137, 189);
				// Only the office is flagged mandatory; the surname and name getters never call
				// setObbligatorio.
				ivjUfficioPM.setObbligatorio(true);
				ivjUfficioPM.setDescrizione("Ufficio Pubblico Minitero");
				ivjUfficioPM.setPersistent(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUfficioPM;
	}	
	/**
	 * Ritorna il Label UfficioPm
	 */
	private JLabel getLabelUfficioPM() {
		if (ivjLabelUfficioPM== null) {
			try {
				ivjLabelUfficioPM= new javax.swing.JLabel();
				ivjLabelUfficioPM.setName("LabelUfficioPm");
				ivjLabelUfficioPM.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelUfficioPM.setText("Ufficio PM");
				// Unlike the name and surname labels, this one is left-aligned, starts at x 20 and
				// is 120 wide, so it ends just before the office panel placed at x 137; its y of
				// 190 sits one pixel below the panel's 189.
				ivjLabelUfficioPM.setBounds(20, 190, 120, 14);
				ivjLabelUfficioPM.setForeground(new Color(132, 0, 0));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelUfficioPM;
	}
	/**
	 * Ritorna il JLabel Cognome 
	 */
	private JLabel getLabelCognome() {
	
		if (ivjLabelCognome == null) {
			try {
				ivjLabelCognome = new javax.swing.JLabel();
				ivjLabelCognome.setName("LabelCognomeDenominazione");
				ivjLabelCognome.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelCognome.setText("Cognome PM");
				// The surname label at y 89 pairs with the surname field at 88; the name pair sits
				// just below, at 112 and 113.
				ivjLabelCognome.setBounds(0, 89, 182, 14);
				ivjLabelCognome.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelCognome;
	}	
	/**
	 * Ritorna il Cognome
	 */
	private MyTextField getCognome() {
		if (ivjCognome == null) {
			try {
				ivjCognome = new NomeCognomeTextField();
				ivjCognome.setName("CognomePM");
				ivjCognome.setBounds(196, 88, 365, 20);
				ivjCognome.setDescrizione("CognomePM");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCognome;
	}
	/**
	 * Ritorna il Label Nome
	 */
	private javax.swing.JLabel getLabelNome() {
		if (ivjLabelNome == null) {
			try {
				ivjLabelNome = new javax.swing.JLabel();
				ivjLabelNome.setName("LabelNome");
				ivjLabelNome.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelNome.setText("Nome PM");
				ivjLabelNome.setBounds(0, 112, 182, 14);
				ivjLabelNome.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelNome;
	}
	/**
	 * Ritorna il Nome
	 */
	private MyTextField getNome() {
		if (ivjNome == null) {
			try {
				ivjNome = new NomeCognomeTextField();
				ivjNome.setName("Nome");
				ivjNome.setBounds(196, 113, 365, 20);
				ivjNome.setDescrizione("NomePM");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNome;
	}
	/** 
	 * Aggiunge i vari campi al pannello
	 */
	private void initialize() {
		// Components are added as office, name and surname, each with its label; an exception is
		// only printed and leaves the earlier components in place.
		try {

			setName("DatiPM");
			setLayout(null);
			setSize(660, 322);
			add(getUfficio(), getUfficio().getName());
			add(getLabelUfficioPM(), getLabelUfficioPM().getName());
			add(getNome(), getNome().getName());
			add(getLabelNome(), getLabelNome().getName());
			add(getCognome(), getCognome().getName());
			add(getLabelCognome(), getLabelCognome().getName());
			
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Set outside the try, so the empty border is applied even after a failed add.
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Metodo chiamato per la visualizzazione della stack trace
	 */
	private void handleException(Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * @see torsaNo.view.TreeElementPage#toHTML()
	 */
	public String toHTML() {
		StringBuffer sb = new StringBuffer();

		
		// The first row reads name, a space, surname, then " - Pubblico Ministero"; for example,
		// name N and surname C give "N C - Pubblico Ministero".
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
		sb.append(getValoreCampo(getNome()));
		sb.append(" ");
		sb.append(getValoreCampo(getCognome()));
		sb.append(" - ");
		sb.append("Pubblico Ministero");
		sb.append("</font></td></tr>");
		
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
		// The second row puts "Ufficio " before the selected office name, read with the same
		// Ufficio key used by both XML methods.
		sb.append("Ufficio ").append(getUfficio().getValoreCampo("Ufficio"));
		sb.append("</font></td></tr>");
		
		
		return sb.toString();
	}

}
