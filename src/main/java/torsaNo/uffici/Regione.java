/*
 * Holds a region's code, its description and the site array built by FileUffici, and exposes the
 * sites by count and by index in XML order; toString returns only the description.
 */
package torsaNo.uffici;

/* Regione
 * ******************************************************************************
 * 
 * 
 * Regione gestisce i suoi siti 
 * 
*/

public class Regione {
	private String codice = null;
	private String descrizione = null;
	private Sito[] siti = null;
	
	public Regione(String codice, String descrizione, Sito[] siti){
		this.codice = codice;
		this.descrizione = descrizione;
		this.siti = siti;
	}
	
/*
 * Public
 */
	
	public String getCodice(){
		return codice;
	}
	
	public String getDescrizione(){
		return descrizione;
	}
	
	public int getNumeroSiti(){
		return siti.length;
	}
	
	public Sito getSito(int indice){
		return siti[indice];
	}
	
	public String toString(){
		return descrizione;
	}
	
}
