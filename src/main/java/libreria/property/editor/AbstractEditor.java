/*
 * Maps an Integer value to the name at that index in the subclass's getTags list, and maps a name
 * back to its index. The constructors fetch the list once.
 */
package libreria.property.editor;

import java.beans.PropertyEditorSupport;

public abstract class AbstractEditor extends PropertyEditorSupport {
    protected String[] tags;

    protected AbstractEditor() {
        super();
        tags = getTags();
    }

    protected AbstractEditor(Object source) {
        super(source);
        tags = getTags();
    }

    public String getAsText() {
        return tags[((Integer)getValue()).intValue()];
    }

    public String getJavaInitializationString() {
        try {
            return new StringBuffer().append("").append(((Integer)getValue()).intValue()).toString();
        } catch (Exception e) {
            return super.getJavaInitializationString();
        }
    }

    public abstract String[] getTags();
    
    /**
     * Stores the index of the first equal name. With TOP, RIGHT, BOTTOM, LEFT, the text BOTTOM
     * becomes 2, and any other text throws.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < tags.length; i++) {
            if (text.equals(tags[i])) {
                setValue(new Integer(i));
                return;
            }
        }
        throw new IllegalArgumentException(text);
    }
}
