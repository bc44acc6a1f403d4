package libreria.torta.event;

import java.util.EventObject;

import libreria.torta.model.TortaModel;

/**
 * Evento di modifica di un <code>TortaModel</code>;
 * la sorgente e' il modello modificato.
 *
 * @see libreria.torta.event.TortaModelListener
 */
public class TortaModelEvent extends EventObject 
{
  /**
   * The event carries no index. Listeners re-read the slice count and the slices.
   */
  public TortaModelEvent(TortaModel source) 
  {
    super(source);
  }
}
