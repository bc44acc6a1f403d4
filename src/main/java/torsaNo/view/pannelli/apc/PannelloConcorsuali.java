package torsaNo.view.pannelli.apc;

import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloDatiAvvocato;
import torsaNo.view.pannelli.PannelloTorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * PannelloConcorsuali implementa la pagina per l'inserimento dei dati concorsuali
 */
public class PannelloConcorsuali extends PannelloTorsaNo {
	/**
	 * The data panel is built with this system name, so it fixes the behaviour of getDati.
	 */
	private 	String 			ivjNomeSistema = "APC";
	private 	String			ivjTitolo = "";
	
	private	PannelloDatiConcorsuali ivjDati = null;
/**
 * The no-argument constructor does not call initialize, so the data panel is not added to this
 * panel.
 */
public PannelloConcorsuali() {
	super();
}
public PannelloConcorsuali(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloConcorsuali(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloConcorsuali(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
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
/**
 * Inizializzazione dei pannelli.
 */
private void initialize() {							

	// Any failure while building the layout is only printed, leaving a partly built panel.
	try {
		setName("DatiConcorsuali");
		setLayout(null);
		// Null layout with fixed size; the data panel's bounds in getDati must fit inside 678 by
		// 380.
		setSize(678, 380);
		add(getDati(), getDati().getName());

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	;
};
/**
 * 
 * Restituisce il campo del pannello corrispondente all'indice, o null se l'indice è fuori dai dati.
 * 
 * @return java.lang.Object
 */
public Object getCampo(int indice) {
	// Indices past the data panel's fields return null, although getNumeroCampi reports one extra
	// field.
	if (indice < getDati().getNumeroCampi())
		return getDati().getCampo(indice);
	else
		return null;
}
/**
 * 
 * Restituisce la classe associata al pannello successivo, in base al tipo
 * iscrizione e al tipo apertura selezionati.
 * 
 * @return java.lang.Class
 */
public Class getClassePannelloSuccessivo() {
	Class classe = null;

	/* Se viene selezionato il codice tipo iscrizione : PREF */
	if (getDati().getCodiceTipoIscrizione().equalsIgnoreCase("PREF")) {				
/* Se viene selezionato il tipo apertura : 0000 */

		if ( getDati().getTipoApertura().equalsIgnoreCase("0000")) {
			classe = PannelloCreditore.class;

		}
	/* Se viene selezionato il tipo apertura : 0002 */
		else if ( getDati().getTipoApertura().equalsIgnoreCase("0002") ) {
			classe = PannelloDebitore.class;				
		}
	/* Se viene selezionato il tipo apertura : 0004 */
		else if ( getDati().getTipoApertura().equalsIgnoreCase("0004") ) {
			classe = PannelloCuratore.class;
		}
	/* Se viene selezionato il tipo apertura : 0003 */		
		else if ( getDati().getTipoApertura().equalsIgnoreCase("0003") ) {
			classe = PannelloDebitore.class;
		}
	/* Se viene selezionato il tipo apertura : 0001 */		
		else if ( getDati().getTipoApertura().equalsIgnoreCase("0001") ) {
			classe = PannelloPubblicoMinistero.class;
		}
		else {
			classe = PannelloDatiAvvocato.class;				
		}
	}	
	else {
		classe = PannelloDatiAvvocato.class;			
	}
	return classe;
}
public PannelloDatiConcorsuali getDati() {
	// Created once; if construction fails the error is printed and null is returned, so every
	// later call retries.
	if (ivjDati == null) {
		try {
			ivjDati = new PannelloDatiConcorsuali(ivjNomeSistema);
			ivjDati.setName("DatiDebitore");
			ivjDati.setBounds(10, 10, 660, 322);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDati;
}
public String getSistema() {
	return ivjNomeSistema;
}
public String getTitolo() {
	ivjTitolo = "DATI CONCORSUALI";
	return ivjTitolo;
}
/**
 * 
 * Restituisce il numero totale dei campi presenti sul pannello.
 * 
 * @return int
 */
public int getNumeroCampi () {
	// Adds one to the data panel's count for a field that getCampo returns as null.
	return getDati().getNumeroCampi() + 1;
}
private void handleException(Throwable exception) {

	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}

}
