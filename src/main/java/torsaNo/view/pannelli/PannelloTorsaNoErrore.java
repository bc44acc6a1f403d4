/*
 * Base panel that validates the TorsaNoBean fields it contains and reads field values generically.
 * hasErrore walks the visible component tree depth-first, descending through JPanel, JScrollPane
 * and JViewport containers, and stops at the first bean that fails. A required bean must be filled
 * and correct, while an optional one only has to be correct when filled. The message for the
 * failing bean comes from createMessaggioErrore and is kept in errore for getErrore. Subclasses
 * expose their fields by index through getCampo and getNumeroCampi, and the name-based lookups and
 * getValoreCampo build on those.
 */
package torsaNo.view.pannelli;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import libreria.model.AbstractDocument;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.TorsaNoBean;
import torsaNo.view.beans.TorsaNoBeanSupporto;
import torsaNo.view.beans.ValutaTextField;

import org.w3c.dom.Element;

public abstract class PannelloTorsaNoErrore extends JPanel {
	
	/**
	 * Starts empty and is only overwritten on a failure, so it keeps the last message after a
	 * later successful check.
	 */
	protected String errore = null;
/**
 * PannelloTorsaNoErrore default constructor.
 */
public PannelloTorsaNoErrore() {
	super();
	errore="";
	this.setBorder(BorderFactory.createEtchedBorder());
}
protected String createMessaggioErrore(TorsaNoBean bean) {
	return new StringBuffer().append("Si deve valorizzare correttamente il campo '").append(bean.getDescrizione()).append("'").toString();
}
public abstract Object getCampo(int indice);
/**
 * Linear scan by component name; every field must be a JComponent with a non-null name, and no
 * match returns null.
 */
public Object getCampo(String nome) {
	for (int i=0;i<getNumeroCampi();i++) {
		if (((JComponent) getCampo(i)).getName().equals(nome)) {
			return getCampo(i);
		}
	}
	return null;
}
public String getErrore() {
	return errore;
}
public abstract int getNumeroCampi();
public String getTitolo() {
	return "";
}
public String getValoreCampo(int indice) {
	Object campo = getCampo(indice);
	return getValoreCampo((JComponent)campo);
}
public String getValoreCampo(String nome) {
	Object campo = getCampo(nome);
	return getValoreCampo((JComponent)campo);
}
/**
 * Branches are tried in order and the first matching type wins; an unmatched component, including
 * null, yields null.
 */
public String getValoreCampo(JComponent campo) {
	if (campo instanceof JTextComponent) {
		return ((JTextComponent)campo).getText().trim();
	} else if (campo instanceof JComboBox) {
		return (String)((JComboBox)campo).getSelectedItem();
	} else if (campo instanceof JList) {
		return (String) ((JList)campo).getSelectedValue();
	} else if (campo instanceof JToggleButton) {
		return String.valueOf(((JToggleButton)campo).isSelected());
	} else if (campo instanceof NewTable) {
		return ((NewTable)campo).getValoreCampo();
	} else if (campo instanceof ValutaTextField) {
		return ((ValutaTextField)campo).getText().trim();
	} else if (campo instanceof MyTextField) {
		return ((MyTextField)campo).getText().trim();
	} else if (campo instanceof MyComboBox) {
		return (String)((MyComboBox)campo).getSelectedItem();
	} else if (campo instanceof DateTextField) {
		return ((DateTextField) campo).getText().trim();
	}
	return null;
}
public boolean hasErrore() {
	return hasErrore(this);
}
private boolean hasErrore(JComponent panel) {
	
	// An invisible container is skipped together with everything inside it.
	if (panel.isVisible()) {
		for (int i=0;i<panel.getComponentCount();i++) {
			Component c = panel.getComponent(i);
			// A bean is checked as a unit and never descended into, even if it holds other
			// components.
			if (c instanceof TorsaNoBean) {
				if (((TorsaNoBean)c).isObbligatorio()) {
					if (!((TorsaNoBean)c).isValorizzato() || !((TorsaNoBean)c).isCorretto()) {
						errore = createMessaggioErrore((TorsaNoBean)c);
						return true;
					}
				} else {
					if (((TorsaNoBean)c).isValorizzato() && !((TorsaNoBean)c).isCorretto()) {
						errore = createMessaggioErrore((TorsaNoBean)c);
						return true;
					}
				}
			} else {
				if (c instanceof JPanel) {
					if (hasErrore((JPanel)c)) {
						return true;
					}
				} else if (c instanceof JScrollPane) {
					if (hasErrore((JScrollPane)c)) {
						return true;
					}
				} else if (c instanceof JViewport) {
					if (hasErrore((JViewport)c)) {
						return true;
					}
				}
				
			}
		}
	}
	
	return false;
}
public boolean isCampoValorizzato(String nome) {
	Object campo = getCampo(nome);
	// Only text components are checked; any other field counts as not filled.
	if (campo instanceof JTextComponent) {
		return isCampoValorizzato((JTextComponent)campo);
	}
	return false;
}
public static boolean isCampoValorizzato(JTextComponent textComponent) {
	javax.swing.text.Document doc = textComponent.getDocument();
	// A libreria AbstractDocument answers with its own correctness check instead of mere presence
	// of text.
	if (doc instanceof AbstractDocument) {
		return ((AbstractDocument)doc).isCorretto();
	} else {
		return TorsaNoBeanSupporto.isValorizzato(textComponent);
	}
}
public String toHTML() {
	return "";
}
public Element toXmlCodiceBarre(Element parent,org.w3c.dom.Document doc) {
	return null;
}
public Element toXmlDatiInseriti(Element parent, org.w3c.dom.Document doc) {
	return null;
}
}
