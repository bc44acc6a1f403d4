/*
 * Checks MyVector.toArray, MyArray.byteToChar and MyArrayList.arrayToCollection.
 */
package libreria.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MyVectorTest {

	@Test
	void toArrayDaUnArrayDelTipoDegliElementi() {
		MyVector v = new MyVector(Integer.class);
		v.addElement(Integer.valueOf(3));
		v.addElement(Integer.valueOf(5));
		// The cast only succeeds if toArray builds an Integer[] from the element class given to
		// the constructor, and not an Object[].
		Integer[] numeri = (Integer[]) v.toArray();
		assertArrayEquals(new Integer[]{3, 5}, numeri);
	}

	@Test
	void byteToCharTieneICaratteriPrimaDiUnByteNonValido() {
		// 0xFF non e' valido ne' in UTF-8 ne' in US-ASCII.
		char[] caratteri = MyArray.byteToChar(new byte[]{'a', 'b', (byte) 0xFF, 'c'});
		// Conversion stops at the invalid byte: "ab" before it is kept, and the "c" after it is
		// dropped.
		assertEquals("ab", new String(caratteri));
	}

	@Test
	void removeDallaCollezioneDiUnArraySvuotaLaPosizioneDellElemento() {
		Object[] array = { "a", "b", "c" };
		// The collection writes through to the array: removing "a" leaves null at index 0, and the
		// array keeps its length of 3.
		assertTrue(MyArrayList.arrayToCollection(array).remove("a"));
		assertArrayEquals(new Object[] { null, "b", "c" }, array);
	}
}
