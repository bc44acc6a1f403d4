package libreria.torta.event;

import java.util.EventObject;

import libreria.torta.model.FettaModel;

/**
 * Evento di modifica di un <code>FettaModel</code>;
 * la sorgente e' il modello modificato.
 *
 * @see libreria.torta.event.FettaModelListener
 */
public class FettaModelEvent extends EventObject 
{
  /**
   * The source is the changed slice model, and listeners read its new values from it.
   */
  public FettaModelEvent(FettaModel source) 
  {
    super(source);
  }
}
