package libreria.torta.event;

import java.util.EventListener;

/**
 * Listener delle modifiche di un <code>TortaModel</code>.
 */
public interface TortaModelListener extends EventListener 
{
  /**
   * Notifica l'aggiunta o la rimozione di una fetta.
   */
  public void tortaChanged(TortaModelEvent e);
}
