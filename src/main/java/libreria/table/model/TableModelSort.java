/*
 * Keeps table rows in stored order and shows them through a map from view row to stored row; sort
 * reorders that map instead of moving the data. getValueAt, setValueAt and removeRow translate the
 * view row through the map. The map and the per-column comparators are built lazily and resized to
 * the current row and column counts. Each sort call runs a quicksort over the map with the
 * column's comparator, then flips the shared direction, so successive calls alternate between
 * ascending and descending.
 */
package libreria.table.model;

import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class TableModelSort extends DefaultTableModel {
    /**
     * Holds one comparator per column, by column index; sort fills any null entry when it needs
     * it.
     */
    private Vector comparatori = null;
    /**
     * Direction for the next sort call, shared by all columns.
     */
    private boolean crescente = true;
    /**
     * Entry i holds the stored row shown at view row i; the field is null until first used.
     */
    private Vector indexes = null;
    /**
     * A single flag for every cell, false until setCellsEditable is called.
     */
    private boolean isCellEditable;

    public TableModelSort() {
    	super();
    }

    public TableModelSort(Object[][] listaDati, Object[] nomiColonne) {
    	super(listaDati, nomiColonne);
    }

    public TableModelSort(Object[][] listaDati, Object[] nomiColonne, Comparator[] comparatori) {
        super(listaDati, nomiColonne);
        this.comparatori = convertToVector(comparatori);
    }

    public TableModelSort(Object[] nomiColonne, int numeroRighe) {
    	super(nomiColonne, numeroRighe);
    }

    public TableModelSort(int numeroRighe, int numeroColonne) {
    	super(numeroRighe, numeroColonne);
    }

    public TableModelSort(Vector nomiColonne, int numeroRighe) {
    	super(nomiColonne, numeroRighe);
    }

    public TableModelSort(Vector nomiColonne, int numeroRighe, Vector comparatori) {
        super(nomiColonne, numeroRighe);
        this.comparatori = comparatori;
    }

    public TableModelSort(Vector listaDati, Vector nomiColonne) {
    	super(listaDati, nomiColonne);
    }

    public TableModelSort(Vector listaDati, Vector nomiColonne, Vector comparatori) {
        super(listaDati, nomiColonne);
        this.comparatori = comparatori;
    }

    /**
     * Picks a comparator from the runtime type of a sample value. A null or unrecognized sample
     * falls to the last case, which compares toString text. Every comparator treats a null on
     * either side as equal and returns only -1, 0 or 1.
     */
    private Comparator comparatorForType(Object obj) {
        Comparator comparator = null;
        if (obj instanceof Number) {
            comparator = new Comparator() {
                public int compare(Object o1, Object o2) {
                    if ((o1 == null) || (o2 == null)) {
                        return 0;
                    }
                    // Values are compared as doubles, so an Integer 3 and a Double 2.5 still put
                    // 2.5 first.
                    double d1 = ((Number)o1).doubleValue();
                    double d2 = ((Number)o2).doubleValue();
                    if (d1 < d2) {
                        return -1;
                    }
                    if (d1 > d2) {
                        return 1;
                    }
                    return 0;
                }
            };
        } else if (obj instanceof String) {
            comparator = new Comparator() {
                public int compare(Object o1, Object o2) {
                    if ((o1 == null) || (o2 == null)) {
                        return 0;
                    }
                    String s1 = (String)o1;
                    String s2 = (String)o2;
                    int result = s1.compareTo(s2);
                    if (result < 0) {
                        return -1;
                    }
                    if (result > 0) {
                        return 1;
                    }
                    return 0;
                }
            };
        } else if (obj instanceof Date) {
            comparator = new Comparator() {
                public int compare(Object o1, Object o2) {
                    if ((o1 == null) || (o2 == null)) {
                        return 0;
                    }
                    long n1 = ((Date)o1).getTime();
                    long n2 = ((Date)o2).getTime();
                    if (n1 < n2) {
                        return -1;
                    }
                    if (n1 > n2) {
                        return 1;
                    }
                    return 0;
                }
            };
        } else if (obj instanceof Boolean) {
            comparator = new Comparator() {
                public int compare(Object o1, Object o2) {
                    if ((o1 == null) || (o2 == null)) {
                        return 0;
                    }
                    boolean b1 = ((Boolean)o1).booleanValue();
                    boolean b2 = ((Boolean)o2).booleanValue();
                    if (b1 == b2) {
                        return 0;
                    }
                    // Here b1 is true and b2 is false, so true sorts after false.
                    if (b1) {
                        return 1;
                    }
                    return -1;
                }
            };
        } else {
            comparator = new Comparator() {
                public int compare(Object o1, Object o2) {
                    if ((o1 == null) || (o2 == null)) {
                        return 0;
                    }
                    String s1 = o1.toString();
                    String s2 = o2.toString();
                    int result = s1.compareTo(s2);
                    if (result < 0) {
                        return -1;
                    }
                    if (result > 0) {
                        return 1;
                    }
                    return 0;
                }
            };
        }
        return comparator;
    }

    /**
     * Gives the stored row for a view row; getIndexes first brings the map in line with the row
     * count.
     */
    private int elementAtIndexes(int index) {
        return ((Integer)getIndexes().elementAt(index)).intValue();
    }

    /**
     * Returns -1 when no column has that name, and setComparator's range check then ignores it.
     */
    private int getColumnIndex(String nomeColonna) {
        int index = -1;
        for (int i = 0; i < getColumnCount(); i++) {
            if (getColumnName(i).equals(nomeColonna)) {
                index = i;
                // Pushing i to the column count ends the loop, so the first matching column wins.
                i = getColumnCount();
            }
        }
        return index;
    }

    /**
     * The comparator for the type in row 0 of the column; null while there are no rows, and sort
     * picks it later.
     */
    private Comparator comparatorForColumn(int indiceColonna) {
        return getRowCount() > 0 ? comparatorForType(getValueAt(0, indiceColonna)) : null;
    }

    /**
     * Comparators are built lazily from the types in row 0. When a column has been added since,
     * only one comparator is appended, based on the last column.
     */
    private Vector getComparatori() {
        if (comparatori == null) {
            comparatori = new Vector();
            for (int i = 0; i < getColumnCount(); i++) {
                comparatori.addElement(comparatorForColumn(i));
            }
        } else if (comparatori.size() < getColumnCount()) {
            comparatori.addElement(comparatorForColumn(getColumnCount() - 1));
        }
        return comparatori;
    }

    /**
     * Brought in line with the row count on each call. A growth adds an entry for each new row at
     * the end; a shrink drops the entries of the stored rows that no longer exist.
     */
    private Vector getIndexes() {
        if (indexes == null) {
            indexes = new Vector();
            for (int row = 0; row < getRowCount(); row++) {
                indexes.addElement(new Integer(row));
            }
        } else if (indexes.size() < getRowCount()) {
            while (indexes.size() < getRowCount()) {
                // New entries map to themselves: a map of size 3 that gains two rows appends 3 and
                // 4.
                indexes.addElement(new Integer(indexes.size()));
            }
        } else if (indexes.size() > getRowCount()) {
            // Walks backward so that removing an element does not shift the ones still to be
            // checked.
            for (int i = indexes.size() - 1; i >= 0; i--) {
                if (((Integer)indexes.elementAt(i)).intValue() >= getRowCount()) {
                    indexes.removeElementAt(i);
                }
            }
        }
        return indexes;
    }

    public Object getValueAt(int indiceRiga, int indiceColonna) {
        // Reads through the map: with map [2, 0, 1], view row 0 returns stored row 2.
        return super.getValueAt(elementAtIndexes(indiceRiga), indiceColonna);
    }

    public boolean isCellEditable(int riga, int colonna) {
        return isCellEditable;
    }

    /**
     * Sorts the entries of array between start and end inclusive by the values they point at in
     * colonna. array must be the index map itself, because getValueAt reads through that map and
     * each swap changes what later comparisons see.
     */
    private void quickSort(Vector array, int start, int end, int colonna, boolean crescente, Comparator comparator) {
        int lo = start;
        int hi = end;
        if (end > start) {
            // The pivot is captured as a value, not a position, so it stays fixed while swaps move
            // entries around.
            Object mid = getValueAt((start + end) / 2, colonna);
            while (lo <= hi) {
                if (crescente) {
                    // The checks lo < end and hi > start keep both scans inside the range.
                    while (lo < end && comparator.compare(getValueAt(lo, colonna), mid) < 0) {
                        lo++;
                    }
                    while (hi > start && comparator.compare(getValueAt(hi, colonna), mid) > 0) {
                        hi--;
                    }
                } else {
                    // Descending order reverses both tests, so larger values move left.
                    while (lo < end && comparator.compare(getValueAt(lo, colonna), mid) > 0) {
                        lo++;
                    }
                    while (hi > start && comparator.compare(getValueAt(hi, colonna), mid) < 0) {
                        hi--;
                    }
                }
                if (lo <= hi) {
                    // Entries whose values compare equal are not swapped, though both pointers
                    // still advance.
                    if (comparator.compare(getValueAt(lo, colonna), getValueAt(hi, colonna)) != 0) {
                        swap(array, lo, hi);
                    }
                    lo++;
                    hi--;
                }
            }
            // Recurses on the left part up to hi and the right part from lo; a range of one
            // element stops.
            if (start < hi) {
                quickSort(array, start, hi, colonna, crescente, comparator);
            }
            if (lo < end) {
                quickSort(array, lo, end, colonna, crescente, comparator);
            }
        }
    }

    /**
     * The stored row is found before the index map shrinks. The map then drops the entry of the
     * view row, and the entries of the stored rows after it move down by one, as those rows do.
     */
    public void removeRow(int indiceRiga) {
        int rigaModello = elementAtIndexes(indiceRiga);
        getIndexes().removeElementAt(indiceRiga);
        // Example: with map [2, 0, 1], view row 1 gives stored row 0. The map becomes [2, 1] and
        // then [1, 0], matching the stored rows left after row 0 goes.
        for (int i = 0; i < indexes.size(); i++) {
            int riga = ((Integer)indexes.elementAt(i)).intValue();
            if (riga > rigaModello) {
                indexes.setElementAt(new Integer(riga - 1), i);
            }
        }
        super.removeRow(rigaModello);
        // A full change event follows, since the row index passed to the superclass is the stored
        // one and may differ from the view row that listeners know.
        fireTableDataChanged();
    }

    public void setCellsEditable(boolean isCellEditable) {
        this.isCellEditable = isCellEditable;
    }

    public void setComparator(Comparator comparatore, int indiceColonna) {
        // Out-of-range indexes, including -1 from a name lookup, are ignored. The comparator
        // vector is built or extended before the check.
        if (indiceColonna >= 0 && indiceColonna < getComparatori().size()) {
            getComparatori().setElementAt(comparatore, indiceColonna);
        }
    }

    public void setComparator(Comparator comparatore, String nomeColonna) {
        setComparator(comparatore, getColumnIndex(nomeColonna));
    }

    public void setComparators(Comparator[] comparatori) {
        this.comparatori = convertToVector(comparatori);
    }

    public void setComparators(Vector comparatori) {
        this.comparatori = comparatori;
    }

    public void setDataVector(Object[][] listaDati, Object[] nomiColonne, Comparator[] comparatori) {
        super.setDataVector(listaDati, nomiColonne);
        this.comparatori = convertToVector(comparatori);
    }

    public void setDataVector(Vector listaDati, Vector nomiColonne, Vector comparatori) {
        super.setDataVector(listaDati, nomiColonne);
        this.comparatori = comparatori;
    }

    public void setValueAt(Object valore, int indiceRiga, int indiceColonna) {
        // Writes through the map, so the edit lands on the stored row shown at that view row.
        super.setValueAt(valore, elementAtIndexes(indiceRiga), indiceColonna);
    }

    /**
     * Does nothing on an empty table. indiceColonna must be below the comparator count, or
     * elementAt throws.
     */
    public void sort(int indiceColonna) {
        if (getRowCount() > 0) {
            if (getComparatori().elementAt(indiceColonna) == null) {
                // Fills a missing comparator from the current row 0, for example when the
                // comparators were built while the table had no rows.
                getComparatori().setElementAt(comparatorForColumn(indiceColonna), indiceColonna);
            }
            quickSort(getIndexes(), 0, getIndexes().size() - 1, indiceColonna, crescente, (Comparator)getComparatori().elementAt(indiceColonna));
            // Flips the direction for whichever column is sorted next, so sort(0) followed by
            // sort(2) sorts column 2 descending.
            crescente = !crescente;
            fireTableDataChanged();
        }
    }

    private void swap(Vector array, int i, int j) {
        Object tmp = array.elementAt(i);
        array.setElementAt(array.elementAt(j), i);
        array.setElementAt(tmp, j);
    }
}
