/*
 * Multi-line TorsaNoBean: a TorsaNoBeanSupporto keeps the description and required flag, and any
 * text is accepted as correct.
 */
package torsaNo.view.beans;

import javax.swing.JTextArea;

/**
 * Area di testo TorsaNoBean.
 */
public class MyTextArea extends JTextArea implements TorsaNoBean {

	private TorsaNoBeanSupporto supportoBean = new TorsaNoBeanSupporto();

	public String getDescrizione() {
		return supportoBean.getDescrizione();
	}

	public boolean isCorretto() {
		return true;
	}

	public boolean isObbligatorio() {
		return supportoBean.isObbligatorio();
	}

	/**
	 * Text made only of blanks does not count as filled, so a required area holding just spaces or
	 * newlines is still empty.
	 */
	public boolean isValorizzato() {
		return TorsaNoBeanSupporto.isValorizzato(this);
	}

	public void setDescrizione(String descrizione) {
		String vecchiaDescrizione = getDescrizione();
		supportoBean.setDescrizione(descrizione);
		firePropertyChange("descrizione", vecchiaDescrizione, getDescrizione());
	}

	public void setObbligatorio(boolean obbligatorio) {
		supportoBean.setObbligatorio(obbligatorio);
	}
}
