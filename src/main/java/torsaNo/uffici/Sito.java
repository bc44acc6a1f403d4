/*
 * Holds a site's description and its array of offices, which getNumeroUffici and getUfficio expose
 * by index in the order FileUffici read them; toString returns only the description.
 */
package torsaNo.uffici;

/* Sito
 * 
 * 
 * ******************************************************************************
 * 
 * Sito gestisce i suoi uffici
 * 
*/

public class Sito {
	private String descrizione = null;
	private Ufficio[] uffici = null;
	
	public Sito(String descrizione, Ufficio[] uffici){
		this.descrizione = descrizione;
		this.uffici = uffici;
	}
	
	
	/*
	 * 
	 * PUBLIC
	 * 
	 */
	
	public String getDescrizione(){
		return descrizione;
	}
	
	public int getNumeroUffici(){
		return uffici.length;
	}
	
	public Ufficio getUfficio(int indice){
		return this.uffici[indice];
	}
	
	public String toString(){
		return descrizione;
	}
	
}
