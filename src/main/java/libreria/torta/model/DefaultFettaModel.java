package libreria.torta.model;

import libreria.torta.event.FettaModelEvent;

/**
 * Implementazione di default dell'interfaccia <code>FettaModel</code>.
 * Questo modello viene utilizzato come modello di default per
 * le fette della torta.
 * 
 * @see libreria.torta.model.FettaModel
 * @see libreria.torta.model.AbstractFettaModel
 * @see libreria.torta.event.FettaModelEvent
 * @see libreria.torta.event.FettaModelListener
 */
public class DefaultFettaModel extends AbstractFettaModel 
{
	
  private String descrizione = null;
  private float percentuale;	
	
  public DefaultFettaModel() 
  {
	  // The no-argument model is one slice of 100 percent, which FettaTorta draws as a full 360
	  // degree arc.
	  this("Default Fetta", 100F);
  }

  public DefaultFettaModel(String descrizione, float percentuale) 
  {
		this.descrizione = descrizione;
		// The percentage is not range checked; values above 100 or below 0 give arcs beyond a full
		// turn or running backwards.
		this.percentuale = percentuale;   
  }

  /**
   * Restituisce la descrizione della <code>Fetta</code>,
   * ovvero il nome che il <code>Model</code> associa alla 
   * <code>Fetta</code> di <code>Torta</code> che rappresenta.
   * 
   * @return la <code>String</code> descrizione della <code>Fetta</code>
   */
  public String getDescrizione() 
  {
  	return descrizione;
  }
  
  /**
   * Restituisce la percentuale di <code>Torta</code> occupata
   * dalla fetta relativa. Se tutte le fette hanno la stessa
   * percentuale allora la <code>Torta</code> e' ripartita in
   * segmenti di uguali dimensioni.
   * 
   * @return il <code>float</code> percentuale della <code>Fetta</code>
   */
  public float getPercentuale() 
  {
  	return percentuale;
  }

  /**
   * Aggiorna la descrizione della <code>Fetta</code>,
   * a <code>newDescrizione</code> e scatena l'evento
   * di notifica <code>fireFettaChanged</code>.
   * 
   * @param newDescrizione la nuova <code>String</code> descrizione
   */
  public void setDescrizione(String newDescrizione) 
  {
  	descrizione = newDescrizione;
	fireFettaChanged(new FettaModelEvent(this));
  }
  
  /**
   * Aggiorna la percentuale occupata dalla <code>Fetta</code>
   * a <code>newPercentuale</code> e scatena l'evento di notifica
   * <code>fireFettaChanged</code>.
   * 
   * @param newPercentuale la nuova <code>float</code> percentuale
   */
  public void setPercentuale(float newPercentuale) 
  {
  	// Every set fires an event even if the value is unchanged; listeners receive only the source,
  	// not the old value.
  	percentuale = newPercentuale;
	fireFettaChanged(new FettaModelEvent(this));
  }  
  
}
