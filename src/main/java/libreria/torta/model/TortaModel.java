package libreria.torta.model;

import libreria.torta.event.TortaModelListener;

/**
 * Modello di una <code>Torta</code>: l'elenco dei modelli delle sue fette.
 *
 * @see libreria.torta.model.AbstractTortaModel
 * @see libreria.torta.model.DefaultTortaModel
 */
public interface TortaModel 
{
  /**
   * tortaChanged covers only added or removed slices. Changes inside a slice go through
   * FettaModelListener.
   */
  public void addTortaModelListener(TortaModelListener l);

  public FettaModel getFettaModelAt(int index);

  public int getNumeroFette();

  public void removeTortaModelListener(TortaModelListener l);
}
