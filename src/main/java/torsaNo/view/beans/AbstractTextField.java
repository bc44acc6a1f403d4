package torsaNo.view.beans;

import javax.swing.JTextField;
import javax.swing.text.Document;

import libreria.model.AbstractDocument;

/**
 * Campo di testo TorsaNoBean: se il documento e' un libreria.model.AbstractDocument e' il
 * documento a decidere se il testo e' valorizzato e corretto.
 */
public abstract class AbstractTextField extends JTextField implements TorsaNoBean {

	private TorsaNoBeanSupporto supportoBean = new TorsaNoBeanSupporto();

	public AbstractTextField() {
		super();
	}

	public AbstractTextField(Document documento) {
		// Null text leaves the document's content unchanged; 0 columns lets the preferred width
		// follow the content.
		super(documento, null, 0);
	}

	public String getDescrizione() {
		return supportoBean.getDescrizione();
	}

	public boolean isCorretto() {
		if (getDocument() instanceof AbstractDocument)
			return ((AbstractDocument) getDocument()).isCorretto();
		return true;
	}

	public boolean isObbligatorio() {
		return supportoBean.isObbligatorio();
	}

	public boolean isValorizzato() {
		if (getDocument() instanceof AbstractDocument)
			return ((AbstractDocument) getDocument()).isValorizzato();
		return TorsaNoBeanSupporto.isValorizzato(this);
	}

	/**
	 * Il documento sa se l'inserimento sostituisce una selezione: senza selezione i documenti a
	 * maschera sovrascrivono il carattere sotto il cursore.
	 */
	public void replaceSelection(String testo) {
		if (getDocument() instanceof AbstractDocument) {
			AbstractDocument documento = (AbstractDocument) getDocument();
			documento.setReplaceSelection(getSelectionStart() != getSelectionEnd());
			try {
				super.replaceSelection(testo);
			} finally {
				// Reset in finally so a later typed character is not taken as a replacement, even
				// if the insert throws.
				documento.setReplaceSelection(false);
			}
		} else
			super.replaceSelection(testo);
	}

	/**
	 * Proprieta' "descrizione": le label dei pannelli la ricopiano come testo.
	 */
	public void setDescrizione(String descrizione) {
		String vecchiaDescrizione = getDescrizione();
		supportoBean.setDescrizione(descrizione);
		// No event fires when the old and new descriptions, asterisk included, are equal.
		firePropertyChange("descrizione", vecchiaDescrizione, getDescrizione());
	}

	/**
	 * Collega il documento al campo, che lo usa per posizionare il cursore.
	 */
	public void setDocument(Document documento) {
		// JTextField's constructor calls this before supportoBean is assigned, so it must not
		// touch supportoBean.
		super.setDocument(documento);
		if (documento instanceof AbstractDocument)
			((AbstractDocument) documento).setTextComponent(this);
	}

	public void setObbligatorio(boolean obbligatorio) {
		supportoBean.setObbligatorio(obbligatorio);
	}
}
