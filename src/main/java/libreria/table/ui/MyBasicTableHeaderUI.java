/*
 * Header look that redraws the column under a left-button press with UIManager's Button.select
 * color until the press ends or turns into a drag. The mouse handler stores the pressed column in
 * columnSelected and requests a repaint. paint then draws that one header cell again on top of the
 * normal header.
 */
package libreria.table.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class MyBasicTableHeaderUI extends BasicTableHeaderUI {

	/**
	 * A static nested class that extends the inner MouseInputHandler, so its constructor supplies
	 * the enclosing UI with ui.super() and keeps that UI to reach columnSelected.
	 */
	public static class MyMouseInputHandler extends BasicTableHeaderUI.MouseInputHandler {
        private final MyBasicTableHeaderUI headerUI;

        public MyMouseInputHandler(MyBasicTableHeaderUI ui) {
            ui.super();
            headerUI = ui;
        }
        
        public void mousePressed(MouseEvent evt) {
            super.mousePressed(evt);
            JTableHeader tableHeader = (JTableHeader) evt.getSource();
            // cursore di default: non si sta ridimensionando una colonna
            if (SwingUtilities.isLeftMouseButton(evt) && (tableHeader.getCursor().getType() == Cursor.DEFAULT_CURSOR)) {
                // getColumnIndexAtX gives -1 outside every column, which leaves nothing to
                // highlight.
                headerUI.columnSelected = tableHeader.getColumnModel().getColumnIndexAtX(evt.getX());
                tableHeader.repaint();
            }
        }
        
        public void mouseReleased(MouseEvent evt) {
            super.mouseReleased(evt);
            JTableHeader tableHeader = (JTableHeader) evt.getSource();
            if (SwingUtilities.isLeftMouseButton(evt) && (tableHeader.getCursor().getType() == Cursor.DEFAULT_CURSOR)) {
                headerUI.columnSelected = -1;
                tableHeader.repaint();
            }
        }
        
        public void mouseDragged(MouseEvent evt) {
            super.mouseDragged(evt);
            JTableHeader tableHeader = (JTableHeader) evt.getSource();
            // A plain left drag, such as moving a column, drops the highlight.
            if (SwingUtilities.isLeftMouseButton(evt) && (tableHeader.getCursor().getType() == Cursor.DEFAULT_CURSOR)) {
                headerUI.columnSelected = -1;
            }
        }
    }

	/**
	 * Index of the pressed column in the column model, or -1 for none; the handler writes it and
	 * paint reads it.
	 */
	private int columnSelected = -1;

    protected MouseInputListener createMouseInputListener() {
        return new MyMouseInputHandler(this);
    }

    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
        // ridisegna la colonna premuta con lo sfondo di selezione
        if (columnSelected != -1) {
        	TableColumn aColumn = header.getColumnModel().getColumn(columnSelected);
        	TableCellRenderer renderer = aColumn.getHeaderRenderer();
        	// A column without its own renderer uses the header's default one, looked up by
        	// reflection; a failed lookup leaves renderer null.
        	if (renderer == null) {
        		try {
                    Method m = header.getClass().getMethod("getDefaultRenderer", null);
                    renderer = (TableCellRenderer)m.invoke(header, null);
                } catch (Exception e) {
                }
        	}
        	// The cell is rendered as unselected and unfocused with row -1, then given the select
        	// background.
        	Component component = renderer.getTableCellRendererComponent(header.getTable(), aColumn.getHeaderValue(), false, false, -1, columnSelected);
        	component.setBackground(UIManager.getColor("Button.select"));
        	Rectangle cellColumnSelected = header.getHeaderRect(columnSelected);
        	// Painted after super.paint, so this cell covers the normal drawing of the same
        	// column.
        	rendererPane.paintComponent(g, component, header, cellColumnSelected.x, cellColumnSelected.y, cellColumnSelected.width, cellColumnSelected.height, true);
        }
    }

    /**
     * Gives each header its own instance, since columnSelected is state of a single header.
     */
    public static ComponentUI createUI(JComponent h) {
		return new MyBasicTableHeaderUI();
	}
}
