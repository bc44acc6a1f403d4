/*
 * Drop-down TorsaNoBean: a TorsaNoBeanSupporto keeps the description and required flag, and any
 * selection counts as correct.
 */
package torsaNo.view.beans;

import javax.swing.JComboBox;

/**
 * Lista a discesa TorsaNoBean: e' valorizzata quando una voce e' selezionata.
 */
public class MyComboBox extends JComboBox<String> implements TorsaNoBean {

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
	 * Index -1 means no item is chosen, as after setSelectedIndex(-1), so a cleared list counts as
	 * not filled.
	 */
	public boolean isValorizzato() {
		return getSelectedIndex() > -1;
	}

	/**
	 * Both old and new values come from getDescrizione, so each carries the " *" mark when the
	 * field is required.
	 */
	public void setDescrizione(String descrizione) {
		String vecchiaDescrizione = getDescrizione();
		supportoBean.setDescrizione(descrizione);
		firePropertyChange("descrizione", vecchiaDescrizione, getDescrizione());
	}

	public void setObbligatorio(boolean obbligatorio) {
		supportoBean.setObbligatorio(obbligatorio);
	}
}
