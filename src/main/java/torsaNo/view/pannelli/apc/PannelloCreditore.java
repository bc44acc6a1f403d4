package torsaNo.view.pannelli.apc;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloDatiAvvocato;
import torsaNo.view.pannelli.PannelloTorsaNo;
import torsaNo.view.pannelli.PannelloSelezioneSistema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * PannelloCreditore implementa la pagina per l'inserimento dei dati dei soggetti creditori
 */
public class PannelloCreditore extends PannelloTorsaNo {
	
		public static final String INSERIMENTO_ALTRI_ATTORI = "InserimentoAltriAttori";
	
	    private PannelloDatiCreditore ivjDati  = null; 
		private JLabel ivjLabel2 = null;
		private JCheckBox ivjInserimentoAltriAttori = null;
		private String ivjNomeSistema = "";
		private String ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
	
	
/**
 * Only this constructor calls jbInit; the others skip it.
 */
public PannelloCreditore() {
	super();
	initialize();
	try {
		this.jbInit();		
	}
	catch ( Exception e ) {
		e.printStackTrace();
	}
}
public PannelloCreditore(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloCreditore(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloCreditore(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * 
 * Restituisce il campo del pannello corrispondente all'indice; oltre i campi
 * dei dati restituisce il campo per l'inserimento di altri soggetti.
 * 
 * @return java.lang.Object
 */
public Object getCampo(int indice) {
	// Index equal to the data panel's field count returns the checkbox, which is why
	// getNumeroCampi adds one.
	if (indice < getDati().getNumeroCampi())
		return getDati().getCampo(indice);
	else
		return getInserimentoAltriAttori();
}
/**
 * 
 * Permette l'individuazione della classe associata al pannello da visualizzare in presenza
 * della richiesta di inserimento di un ulteriore soggetto.
 * 
 * @return java.lang.Class
 */
public Class getClassePannelloSuccessivo() {
	Class classe = null;
	// Looks up the checkbox by its name string, which must equal INSERIMENTO_ALTRI_ATTORI; a null
	// result throws a NullPointerException.
	if( ((JCheckBox) getCampo("InserimentoAltriAttori")).isSelected()) {
		classe = PannelloAltriCreditori.class;
	}
	else {
		classe = PannelloDatiAvvocato.class;
	}
	
	return classe;
}
/**
 * 
 * @return PannelloDatiCreditore
 */
private PannelloDatiCreditore getDati() {

	if ( ivjDati == null ) {
		try {
			// Uses the system name current at first call; since initialize calls setSistema before
			// getDati, the selected system is passed in.
			ivjDati = new PannelloDatiCreditore( ivjNomeSistema );	
			ivjDati.setName("DatiCreditore");
			ivjDati.setBounds( 10, 10, 660, 322);
			
		} catch ( java.lang.Throwable ivjExc ) {
			handleException( ivjExc );
		}
	}		
	return ivjDati;
}
/**
 * 
 * Restituisce il campo relativo all'attivazione dell'inserimento di altri soggetti.
 * 
 * @return javax.swing.JCheckBox
 */
private JCheckBox getInserimentoAltriAttori() {
	if (ivjInserimentoAltriAttori == null) {
		try {
			ivjInserimentoAltriAttori = new JCheckBox();
			ivjInserimentoAltriAttori.setName(INSERIMENTO_ALTRI_ATTORI);
			ivjInserimentoAltriAttori.setFont(new Font("Arial", Font.ITALIC, 12));
			ivjInserimentoAltriAttori.setText("Visualizza la pagina per l'inserimento di altri Creditori");
			ivjInserimentoAltriAttori.setBounds(75, 330, 420, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInserimentoAltriAttori;
}
/**
 * Return the Label2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new JLabel();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new Font("Arial", Font.ITALIC, 12));
			ivjLabel2.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
			ivjLabel2.setBounds(14, 377, 344, 14);
			ivjLabel2.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * 
 * Restituisce il numero totale dei campi presenti sul pannello.
 * 
 * @return int
 */
public int getNumeroCampi () {
	return 	getDati().getNumeroCampi() + 1;	
}
/**
 * 
 * Restituisce il titolo del pannello.
 * 
 * @return java.lang.String
 */
public String getTitolo () {

	// These tests compare references, so only strings identical to the interned literals match;
	// equal strings built at run time fall into the final default.
	if (ivjNomeSistema == "SICC") {
		ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";	
	}
	else if (ivjNomeSistema == "SIL") {
		ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";	
	}
	else if (ivjNomeSistema == "SIVG") {
		ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";	
	}
	else if (ivjNomeSistema == "SIEC") {
		ivjTitolo = "DATI DEL RICORRENTE / ESECUTANTE / CREDITORE PROCEDENTE";	
	}
	else if (ivjNomeSistema == "APC") {
		ivjTitolo = "DATI DEL CREDITORE";	
	}
	/*
	 *  Nel caso di sistema sconosciuto viene impostato: DATI DELL'ATTORE / RICORRENTE / APPELLANTE 
	 */	
	else {
		ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";			
	}
	return ivjTitolo;
}
private void handleException(Throwable exception) {

	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	try {
		// Must run before getDati so the data panel receives the selected system rather than the
		// empty default.
		setSistema();
		setName("Creditore");
		setLayout(null);
		setSize(678, 380);
		add(getDati(), getDati().getName());
		add(getInserimentoAltriAttori(), getInserimentoAltriAttori().getName());
		add(getLabel2(), getLabel2().getName());

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

}
/**
 * 
 * @param owner torsaNo.view.TorsaNo
 * @return java.lang.String
 */
private static String getSistemaSelezionato( TorsaNo owner ) {

	// Without an owner (the no-argument constructor) no system is chosen yet.
	if ( owner == null )
		return "";
	// Requires an owner holding a panel named SelezioneSistema of this type; otherwise a wrong
	// panel throws, and initialize only prints the error.
	PannelloSelezioneSistema attribuzioneSistema = (PannelloSelezioneSistema)owner.getPannello("SelezioneSistema");
	return attribuzioneSistema.getNomeSistema();
}
/**
 * 
 * Imposta il nome del sistema in seguito alla selezione effettuata dall'utente
 * nel pannello di attribuzione.
 * 
 */
public void setSistema() {

	String nomeSistema = getSistemaSelezionato( owner );
	// An empty selection keeps the current name; the reference test only skips assignment of the
	// identical object, equal copies are still assigned.
	if ((nomeSistema != ivjNomeSistema) && ( !nomeSistema.equals ( "" ) )) {
		ivjNomeSistema = nomeSistema;
	}
}
/**
 * 
 * Restituisce il nome del sistema impostato.
 * 
 * @return java.lang.String
 */
public String getSistema() {
	return ivjNomeSistema;
}
/**
 * 
 * Costruzione del codice HTML associato ai dati inseriti
 * nel pannello.
 * 
 */
public String toHTML() {
	return getDati().toHTML();
}
/**
 * 
 * Metodo che permette di interrogare il pannello per ricevere il codice 
 * identificativo associato con la nota di iscrizio a ruolo
 * 
 * @return org.w3c.dom.Element
 * @param parent org.w3c.dom.Element
 * @param doc org.w3c.dom.Document
 */
public Element toXmlCodiceBarre (Element parent, Document doc) {
	return getDati ().toXmlCodiceBarre (parent, doc);
}
/**
 * Costruzione di un nodo xml contenente i dati inseriti
 * nel pannello.
 */
public Element toXmlDatiInseriti (Element parent, Document doc) {
	
	return getDati ().toXmlDatiInseriti (parent, doc);
	
}
private void jbInit() throws Exception {
}
}
