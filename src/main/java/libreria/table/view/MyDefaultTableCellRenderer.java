package libreria.table.view;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Renderer of the header cells of <code>MyTableHeader</code>: the column pressed
 * with the mouse is painted with the header's selected background.
 */
public class MyDefaultTableCellRenderer extends DefaultTableCellRenderer {

    public MyDefaultTableCellRenderer() {
        super();

        // Header labels are centered, unlike the left-aligned default of DefaultTableCellRenderer.
        setHorizontalAlignment(CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // table can be null. Colors and font then stay as they were left by the previous call.
        JTableHeader header = (table != null) ? table.getTableHeader() : null;

        if (header != null) {
            setForeground(header.getForeground());
            setFont(header.getFont());

            // getSelectedColumnIndex is a view index, like column.
            if (header instanceof MyTableHeader && ((MyTableHeader)header).getSelectedColumnIndex() == column && ((MyTableHeader)header).getBackgroundHeaderSelected() != null) {
                setBackground(((MyTableHeader)header).getBackgroundHeaderSelected());
            } else {
                // The same renderer paints every header cell. Without this reset, the selected
                // background would carry over to the columns painted after it.
                setBackground(header.getBackground());
            }
        }

        // A null header value shows as empty text instead of "null".
        setText((value == null) ? "" : value.toString());
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));

        return this;
    }
}
