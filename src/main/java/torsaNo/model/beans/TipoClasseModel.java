/*
 * Swing combo-box model whose items are the descriptions that FileTipoClasse loads from the
 * resource named at construction. Items are added in file order, so a combo index equals the entry
 * index. Lookups go from a selected description back to its entry to give the code.
 */
package torsaNo.model.beans;

import javax.swing.DefaultComboBoxModel;

import torsaNo.utility.Utility;

public class TipoClasseModel extends DefaultComboBoxModel{

	private FileTipoClasse tipiClasse = null;
	private String categoriaClasse = "";
	//costruttore
	public TipoClasseModel(String categoria){
		super();
		categoriaClasse=categoria;
		caricaValori();
	}
	//metodi privati
	private void caricaValori(){
		// The category string is the name of the resource to load, so each instance can show a
		// different class list.
		tipiClasse = new FileTipoClasse(Utility.getFileResourcesAsInputStream(categoriaClasse));
		for(int i=0; i<tipiClasse.getNumeroClassi(); i++){
			String descrizione = tipiClasse.getTipoClasse(i).getDescrizione();
			addElement(descrizione);
		}
	}
	//metodi
	public String getCodice(){
		return tipiClasse.getTipoClasse(this.getSelectedIndex()).getCodice();
	}
	 public String getDescrizione(){
		return tipiClasse.getTipoClasse(this.getSelectedIndex()).getDescrizione();
	 }
	 public String getCodice (Object selecetedItem){
		 // Returns the code of the entry found for the item; -1 fails the lookup.
		 return getTipoClasse(getSelectedIndex (selecetedItem)).getCodice();
	 }
	 /**
	  * Scans the entries for the first equal description and returns its code, or an empty string
	  * when none matches.
	  */
	 public String getCodice(String parent,String descrizione){
			for(int i=0; i<tipiClasse.getNumeroClassi(); i++){
				if (getTipoClasse(i).getDescrizione().equals(descrizione))
				return getTipoClasse(i).getCodice();
			} 
			return "";
		}
	 public int getSelectedIndex(){
		 return getSelectedIndex(getSelectedItem());
	 }
	 public int getSelectedIndex(Object selecetedItem){
			for(int i = 0; i<tipiClasse.getNumeroClassi();i++){
				// Compares the descriptions, which are the combo items, with the item; -1 when
				// none is equal.
				if(tipiClasse.getTipoClasse(i).getDescrizione().equals(selecetedItem))
					return i;
			}
			return -1;
		 
	 }
	 public TipoClasse getTipoClasse(int indice){
		return tipiClasse.getTipoClasse(indice);
	 }
}
