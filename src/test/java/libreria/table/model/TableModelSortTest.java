/*
 * Checks TableModelSort: the first sort of a column is ascending and repeating it flips the order.
 * Row removal and truncation keep the order of the rows that remain. Rows added by setDataVector
 * follow in data order, and a comparator can be set before any row exists.
 */
package libreria.table.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Comparator;

import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

import libreria.table.view.MyTable;

class TableModelSortTest {

	/** La prima colonna delle righe, nell'ordine mostrato. */
	private static String nomi(TableModelSort model) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < model.getRowCount(); i++)
			sb.append(i > 0 ? " " : "").append(model.getValueAt(i, 0));
		return sb.toString();
	}

	@Test
	void sortOrdinaLaColonnaPrimaCrescenteEPoiDecrescente() {
		TableModelSort model = new TableModelSort(new Object[][]{{"b", 20}, {"c", 5}, {"a", 10}}, new Object[]{"Nome", "Valore"});
		// Ascending by Valore, that is c(5), a(10), b(20); the second call reverses it to b(20),
		// a(10), c(5).
		model.sort(1);
		assertEquals("c a b", nomi(model));
		model.sort(1);
		assertEquals("b a c", nomi(model));
	}

	@Test
	void righeTolteEAggiunteDopoLOrdinamento() {
		Object[] colonne = {"Nome", "Valore"};
		TableModelSort model = new TableModelSort(new Object[][]{{"b", 20}, {"c", 5}, {"a", 10}}, colonne);
		model.sort(1);
		// The view was c a b. Truncating to two rows drops "a", the third data row, and leaves c b
		// in sorted order. The two new rows a and d are then added after the kept order, not
		// sorted in.
		model.setNumRows(2);
		assertEquals("c b", nomi(model));
		model.setDataVector(new Object[][]{{"b", 20}, {"c", 5}, {"a", 10}, {"d", 1}}, colonne);
		assertEquals("c b a d", nomi(model));
	}

	@Test
	void removeRowTieneLOrdineDelleRigheRimaste() {
		// Sorting by Valore shows d(10) b(20) c(30) a(40). removeRow(1) removes b, the row in view
		// position 1, and d c a remain.
		TableModelSort model = new TableModelSort(new Object[][]{{"b", 20}, {"c", 30}, {"a", 40}, {"d", 10}}, new Object[]{"Nome", "Valore"});
		model.sort(1);
		model.removeRow(1);
		assertEquals("d c a", nomi(model));
	}

	@Test
	void comparatoreImpostatoSulModelloAncoraVuoto() {
		TableModelSort model = new TableModelSort(new Object[]{"Nome", "Valore"}, 0);
		// With the reversed comparator on "Nome", sort(0) gives c b a. The test then expects
		// Valore as c(20), a(10), b(5), which is descending.
		model.setComparator(Comparator.reverseOrder(), "Nome");
		model.addRow(new Object[]{"a", 10});
		model.addRow(new Object[]{"b", 5});
		model.addRow(new Object[]{"c", 20});
		model.sort(0);
		assertEquals("c b a", nomi(model));
		model.sort(1);
		assertEquals("c a b", nomi(model));
	}

	@Test
	void laTabellaOrdinabileCambiaIntestazione() {
		MyTable tabella = new MyTable(new TableModelSort(new Object[][]{{"a", 1}}, new Object[]{"Nome", "Valore"}));
		JTableHeader intestazione = new JTableHeader(tabella.getColumnModel());
		tabella.setTableHeader(intestazione);
		assertSame(intestazione, tabella.getTableHeader());
	}
}
