package libreria.table.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TableModelSortTest {

	@Test
	void sortOrdinaLaColonnaPrimaCrescenteEPoiDecrescente() {
		TableModelSort model = new TableModelSort(new Object[][]{{"b", 20}, {"c", 5}, {"a", 10}}, new Object[]{"Nome", "Valore"});
		model.sort(1);
		assertEquals("c a b", model.getValueAt(0, 0) + " " + model.getValueAt(1, 0) + " " + model.getValueAt(2, 0));
		model.sort(1);
		assertEquals("b a c", model.getValueAt(0, 0) + " " + model.getValueAt(1, 0) + " " + model.getValueAt(2, 0));
	}
}
