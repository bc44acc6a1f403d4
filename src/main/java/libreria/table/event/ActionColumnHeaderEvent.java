package libreria.table.event;

import java.awt.event.ActionEvent;

import libreria.table.view.MyTableHeader;

/**
 * Evento di un click sull'intestazione di una colonna, o di un doppio click sul
 * suo bordo, lanciato da <code>MyTableHeader</code>.
 */
public class ActionColumnHeaderEvent extends ActionEvent {

    /* The view index of the column
     */
    private int column;

    /**
     * Creates an <code>ActionColumnHeaderEvent</code> object
     *
     * @param source  the header that fired the event
     * @param id      the event type, e.g. <code>ActionEvent.ACTION_PERFORMED</code>
     * @param command the command string
     * @param column  the view index of the column
     */
    public ActionColumnHeaderEvent(MyTableHeader source, int id, String command, int column) {
        // column is a view index. A listener working on the model must convert it, as Esempio does
        // with convertColumnIndexToModel.
        super(source, id, command);
        this.column = column;
    }

    /**
     * Returns the view index of the column
     *
     * @return  index of the column
     */
    public int getColumn() {
        return column;
    }
}
