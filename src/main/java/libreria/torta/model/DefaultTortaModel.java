package libreria.torta.model;

import java.util.Vector;

import libreria.torta.event.TortaModelEvent;

/**
 * Implementazione di default dell'interfaccia <code>TortaModel</code>.
 * Questo modello viene utilizzato come modello di default per
 * la classe <code>Torta</code>.
 *
 * @see libreria.torta.model.TortaModel
 * @see libreria.torta.model.AbstractTortaModel
 * @see libreria.torta.event.TortaModelEvent
 * @see libreria.torta.event.TortaModelListener
 */
public class DefaultTortaModel extends AbstractTortaModel {
 
  private Vector fette = null;
	
  /**
   * Costruisce il modello di default per la <code>Torta</code>.
   */
  public DefaultTortaModel() 
  {
  	fette = new Vector();
	// A new torta starts with one full default slice, so getNumeroFette is 1, never 0, until
	// removeFetta is called.
	fette.addElement(new DefaultFettaModel());
  }	
  
  /**
   * Aggiunge una nuova fetta alla torta e scatena 
   * l'evento <code>fireTortaChanged</code> di notifica.
   * 
   * @param fetta il <code>FettaModel</code> da agiungere
   */  
  public void addFetta(FettaModel fetta) 
  {
  	fette.addElement(fetta);
  	fireTortaChanged(new TortaModelEvent(this));
  }

  /**
   * Restituisce il modello della fetta all'indice
   * <code>index</code>.
   */  
  public FettaModel getFettaModelAt(int index) 
  {
  	// An index outside 0..size-1 throws ArrayIndexOutOfBoundsException from Vector.
  	return (FettaModel) fette.elementAt(index);
  }
  
  /**
   * Restituisce il numero di fette nella torta.
   */    
  public int getNumeroFette() 
  {
  	return fette.size();
  }
  
  /**
   * Rimuove una <code>FettaModel</code> dalla <code>Torta</code>.
   * 
   * @param indice l'indice della fetta da rimuovere
   */
  public void removeFetta(int indice) 
  {
  	// Slices after the removed index shift down by one, so indices held by views change.
  	fette.removeElementAt(indice);
  	fireTortaChanged(new TortaModelEvent(this));
  }

}
