package libreria.table.event;

import java.util.EventListener;

/**
 * Listener degli eventi dell'intestazione di <code>MyTableHeader</code>.
 */
public interface ActionColumnHeaderListener extends EventListener {

    /**
     * Invoked after a click on a column header.
     */
    public void actionPerformed(ActionColumnHeaderEvent e);

    /**
     * Invoked after a double click on the border of a column header.
     */
    public void columnHeaderResized(ActionColumnHeaderEvent e);
}
