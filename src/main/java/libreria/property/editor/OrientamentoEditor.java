/*
 * Editor naming values 0 to 3 as TOP, RIGHT, BOTTOM, LEFT.
 */
package libreria.property.editor;

public class OrientamentoEditor extends AbstractEditor {

    public String[] getTags() {
        return new String[] { "TOP", "RIGHT", "BOTTOM", "LEFT" };
    }
}
