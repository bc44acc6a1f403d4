package libreria.table.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import libreria.table.event.ActionColumnHeaderEvent;
import libreria.table.event.ActionColumnHeaderListener;

/**
 * Header that remembers the pressed or dragged column and reports clicks and double-click resizes
 * to ActionColumnHeaderListener objects.
 */
public class MyTableHeader extends JTableHeader implements PropertyChangeListener {

    /* The index of the column
     */
    private int selectedColumnIndex;

    /* The background color of the selected column's header
     */
    private java.awt.Color backgroundHeaderSelected = null;

    protected EventListenerList listenerListActionColumnHeader = null;


    /**
     * Creates a <code>MyTableHeader</code> object
     *
     * @see JTableHeader
     */
    public MyTableHeader() {
        super();

        initialize();
    }


    /**
     * Creates a <code>MyTableHeader</code> object
     *
     * @param    cm - the table's column model
     * @see JTableHeader
     */
    public MyTableHeader(TableColumnModel cm) {
        super(cm);

        initialize();
    }


    /**
     * Adds an <code>ActionColumnHeaderListener</code> to the header
     *
     * @param l  the listener to add
     */
    public void addActionColumnHeaderListener(ActionColumnHeaderListener l) {
        // listenerListActionColumnHeader is created in initialize, so adding a listener works only
        // after construction has finished.
        listenerListActionColumnHeader.add(libreria.table.event.ActionColumnHeaderListener.class, l);
    }

    protected TableCellRenderer createDefaultRenderer() {
        return new MyDefaultTableCellRenderer();
    }


    /**
     * Sets the default MouseListener for a JTableHeader
     *
     * @return   the default MouseListener
     */
    protected MouseListener createMouseListener() {
        return new MouseAdapter() {
                public void mouseClicked(MouseEvent evt) {
                    mouseClickedColumn(evt);
                }


                public void mousePressed(MouseEvent evt) {
                    mousePressedColumn(evt);
                }


                public void mouseReleased(MouseEvent evt) {
                    mouseReleasedColumn(evt);
                }


                public void mouseExited(MouseEvent evt) {
                    mouseExitedColumn(evt);
                }
            };
    }


    /**
     * Sets the default MouseMotionListener for a <code>JTableHeader</code>
     *
     * @return   the default MouseMotionListener
     */
    protected MouseMotionListener createMouseMotionListener() {
        return new MouseMotionAdapter() {
                public void mouseDragged(MouseEvent e) {
                    mouseDraggedColumn(e);
                }
            };
    }


    /**
     * Notifies listeners of a plain click on a column header.
     */
    protected void fireActionColumnHeaded(ActionColumnHeaderEvent e) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerListActionColumnHeader.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == libreria.table.event.ActionColumnHeaderListener.class) {
                ((ActionColumnHeaderListener)listeners[i + 1]).actionPerformed(e);
            }
        }


    }

    /**
     * Notifies listeners of a double click on a column border.
     */
    protected void fireActionColumnHeadedResized(ActionColumnHeaderEvent e) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerListActionColumnHeader.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == libreria.table.event.ActionColumnHeaderListener.class) {
                ((ActionColumnHeaderListener)listeners[i + 1]).columnHeaderResized(e);
            }
        }


    }

    /**
     * Returns the background color used for the selected column's header
     *
     * @return  Color of the background of selected column's header
     */
    public Color getBackgroundHeaderSelected() {
        return backgroundHeaderSelected;
    }


    private int getResizingColumnIndex(Point p, int column) {
        if (column == -1) {
            return -1;
        }

        Rectangle r = getHeaderRect(column);

        // Shrinks the header cell by 3 pixels on each side; a point outside the shrunk area lies
        // on a border.
        r.grow(-3, 0);

        // Inside the shrunk area the point is on the column body, so this column index is
        // returned.
        if (r.contains(p)) {
            return column;
        }

        int midPoint = r.x + r.width / 2;
        // Near the left edge the border belongs to the previous column, near the right edge to
        // this one; the first column's left edge gives -1.
        return (p.x < midPoint) ? column - 1 : column;
    }


    /**
     * Returns the index of the selected column.
     *
     * @return  index of the selected column
     */
    public int getSelectedColumnIndex() {
        return selectedColumnIndex;
    }


    private void initialize() {
        // -1 means no column is selected.
        selectedColumnIndex = -1;

        listenerListActionColumnHeader = new EventListenerList();

        addMouseListener(createMouseListener());
        addMouseMotionListener(createMouseMotionListener());

        // Default highlight colour comes from the look and feel and is null when it defines no
        // "Button.select" colour.
        backgroundHeaderSelected = UIManager.getColor("Button.select");
    }

    final void mouseClickedColumn(MouseEvent evt) {
        Point p = evt.getPoint();

        // Legge il colonna sul quale il mouse è situato
        int column = getColumnModel().getColumnIndexAtX(p.x);

        // Conferma l'eventualità di un ridimensionamento
        int columnIndex = getResizingColumnIndex(p, column);

        // Resize is reported only for a left double click while the resize cursor shows, which is
        // the cursor set while hovering a column border.
        if (columnIndex != -1 && SwingUtilities.isLeftMouseButton(evt) && getCursor().getType() == Cursor.E_RESIZE_CURSOR && evt.getClickCount() == 2) {
            fireActionColumnHeadedResized(new ActionColumnHeaderEvent(this, ActionEvent.ACTION_PERFORMED, "", columnIndex));
        }
    }

    final void mouseDraggedColumn(MouseEvent evt) {
        // Dragging with the resize cursor is a width change, not a column move, so the selection
        // is left alone.
        if (SwingUtilities.isLeftMouseButton(evt) && getCursor().getType() != Cursor.E_RESIZE_CURSOR) {
            TableColumn column = getDraggedColumn();

            if (column != null) {
                // The dragged column is tracked by view position so the highlight follows it after
                // reordering.
                selectedColumnIndex = table.convertColumnIndexToView(column.getModelIndex());
            }
        }
    }

    final void mouseExitedColumn(MouseEvent e) {
        // Leaving the header always clears the highlight.
        selectedColumnIndex = -1;

        repaint();
    }

    final void mousePressedColumn(MouseEvent evt) {
        if (SwingUtilities.isLeftMouseButton(evt) && getCursor().getType() != Cursor.E_RESIZE_CURSOR) {
            TableColumnModel columnModel = table.getColumnModel();

            // getColumnIndexAtX gives -1 when the press is beyond the last column.
            selectedColumnIndex = columnModel.getColumnIndexAtX(evt.getX());

            repaint();
        }
    }

    final void mouseReleasedColumn(MouseEvent evt) {

        TableColumnModel columnModel = table.getColumnModel();

        // Individua la colonna interessata
        int columnIndex = columnModel.getColumnIndexAtX(evt.getX());

        // The default cursor means the release ends neither a resize nor a border hover, so it
        // counts as a column click.
        if (columnIndex != -1 && SwingUtilities.isLeftMouseButton(evt) && getCursor().getType() == Cursor.DEFAULT_CURSOR) {
            selectedColumnIndex = -1;

            fireActionColumnHeaded(new ActionColumnHeaderEvent(this, ActionEvent.ACTION_PERFORMED, "", columnIndex));

            repaint();
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {

        // Runs only when the running Java version starts with "1.2"; there, a new model gets the
        // custom header renderer set on each column.
        if (evt.getPropertyName().equals("model") && System.getProperty("java.version").startsWith("1.2")) {
            TableCellRenderer defaultRenderer = createDefaultRenderer();

            for (int i = 0; i < table.getColumnCount(); i++) {
                TableColumn column = table.getColumn(table.getColumnName(i));

                column.setHeaderRenderer(defaultRenderer);
            }
        }
    }


    /**
     * Removes an <code>ActionColumnHeaderListener</code> from the header
     *
     * @param l  the listener to remove
     */
    public void removeActionColumnHeaderListener(ActionColumnHeaderListener l) {
        listenerListActionColumnHeader.remove(libreria.table.event.ActionColumnHeaderListener.class, l);
    }

    /**
     * Changes the background color of the selected column's header
     *
     * @param backgroundHeaderSelected The backgroundHeaderSelected to set.
     */
    public void setBackgroundHeaderSelected(Color backgroundHeaderSelected) {
        this.backgroundHeaderSelected = backgroundHeaderSelected;
    }


    /**
     * Sets the table whose header this <code>MyTableHeader</code> represents
     *
     * @param aTable The aTable to set.
     */
    public void setTable(JTable aTable) {
        // The previous table stops being listened to; a null table detaches the header.
        if (table != null) {
            table.removePropertyChangeListener(this);
        }
        super.setTable(aTable);

        // The header listens to the table's property changes so it can react to model replacement.
        if (aTable != null) {
            aTable.addPropertyChangeListener(this);
        }
    }
}
