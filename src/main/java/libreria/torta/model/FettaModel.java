package libreria.torta.model;

import libreria.torta.event.FettaModelListener;

/**
 * Modello di una fetta di <code>Torta</code>: una descrizione
 * e la percentuale di torta che occupa.
 *
 * @see libreria.torta.model.AbstractFettaModel
 * @see libreria.torta.model.DefaultFettaModel
 */
public interface FettaModel 
{
  /**
   * Listeners get fettaChanged with this model as the event source.
   */
  public void addFettaModelListener(FettaModelListener listener);

  /**
   * The text of the slice, for example the subject name "Civile".
   */
  public String getDescrizione();

  /**
   * Restituisce la percentuale di torta occupata, per esempio 25 per un quarto.
   */
  public float getPercentuale();

  public void removeFettaModelListener(FettaModelListener listener);
}
