package torsaNo.view.beans;

import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;

import libreria.model.AbstractDocument;
import libreria.model.EuroDocument;

/**
 * Campo per gli importi in euro, nella forma 1.234,56.
 */
public class ValutaTextField extends AbstractTextField {

	public ValutaTextField() {
		super(new EuroDocument());
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	/**
	 * EuroDocument accetta solo cifre: la parte intera sostituisce il valore, i decimali vengono
	 * poi inseriti dopo la virgola. Per esempio "70,00".
	 */
	public void setText(String testo) {
		// e.g. "1.234,56": integer "1234" replaces the value, then "56" goes after the comma; null
		// or "" sets 0.
		String[] parti = (testo == null || testo.length() == 0 ? "0" : testo).split(",");
		((AbstractDocument) getDocument()).setReplaceSelection(true);
		try {
			super.setText(parti[0].replace(".", ""));
		} finally {
			((AbstractDocument) getDocument()).setReplaceSelection(false);
		}
		try {
			if (parti.length > 1)
				getDocument().insertString(getText().indexOf(',') + 1, parti[1], null);
		} catch (BadLocationException e) {
		}
	}
}
