package libreria.torta.model;

import javax.swing.event.EventListenerList;

import libreria.torta.event.TortaModelEvent;
import libreria.torta.event.TortaModelListener;

/**
 * Implementazione di base dell'interfaccia TortaModel.
 * Questa classe estende <code>TortaModel</code>
 * per implementare la gestione degli eventi per
 * <code>TortaModelListener</code>.
 *
 */
public abstract class AbstractTortaModel implements TortaModel {
	
  	/**
  	 * Listeners are stored as (class, listener) pairs; the same instance added twice is notified
  	 * twice.
  	 */
  	protected EventListenerList listenerList = new EventListenerList();

	/**
	 * Aggiunge un <code>TortaModelListener</code> a
	 * questo <code>TortaModel</code>.
	 */
	public void addTortaModelListener(TortaModelListener l) 
	{
	   listenerList.add(TortaModelListener.class, l);		
	}

    /**
     * Notifica l'occorrenza di un evento ai <code>TortaModelListener</code>.
     */
    public void fireTortaChanged(TortaModelEvent e) 
    {
       // Guaranteed to return a non-null array
       Object[] listeners = listenerList.getListenerList();
       // Process the listeners last to first, notifying
       // those that are interested in this event
       for (int i = listeners.length-2; i >= 0; i-=2) {
         // Only entries keyed by TortaModelListener are notified, so other listener types kept in
         // the same list are skipped.
         if (listeners[i]==TortaModelListener.class) {
           ((TortaModelListener)listeners[i+1]).tortaChanged(e);
        }          
      }
    }

    /**
     * Restituisce il modello della fetta all'indice
     * <code>index</code>.
     */
    public abstract FettaModel getFettaModelAt(int index);

    /**
     * Restituisce il numero di fette nella torta.
     */
    public abstract int getNumeroFette();

	/**
	 * Rimuove un <code>TortaModelListener</code> da
	 * questo <code>TortaModel</code>.
	 */
	public void removeTortaModelListener(TortaModelListener l) 
	{
		// Removing a listener that was never added leaves the list unchanged.
		listenerList.remove(TortaModelListener.class, l);
	}
}
