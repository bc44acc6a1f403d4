package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import libreria.model.AlfanumericUppercaseDocument;
import libreria.model.CodiceFiscaleDocument;
import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.utility.MyBorderFactory;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.beans.AbstractTextField;
import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.NomeCognomeTextField;
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pannello con i dati di una parte, persona fisica o giuridica. L'ordine dei campi (getCampo) e'
 * anche l'ordine delle colonne delle righe degli altri soggetti (DialogDati, PannelloDatiAltri),
 * lette dal toXmlCodiceBarre statico.
 */
public class PannelloDati extends PannelloTorsaNoErrore {

	public static final String PERSONA_FISICA = "Persona Fisica";
	public static final String PERSONA_GIURIDICA = "Persona Giuridica";

	// indici dei campi e delle colonne della riga
	public static final int NATURA_GIURIDICA = 0;
	public static final int COGNOME_DENOMINAZIONE = 1;
	public static final int NOME = 2;
	public static final int DATA_NASCITA = 3;
	public static final int LUOGO_NASCITA = 4;
	public static final int INDIRIZZO = 5;
	public static final int COMUNE = 6;
	public static final int PROVINCIA = 7;
	public static final int CODICE_FISCALE = 8;

	/**
	 * These and the arrays below are indexed by the constants above. A new column means extending
	 * every one of them and the field array in getCampi.
	 */
	private static final String[] NOMI = { "NaturaGiuridica", "CognomeDenominazione", "Nome", "DataNascita", "LuogoNascita", "Indirizzo", "Comune", "Provincia", "CodiceFiscale" };
	private static final String[] DESCRIZIONI = { "Natura giuridica", "Cognome / Denominazione", "Nome", "Data di nascita", "Luogo di nascita", "Indirizzo", "Comune", "Provincia", "Codice fiscale" };
	// nomi delle proprieta' SIEC e degli elementi IscrizioneNotaRuolo, per colonna
	private static final String[] PROPRIETA = { "naturagiuridica", "cognome", "nome", "datanascita", "luogonascita", "indirizzo", "comune", "provincia", "codicefiscale" };
	private static final String[] ELEMENTI = { "NaturaGiuridica", "Cognome", "Nome", "DataNascita", "LuogoNascita", "Indirizzo", "Comune", "Provincia", "CodiceFiscale" };
	// ordine dei campi sullo schermo, che e' anche l'ordine del controllo degli errori
	private static final int[] ORDINE = { NATURA_GIURIDICA, COGNOME_DENOMINAZIONE, NOME, CODICE_FISCALE, DATA_NASCITA, LUOGO_NASCITA, INDIRIZZO, COMUNE, PROVINCIA };
	/**
	 * Widths are by field index, not by screen order. The codice fiscale, index 8, is 154 pixels
	 * wide though it is shown fourth.
	 */
	private static final int[] LARGHEZZE = { 200, 365, 365, 90, 365, 365, 250, 40, 154 };

	private JComponent[] ivjCampi = null;
	private JLabel[] ivjLabel = null;

	private String tipo = "";
	private String descrizioneTipo = "";
	private String sistema = "";
	/**
	 * This is the part's own requirement. aggiornaCampi also makes the fields mandatory once
	 * anything is typed, and optional again once everything is cleared.
	 */
	private boolean obbligatorio = true;
	/** Ogni campo scritto o cancellato puo' iniziare la parte o lasciarla vuota. */
	private final DocumentListener parteIniziata = new DocumentListener() {
		public void insertUpdate(DocumentEvent e) {
			aggiornaCampi();
		}
		public void removeUpdate(DocumentEvent e) {
			aggiornaCampi();
		}
		// Attribute changes leave the text as it is, so they cannot start or empty the part.
		public void changedUpdate(DocumentEvent e) {
		}
	};

/**
 * @param tipo codice del tipo di parte (AP, AS, CP, CS, CU, TP)
 * @param nomeSistema sistema selezionato (SICC, SIL, SIVG, SIEC, APC)
 */
public PannelloDati(String tipo, String nomeSistema) {
	super();
	this.tipo = tipo;
	this.sistema = nomeSistema;
	initialize();
}
/**
 * I campi in ordine di indice; il codice fiscale della persona giuridica e' di 11 cifre.
 */
private JComponent[] getCampi() {
	if (ivjCampi == null) {
		try {
			MyComboBox naturaGiuridica = new MyComboBox();
			// The combo always holds a value, which is why isValorizzato and the document
			// listeners skip it.
			naturaGiuridica.setModel(new DefaultComboBoxModel<>(new String[] { PERSONA_FISICA, PERSONA_GIURIDICA }));
			naturaGiuridica.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
			naturaGiuridica.setDescrizione(DESCRIZIONI[NATURA_GIURIDICA]);
			AlfanumericUppercaseDocument provincia = new AlfanumericUppercaseDocument();
			provincia.setNumeroMinimoCaratteri(2);
			provincia.setNumeroMassimoCaratteri(2);
			// The order must match the index constants. The codice fiscale starts with the persona
			// fisica document, matching the first combo item.
			ivjCampi = new JComponent[] { naturaGiuridica, new NomeCognomeTextField(), new NomeCognomeTextField(), new DateTextField(), new MyTextField(), new MyTextField(), new MyTextField(), new MyTextField(provincia), new MyTextField(new CodiceFiscaleDocument()) };
			for (int i = 0; i < ivjCampi.length; i++) {
				ivjCampi[i].setName(NOMI[i]);
				// The combo's description is set above, and the combo is not an AbstractTextField.
				if (i != NATURA_GIURIDICA)
					((AbstractTextField) ivjCampi[i]).setDescrizione(DESCRIZIONI[i]);
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCampi;
}
private JLabel[] getLabel() {
	if (ivjLabel == null) {
		try {
			ivjLabel = new JLabel[NOMI.length];
			for (int i = 0; i < ivjLabel.length; i++) {
				ivjLabel[i] = new JLabel();
				ivjLabel[i].setName("Label" + NOMI[i]);
				ivjLabel[i].setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabel[i].setHorizontalAlignment(SwingConstants.RIGHT);
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel;
}
private MyComboBox getNaturaGiuridica() {
	return (MyComboBox) getCampi()[NATURA_GIURIDICA];
}
private AbstractTextField getCodiceFiscale() {
	return (AbstractTextField) getCampi()[CODICE_FISCALE];
}
public Object getCampo(int indice) {
	return getCampi()[indice];
}
public int getNumeroCampi() {
	return NOMI.length;
}
/**
 * Descrizione del campo senza l'asterisco dei campi obbligatori.
 */
public String getDescrizioneCampo(int indice) {
	return DESCRIZIONI[indice];
}
/**
 * La parte e' inserita se ne e' stato scritto un campo qualsiasi (la natura giuridica ha sempre
 * un valore).
 */
public boolean isValorizzato() {
	// Starts at 1, because the natura giuridica always has a value and would make every part look
	// entered.
	for (int i = COGNOME_DENOMINAZIONE; i < getNumeroCampi(); i++)
		if (((TorsaNoBean) getCampi()[i]).isValorizzato())
			return true;
	return false;
}
public boolean isPersonaFisica() {
	return PERSONA_FISICA.equals(getNaturaGiuridica().getSelectedItem());
}
/**
 * Valori dei campi in ordine di indice; un campo non valorizzato (la data con la sola maschera)
 * vale "".
 */
public String[] getValori() {
	String[] valori = new String[getNumeroCampi()];
	for (int i = 0; i < valori.length; i++)
		valori[i] = ((TorsaNoBean) getCampi()[i]).isValorizzato() ? getValoreCampo(i) : "";
	return valori;
}
/**
 * Imposta i campi dalla riga; con null svuota la parte (persona fisica).
 */
public void setValori(String[] valori) {
	// la natura giuridica per prima: il suo cambio svuota i campi della persona fisica
	getNaturaGiuridica().setSelectedItem(valori == null ? PERSONA_FISICA : valori[NATURA_GIURIDICA]);
	// Starts after the natura giuridica. A non-null valori must have all nine entries. Each
	// setText fires parteIniziata, so the mandatory flags follow the new text.
	for (int i = 1; i < getNumeroCampi(); i++)
		((JTextComponent) getCampi()[i]).setText(valori == null || valori[i] == null ? "" : valori[i]);
}
/**
 * Il cambio di natura giuridica cambia il controllo del codice fiscale (16 caratteri per la
 * persona fisica, 11 cifre per la persona giuridica) e svuota i dati della sola persona fisica.
 */
public void naturaGiuridica_ItemStateChanged(ItemEvent itemEvent) {
	boolean personaFisica = isPersonaFisica();
	// The document is replaced only when the kind changes, so choosing the same kind again keeps
	// the typed code. A new document starts empty, which drops the old code.
	if (personaFisica != (getCodiceFiscale().getDocument() instanceof CodiceFiscaleDocument)) {
		if (personaFisica)
			getCodiceFiscale().setDocument(new CodiceFiscaleDocument());
		else {
			NumericDocument partitaIva = new NumericDocument();
			partitaIva.setNumeroMinimoCaratteri(11);
			partitaIva.setNumeroMassimoCaratteri(11);
			getCodiceFiscale().setDocument(partitaIva);
		}
		// The listener was on the old document and must be attached to the new one.
		getCodiceFiscale().getDocument().addDocumentListener(parteIniziata);
	}
	// These setText calls fire parteIniziata too, so the labels update along the way.
	if (!personaFisica) {
		((JTextComponent) getCampi()[NOME]).setText("");
		((JTextComponent) getCampi()[DATA_NASCITA]).setText("");
		((JTextComponent) getCampi()[LUOGO_NASCITA]).setText("");
	}
	aggiornaCampi();
}
private void connEtoC1(ItemEvent arg1) {
	try {
		// A combo change fires DESELECTED for the old item and SELECTED for the new one. Acting
		// only on SELECTED handles each change once.
		if (arg1.getStateChange() == ItemEvent.SELECTED)
			this.naturaGiuridica_ItemStateChanged(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Imposta obbligatorieta' e abilitazione dei campi secondo la natura giuridica e riporta nelle
 * etichette le descrizioni (con l'asterisco dei campi obbligatori, in rosso scuro).
 */
private void aggiornaCampi() {
	boolean personaFisica = isPersonaFisica();
	// una parte facoltativa, una volta iniziata, va completata
	boolean obbligatorio = this.obbligatorio || isValorizzato();
	getNaturaGiuridica().setObbligatorio(obbligatorio);
	((AbstractTextField) getCampi()[COGNOME_DENOMINAZIONE]).setObbligatorio(obbligatorio);
	((AbstractTextField) getCampi()[NOME]).setObbligatorio(obbligatorio && personaFisica);
	getCodiceFiscale().setObbligatorio(obbligatorio);
	getCampi()[NOME].setEnabled(personaFisica);
	getCampi()[DATA_NASCITA].setEnabled(personaFisica);
	getCampi()[LUOGO_NASCITA].setEnabled(personaFisica);
	for (int i = 0; i < getNumeroCampi(); i++) {
		TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
		getLabel()[i].setText(campo.getDescrizione());
		// Dark red marks the mandatory fields, as in PannelloDatePrecetto.
		getLabel()[i].setForeground(campo.isObbligatorio() ? new Color(132, 0, 0) : Color.black);
	}
}
/**
 * Parti sempre obbligatorie: attori e altri soggetti; il convenuto solo nelle esecuzioni
 * (SIEC), dove c'e' sempre un debitore; custode e terzo pignorato possono mancare.
 */
private boolean isParteObbligatoria() {
	if (tipo.equals("CU") || tipo.equals("TP"))
		return false;
	if (tipo.equals("CP"))
		return "SIEC".equals(sistema);
	return true;
}
/**
 * Rende obbligatori (o facoltativi) i campi principali della parte.
 */
public void setObbligatorio(boolean obbligatorio) {
	this.obbligatorio = obbligatorio;
	aggiornaCampi();
}
public void setSistema(String nomeSistema) {
	this.sistema = nomeSistema;
	setObbligatorio(isParteObbligatoria());
}
/**
 * @param tipo codice del tipo di parte
 * @param descrizione descrizione della parte, titolo del bordo e del riepilogo
 */
public void setTipo(String tipo, String descrizione) {
	this.tipo = tipo;
	this.descrizioneTipo = descrizione;
	setBorder(MyBorderFactory.createTitledBorder(descrizione));
	setObbligatorio(isParteObbligatoria());
}
private void handleException(Throwable exception) {
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	try {
		setName("PannelloDati");
		setLayout(null);
		setSize(660, 265);
		// i is the screen row and indice the field. For example, row 3 holds the codice fiscale,
		// with its field at y 100 and its label at y 103.
		for (int i = 0; i < ORDINE.length; i++) {
			int indice = ORDINE[i];
			getLabel()[indice].setBounds(0, 25 + i * 26, 202, 14);
			getCampi()[indice].setBounds(216, 22 + i * 26, LARGHEZZE[indice], 20);
			add(getCampi()[indice], getCampi()[indice].getName());
			add(getLabel()[indice], getLabel()[indice].getName());
		}
		getNaturaGiuridica().addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				connEtoC1(e);
			}
		});
		// Text fields only. The codice fiscale listener is attached again whenever its document is
		// replaced.
		for (int i = COGNOME_DENOMINAZIONE; i < getNumeroCampi(); i++)
			((JTextComponent) getCampi()[i]).getDocument().addDocumentListener(parteIniziata);
		// This also fills the label texts, which stay empty until aggiornaCampi runs.
		setObbligatorio(isParteObbligatoria());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Righe della tabella della nota (colspan 4); vuoto se la parte non e' inserita.
 */
public String toHTML() {
	if (!isValorizzato())
		return "";
	String[] valori = getValori();
	StringBuffer sb = new StringBuffer();
	sb.append("<tr><td colspan=4><FONT face=Arial size=2>").append(valori[COGNOME_DENOMINAZIONE]);
	if (valori[NOME].length() > 0)
		sb.append(" ").append(valori[NOME]);
	sb.append(" - ").append(valori[NATURA_GIURIDICA]).append("</font></td></tr>");
	// Birth data appears only for a persona fisica.
	if (isPersonaFisica() && (valori[DATA_NASCITA].length() > 0 || valori[LUOGO_NASCITA].length() > 0))
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>Data e luogo di nascita: ").append(valori[DATA_NASCITA]).append(" ").append(valori[LUOGO_NASCITA]).append("</font></td></tr>");
	// The address line appears if any one of indirizzo, comune or provincia is filled.
	if ((valori[INDIRIZZO] + valori[COMUNE] + valori[PROVINCIA]).length() > 0) {
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>").append(isPersonaFisica() ? "Residenza: " : "Sede: ").append(valori[INDIRIZZO]).append(" ").append(valori[COMUNE]);
		if (valori[PROVINCIA].length() > 0)
			sb.append(" (").append(valori[PROVINCIA]).append(")");
		sb.append("</font></td></tr>");
	}
	// The codice fiscale line is written even when the code is empty.
	sb.append("<tr><td colspan=4><FONT face=Arial size=2>Codice Fiscale: ").append(valori[CODICE_FISCALE]).append("</font></td></tr>");
	return sb.toString();
}
/**
 * La parte per il codice a barre, o null se non e' inserita; i procuratori li aggiunge il
 * generatore.
 */
public Element toXmlCodiceBarre(Element parent, Document doc, String refparte) {
	if (!isValorizzato())
		return null;
	// refparte becomes the ID of the part.
	Element parte = toXmlCodiceBarre(getValori(), tipo, doc, null, sistema, refparte);
	if (parent != null)
		parent.appendChild(parte);
	return parte;
}
/**
 * La parte di una riga (colonne come i campi di PannelloDati). SIEC e APC: &lt;document
 * class="parti" docid="id"&gt; con una property per colonna; nelle esecuzioni convenuti e terzi
 * pignorati hanno anche &lt;refparte&gt;id&lt;/refparte&gt;, che il generatore usa per i diritti e
 * poi toglie. Gli altri sistemi: &lt;Parte ID="id" TipoParte="tipo"&gt; con un elemento per
 * colonna valorizzata. La persona giuridica ha la denominazione al posto di cognome e nome,
 * senza i dati di nascita; la natura giuridica vale PF o PG. procuratori, se c'e', e' aggiunto
 * alla parte.
 */
public static Element toXmlCodiceBarre(String[] valori, String tipo, Document doc, Element procuratori, String sistema, String id) {
	// Only the exact PERSONA_FISICA text counts as a persona fisica. Anything else, null included,
	// is written as PG.
	boolean personaFisica = PERSONA_FISICA.equals(valori[NATURA_GIURIDICA]);
	boolean documento = "SIEC".equals(sistema) || "APC".equals(sistema);
	Element parte;
	if (documento) {
		parte = UtilityXMLTorsaNo.createDocumentApc(doc, "parti", id);
		parte.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipoparte", tipo));
	} else
		parte = UtilityXML.createChild(doc, "Parte", null, new String[] { "ID", "TipoParte" }, new String[] { id, tipo });
	for (int i = 0; i < valori.length; i++) {
		if (!personaFisica && (i == NOME || i == DATA_NASCITA || i == LUOGO_NASCITA))
			continue;
		String valore = valori[i] == null ? "" : valori[i];
		if (i == NATURA_GIURIDICA)
			valore = personaFisica ? "PF" : "PG";
		else if (!documento && valore.length() == 0)
			continue;
		if (documento)
			parte.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, i == COGNOME_DENOMINAZIONE && !personaFisica ? "denominazione" : PROPRIETA[i], valore));
		else
			parte.appendChild(UtilityXML.createChildCDATASection(doc, i == COGNOME_DENOMINAZIONE && !personaFisica ? "Denominazione" : ELEMENTI[i], valore));
	}
	// Only in SIEC, and only for CP, CS and TP. Other parts carry no refparte.
	if ("SIEC".equals(sistema) && (tipo.equals("CP") || tipo.equals("CS") || tipo.equals("TP")))
		parte.appendChild(UtilityXML.createChild(doc, "refparte", id));
	if (procuratori != null)
		parte.appendChild(procuratori);
	return parte;
}
/**
 * Aggiunge a parent i campi valorizzati ("descrizione: valore") e lo restituisce; senza parent
 * li mette in un nodo nuovo con la descrizione della parte.
 */
public Element toXmlDatiInseriti(Element parent, Document doc) {
	// The node name is the part description with everything but letters and digits removed. For
	// example, "Terzo pignorato" gives "Terzopignorato".
	Element dati = parent != null ? parent : UtilityXML.createChild(doc, descrizioneTipo.replaceAll("[^A-Za-z0-9]", ""), "desc", descrizioneTipo);
	String[] valori = getValori();
	for (int i = 0; i < valori.length; i++)
		if (valori[i].length() > 0)
			dati.appendChild(UtilityXMLTorsaNo.createChild(doc, getDescrizioneCampo(i), valori[i]));
	return dati;
}
}
