/*
 * Swing combo-box model listing the title-type descriptions that FileTipoTitolo reads from the
 * TipiTitolo.xml resource. Items are added in file order, so the combo index and the entry index
 * coincide. Code lookups map the selected description back to its entry.
 */
package torsaNo.model.beans;

import javax.swing.DefaultComboBoxModel;

import torsaNo.utility.Utility;

public class TipoTitoloModel extends DefaultComboBoxModel {
	
	private FileTipoTitolo tipititolo = null;
	//costruttore
	public TipoTitoloModel(){
		super();
		caricaValori();
	}
	//metodi privati
	private void caricaValori(){
		tipititolo = new FileTipoTitolo(Utility.getFileResourcesAsInputStream("TipiTitolo.xml"));
		for(int i=0; i<tipititolo.getNumeroTipiTitolo(); i++){
			String descrizione = tipititolo.getTipoTitolo(i).getDescrizione();
			addElement(descrizione);
		}
	}
	//metodi
	public String getCodice(){
		// An item must be selected; getSelectedIndex() then finds its entry by description.
		return tipititolo.getTipoTitolo(this.getSelectedIndex()).getCodice();
	}
	 public String getDescrizione(){
		return tipititolo.getTipoTitolo(this.getSelectedIndex()).getDescrizione();
	 }
	 public String getCodice (Object selecetedItem){
		 // Returns the code of the entry found for the item; -1 makes the lookup fail.
		 return getTipoTitolo(getSelectedIndex (selecetedItem)).getCodice();
	 }
	 /**
	  * Returns the code of the first entry whose description equals the given one, or an empty
	  * string when none does.
	  */
	 public String getCodice(String parent,String descrizione){
			for(int i=0; i<tipititolo.getNumeroTipiTitolo(); i++){
				if (getTipoTitolo(i).getDescrizione().equals(descrizione))
				return getTipoTitolo(i).getCodice();
			} 
			return "";
		}
	 public int getSelectedIndex(){
		 return getSelectedIndex(getSelectedItem());
	 }
	 public int getSelectedIndex(Object selecetedItem){
			for(int i = 0; i<tipititolo.getNumeroTipiTitolo();i++){
				// Compares the descriptions, which are the combo items, with the item; -1 when
				// none is equal.
				if(tipititolo.getTipoTitolo(i).getDescrizione().equals(selecetedItem))
					return i;
			}
			return -1;
	 }
	 public TipoTitolo getTipoTitolo(int indice){
		return tipititolo.getTipoTitolo(indice);
	 }
	 /**
	  * Gives the first entry's description as the default item, so the file must hold at least one
	  * TIPOTITOLO element.
	  */
	 public String getTipoDefault(){
		 return tipititolo.getTipoTitolo(0).getDescrizione();
	 }
}
