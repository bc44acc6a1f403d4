/*
 * Checks that ClassEditor, given the class holding the constants, turns a constant's name into its
 * value and back.
 */
package libreria.property.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.BorderLayout;

import org.junit.jupiter.api.Test;

class ClassEditorTest {

	@Test
	void ilNomeDellaCostanteImpostatoSiRilegge() {
		ClassEditor editor = new ClassEditor() {
			public Class getClassWithConstants() {
				return BorderLayout.class;
			}
		};
		editor.setAsText("EAST");
		assertEquals(BorderLayout.EAST, editor.getValue());
		assertEquals("EAST", editor.getAsText());
	}
}
