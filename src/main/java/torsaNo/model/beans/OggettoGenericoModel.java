package torsaNo.model.beans;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo model built from a caller array; element i is the description of oggetti[i], so positions
 * match.
 */
public class OggettoGenericoModel extends DefaultComboBoxModel{
	
	private OggettoGenerico[] oggetti = null;
	//costruttore
	
	public OggettoGenericoModel(OggettoGenerico[] listaoggetti){//il costruttore richiede un parametro
		//carica nel modello l' array di oggetti  listaoggetti
		super();
		// The array is kept by reference, so later changes to it alter lookups but not the combo
		// items.
		oggetti=listaoggetti;
		caricaValori();
	}
	//metodi privati
	private void caricaValori(){
		for(int i=0; i<oggetti.length; i++){
			String descrizione = oggetti[i].getDescrizione();
			addElement(descrizione);
		}
	}
	//metodi
	 public String getCodice(){
		return getOggetto(this.getSelectedIndex()).getCodice();
	 }
	 /**
	  * First entry with that description wins; parent is ignored and "" means no match.
	  */
	 public String getCodice (String parent,String descrizione){
		for(int i=0; i<getNumerooggetti(); i++){
			if (getOggetto(i).getDescrizione().equals(descrizione))
				return getOggetto(i).getCodice();
		} 
		return "";
	 }
	 public String getDescrizione(){
		return getOggetto(this.getSelectedIndex()).getDescrizione();
	 }
	 public String getCodice (Object selecetedItem){
		// Returns the code of the entry found for the item; -1 makes the lookup fail.
		return getOggetto(getSelectedIndex (selecetedItem)).getCodice();
	 }
	 public int getSelectedIndex(){
		 return getSelectedIndex(getSelectedItem());
	 }
	 public int getNumerooggetti(){
		 return oggetti.length;
	 }
	 public OggettoGenerico getOggetto(int indice){
		return oggetti[indice];
	 }
	 public int getSelectedIndex(Object selecetedItem){
	 	for(int i = 0; i<getNumerooggetti();i++){
	 		// Compares the descriptions, which are the combo items, with the item; -1 means not
	 		// found.
	 		if(getOggetto(i).getDescrizione().equals(selecetedItem))
	 			return i;
	 		}
	 	return -1;
		 
	 }
	 public String getOggettoDefault(){
		 // The default is the first object; an empty array makes this throw.
		 return getOggetto(0).getDescrizione();
	 }
}
