/*
 * Edits a value that equals one of the public static final fields of a class named by a subclass,
 * and shows the value as the field's name. initialize runs after the superclass constructor and
 * fills parallel arrays of fields and names, so one index links a field to its name.
 */
package libreria.property.editor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class ClassEditor extends AbstractEditor {
    protected Class classe;
    protected Field[] proprieta;

    protected ClassEditor() {
        super();
        classe = null;
        proprieta = null;
        initialize();
    }

    protected ClassEditor(Object source) {
        super(source);
        classe = null;
        proprieta = null;
        initialize();
    }

    /**
     * Returns the name of the first field whose static value equals the current value, or null
     * when none does.
     */
    public String getAsText() {
        for (int i = 0; i < proprieta.length; i++) {
            try {
                if (proprieta[i].get(null).equals(getValue())) {
                    return tags[i];
                }
            } catch (Exception e) {
                throw new IllegalArgumentException();
            }
        }
        return null;
    }

    public abstract Class getClassWithConstants();

    public String getJavaInitializationString() {
        // Gives the class name, a dot and the field name. A value matching constant TOP of class
        // p.K gives p.K.TOP.
        return new StringBuffer().append(classe.getName()).append(".").append(getAsText()).toString();
    }

    /**
     * Stores the value of the field named text, so that getAsText finds that name again.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < tags.length; i++) {
            if (text.equals(tags[i])) {
                try {
                    setValue(proprieta[i].get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(text);
                }
                return;
            }
        }
        throw new IllegalArgumentException(text);
    }

    public String[] getTags() {
        return tags;
    }

    private void initialize() {
        classe = getClassWithConstants();
        proprieta = classe.getFields();
        tags = new String[proprieta.length];
        for (int i = 0; i < tags.length; i++) {
            int modifier = proprieta[i].getModifiers();
            // Public fields that are not both static and final keep a null name, which setAsText
            // never matches.
            if (Modifier.isPublic(modifier) && Modifier.isStatic(modifier) && Modifier.isFinal(modifier)) {
                tags[i] = proprieta[i].getName();
            }
        }
    }
}
