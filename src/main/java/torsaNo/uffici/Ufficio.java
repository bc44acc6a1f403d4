/*
 * Immutable leaf of the office tree that holds an office code and its description.
 */
package torsaNo.uffici;

/* Ufficio
 * ******************************************************************************
 * 
 * 
 * Ufficio giudiziario di un sito, foglia dell'albero degli uffici
 * 
*/

public class Ufficio {
	private String codice = null;
	private String descrizione = null;

	public Ufficio(String codice, String descrizione){
		this.codice = codice;
		this.descrizione = descrizione;
	}

	public String getCodice(){
		return codice;
	}

	public String getDescrizione(){
		return descrizione;
	}

	/**
	 * The description serves as the node label, because tree renderers display toString.
	 */
	public String toString(){
		return descrizione;
	}

}
