package libreria.torta.event;

import java.util.EventListener;

/**
 * Listener delle modifiche di un <code>FettaModel</code>.
 */
public interface FettaModelListener extends EventListener 
{
  /**
   * Notifica la modifica della descrizione o della percentuale della fetta.
   */
  public void fettaChanged(FettaModelEvent evt);
}
