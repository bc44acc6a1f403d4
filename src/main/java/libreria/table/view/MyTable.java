package libreria.table.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import libreria.table.event.ActionColumnHeaderEvent;
import libreria.table.event.ActionColumnHeaderListener;

public class MyTable extends JTable implements ActionColumnHeaderListener {

    /**
     * Creates a <code>MyTable</code> object and initializes it with default data
     */
    public MyTable() {
        // Every constructor calls initialize, which casts the header to MyTableHeader and needs
        // the header from createDefaultTableHeader.
        super();

        initialize();
    }


    /**
     * Creates a <code>MyTable</code> object and initializes it with <code>rowData</code>
     * and <code>columnNames</code>. <b>rowData</b> and <b>columnNames</b> are arrays of
     * <code>Object</code> that make up the columns and rows of the tables respectively
     *
     * @param    rowData  - rows of the table
     * @param    columnNames - columns of the table
     */
    public MyTable(Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);

        initialize();
    }


    /**
     * Creates a <code>MyTable</code> object and initializes it with <code>numRows</code>
     * and <code>numColumns</code>
     *
     * @param    numRows    number of rows in the table
     * @param    numColumns number of colums in the table
     */
    public MyTable(int numRows, int numColumns) {
        super(numRows, numColumns);

        initialize();
    }


    /**
     * Creates a <code>MyTable</code> object and initializes it with values from a
     * <b>Vector</b>. <i>rowData</i> and <i>columnNames</i> are <code>Vector</code>'s
     *
     * @param    rowData  - rows of the table
     * @param    columnNames - columns of the table
     */
    public MyTable(Vector rowData, Vector columnNames) {
        super(rowData, columnNames);

        initialize();
    }


    /**
     * Creates a <code>MyTable</code> object and initializes it with values represented
     * by the <i>dm</i> <code>TableModel</code>
     *
     * @param    dm        TableModel
     */
    public MyTable(TableModel dm) {
        super(dm);

        initialize();
    }


    /**
     * Creates a <code>MyTable</code> object and initializes it with <i>dm</i>
     * <code>TableModel</code> and <i>cm</i> <code>TableColumnModel</code>
     *
     * @param    dm        TableModel
     * @param    cm        TableColumnModel
     */
    public MyTable(TableModel dm, TableColumnModel cm) {
        super(dm, cm);

        initialize();
    }


    /**
     * Creates a <code>MyTable</code> object and initializes it with <i>dm</i>
     * <code>TableModel</code>, <i>cm</i> <code>TableColumnModel</code> and
     * <i>sm</i> <code>ListSelectionModel</code>
     *
     * @param    dm        TableModel
     * @param    cm        TableColumnModel
     * @param    sm        ListSelectionModel
     */
    public MyTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
        super(dm, cm, sm);

        initialize();
    }


    /**
     * Invoked after an <code>ActionColumnHeaderEvent</code> has occurred.
     *
     * @param   e  ActionColumnHeaderEvent object
     */
    public void actionPerformed(ActionColumnHeaderEvent e) {

    }


    /**
     * Updates the width of the column specified by <code>index</code> based
     * on the data that are contained in
     *
     * @param    index     - index of the column whose width is changed
     */
    public void aggiornaLarghezzaColonna(int index) {
        // Falls back to the column's own header renderer when the default renderer cannot be
        // obtained; that renderer may be null, and the call below would then fail.
        TableCellRenderer headerRenderer = null;

        try {
            Method method = JTableHeader.class.getMethod("getDefaultRenderer", null);

            headerRenderer = (TableCellRenderer)method.invoke(getTableHeader(), null);
        } catch (Exception e) {
            headerRenderer = getColumnModel().getColumn(index).getHeaderRenderer();
        }

        // The header text sets the lower bound of the width, so a column never becomes narrower
        // than its title.
        Component c = headerRenderer.getTableCellRendererComponent(this, getColumnName(index), false, false, 0, index);
        // Assumes every renderer component is a JComponent; any other component makes this cast
        // throw.
        Insets insets = ((JComponent)c).getInsets();
        // Width is the renderer's preferred width plus its left and right insets, e.g. 40 + 2 + 2
        // gives 44 pixels.
        int max = c.getPreferredSize().width + insets.left + insets.right;
        int larghezza;

        // Every row is rendered, so the cost grows with the row count; an empty table keeps the
        // header width.
        for (int i = 0; i < getRowCount(); i++) {
            Object valore = getValueAt(i, index);

            c = getCellRenderer(i, index).getTableCellRendererComponent(this, valore, false, false, i, index);

            insets = ((JComponent)c).getInsets();
            larghezza = c.getPreferredSize().width + insets.left + insets.right;

            max = Math.max(max, larghezza);
        }

        getColumnModel().getColumn(index).setPreferredWidth(max);
        getTableHeader().resizeAndRepaint();
        resizeAndRepaint();
    }


    /**
     * Updates the width of the <code>TableColumn</code>s based
     * on the data that are contained in
     *
     */
    public void aggiornaLarghezzaColonne() {
        // First sizes every column to its content, then checks whether the total is narrower than
        // the table.
        for (int i = 0; i < getColumnCount(); i++) {
            aggiornaLarghezzaColonna(i);
        }

        int totale = 0;
        int massimo = 0;
        for (int i = 0; i < getColumnCount(); i++) {
            int larghezza = getColumnModel().getColumn(i).getPreferredWidth();
            totale += larghezza;
            massimo = Math.max(massimo, larghezza);
        }

        // When the content fits and no column is wider than an equal share, every column gets an
        // equal share instead, e.g. a 500 pixel table with 3 columns gives 166 each; the integer
        // division leaves the remainder unused.
        if (totale < getWidth() && massimo * getColumnCount() <= getWidth()) {
            for (int i = 0; i < getColumnCount(); i++) {
                getColumnModel().getColumn(i).setPreferredWidth(getWidth() / getColumnCount());
            }

            getTableHeader().resizeAndRepaint();
            resizeAndRepaint();
        }

    }


    /**
     * Defines what method to call when a resize column event is fired.
     *
     * @param evt ActionColumnHeaderEvent object
     * @see libreria.table.event.ActionColumnHeaderEvent
     */
    public void columnHeaderResized(ActionColumnHeaderEvent evt) {
        // A double click on a header edge sizes that column to its content.
        aggiornaLarghezzaColonna(evt.getColumn());
    }


    /**
     * Creates default <code>MyTableHeader</code>
     *
     * @return  JTableHeader object
     */
    protected JTableHeader createDefaultTableHeader() {
        return new MyTableHeader(columnModel);
    }


    /**
     * Returns the background color used for the selected column's header
     *
     * @return  Color of the background of selected column's header
     */
    public Color getBackgroundHeaderSelected() {
        JTableHeader th = getTableHeader();

        if (th instanceof MyTableHeader) {
            return ((MyTableHeader)th).getBackgroundHeaderSelected();
        }

        // Any other header type gets a fixed light gray, which setBackgroundHeaderSelected cannot
        // change.
        return new Color(204, 204, 204);
    }


    /**
     * Returns the values contained in the selected row.
     *
     * @return  array of the values of the selected row. If there is no selected row, then returns <b>null</b>
     */
    public Object[] getSelectedRowValue() {
        int index = getSelectedRow();

        // getSelectedRow returns -1 when no row is selected.
        if (index != -1) {
            Object[] value = new Object[getColumnCount()];

            for (int i = 0; i < value.length; i++) {
                value[i] = getValueAt(index, i);
            }

            return value;
        }

        return null;
    }


    /**
     * Returns the values contained in the selected row.
     *
     * @return  array of the values of the selected row. If there is no selected row, then returns <b>null</b>
     */
    public Object[] getSelectedRowValue(Class type) {
        Object[] valori = getSelectedRowValue();

        if (valori != null) {
            // Copies into an array of the requested component type, so callers can cast the
            // result; a value that is not an instance of type makes arraycopy throw
            // ArrayStoreException.
            Object value = Array.newInstance(type, valori.length);

            System.arraycopy(valori, 0, value, 0, valori.length);

            return (Object[])value;
        }

        return null;
    }


    /* Initializes the table
     */
    private void initialize() {
        ((MyTableHeader)getTableHeader()).addActionColumnHeaderListener(this);
    }


    /**
     * Changes the background color of the selected column's header
     *
     * @param backgroundHeaderSelected The backgroundHeaderSelected to set.
     */
    public void setBackgroundHeaderSelected(Color backgroundHeaderSelected) {
        JTableHeader th = getTableHeader();

        // Ignored when the header has been replaced by another JTableHeader type.
        if (th instanceof MyTableHeader) {
            ((MyTableHeader)th).setBackgroundHeaderSelected(backgroundHeaderSelected);
        }
    }
}
