package libreria.torta.model;

import javax.swing.event.EventListenerList;

import libreria.torta.event.FettaModelEvent;
import libreria.torta.event.FettaModelListener;

/**
 * Questa classe agisce come <em>abstract 
 * adapter</em> tra l'interfaccia <code>FettaModel</code>
 * e l'implementazione di specifici modelli di fetta.
 * Implementa i metodi della gestione degli eventi, 
 * ma lascia astratti i metodi che definiscono descrizione
 * e percentuale della fetta.
 * 
 * @see libreria.torta.model.FettaModel
 * @see libreria.torta.model.DefaultFettaModel
 * @see libreria.torta.event.FettaModelListener
 */
public abstract class AbstractFettaModel implements FettaModel 
{
	
  /**
   * One list per model instance; adding the same listener twice registers it twice, and it is then
   * notified twice per event.
   */
  protected EventListenerList listenerList = new EventListenerList();

  /**
   * Aggiunge un <code>FettaModelListener</code> a
   * questo <code>FettaModel</code>.
   */
  public void addFettaModelListener(FettaModelListener listener) 
  {
    // Each FettaModel listener is stored under the FettaModelListener class key, which
    // fireFettaChanged matches on.
    listenerList.add(FettaModelListener.class, listener);
  }

  /**
   * Notifica l'occorrenza di un evento ai <code>FettaModelListener</code>.
   */
  public void fireFettaChanged(FettaModelEvent evt) 
  {
    // EventListenerList stores flat (class, listener) pairs, so the loop steps by two and reads
    // the listener at i+1; going from the end notifies the most recently added listener first.
    Object[] listeners = listenerList.getListenerList();
    
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i >= 0; i-=2) {
      if (listeners[i] == FettaModelListener.class) {
        ((FettaModelListener)listeners[i+1]).fettaChanged(evt);
      }          
    }
  }  

  public abstract String getDescrizione();

  public abstract float getPercentuale();

  /**
   * Rimuove un <code>FettaModelListener</code> da
   * questo <code>FettaModel</code>.
   */
  public void removeFettaModelListener(FettaModelListener listener) 
  {
    listenerList.remove(FettaModelListener.class, listener);
  }
  
}
