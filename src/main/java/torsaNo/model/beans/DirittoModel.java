package torsaNo.model.beans;

import javax.swing.DefaultComboBoxModel;

import torsaNo.utility.Utility;

/**
 * Combo model whose elements are the descriptions of the entries read from Diritti.xml, in file
 * order, so a combo index equals an entry index.
 */
public class DirittoModel extends DefaultComboBoxModel{
	
	private FileDiritto diritti = null;
	//costruttore
	public DirittoModel(){
		super();
		caricaValori();
	}
	//metodi privati
	private void caricaValori(){
		diritti = new FileDiritto(Utility.getFileResourcesAsInputStream("Diritti.xml"));
		for(int i=0; i<diritti.getNumerodiritti(); i++){
			String descrizione = diritti.getDiritto(i).getDescrizione();
			addElement(descrizione);
		}
	}
	//metodi
	public String getCodice(){
		// Index -1, when nothing matches, makes the array access throw.
		return diritti.getDiritto(this.getSelectedIndex()).getCodice();
	}
	 public String getDescrizione(){
		return diritti.getDiritto(this.getSelectedIndex()).getDescrizione();
	 }
	 public String getCodice (Object selecetedItem){
			// Looks up the index of the given item and returns the code of that entry.
			return getDiritto(getSelectedIndex (selecetedItem)).getCodice();
		}
	 public String getCodice(String parent,String descrizione){
			for(int i=0; i<diritti.getNumerodiritti(); i++){
				// Returns the code of the first entry whose description matches; the parent
				// argument is not used.
				if (getDiritto(i).getDescrizione().equals(descrizione))
				return getDiritto(i).getCodice();
			} 
			return "";
		}
	 public int getSelectedIndex(){
		 return getSelectedIndex(getSelectedItem());
	 }
	 /**
	  * Compares the entries' descriptions, which are the combo items, with the item; returns -1
	  * when none is equal.
	  */
	 public int getSelectedIndex(Object selecetedItem){
			for(int i = 0; i<diritti.getNumerodiritti();i++){
				if(diritti.getDiritto(i).getDescrizione().equals(selecetedItem))
					return i;
			}
		return -1;
		}
	 public Diritto getDiritto(int indice){
		return diritti.getDiritto(indice);
	 }
	 public String getTipoDefault(){
		 // The first entry in file order is the default; an empty file makes this throw.
		 return diritti.getDiritto(0).getDescrizione();
	 }
}
