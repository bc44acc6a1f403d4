package torsaNo.view.pannelli;

import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.util.HashMap;

import torsaNo.view.TorsaNo;

/**
 * Base of the wizard panels: each one names the class of the next panel, and the wizard builds
 * that panel by reflection and links it back to this one through pannelloPrecedente.
 */
public abstract class PannelloTorsaNo extends PannelloTorsaNoErrore {
	
	protected TorsaNo owner = null;
	protected PannelloTorsaNo pannelloPrecedente = null;
	protected PannelloTorsaNo pannelloSuccessivo = null;
	
	// pannelli gia' creati, indicizzati per nome semplice della classe
	private static HashMap pannelli = new HashMap();
/**
 * PannelloTorsaNo default constructor.
 */
public PannelloTorsaNo() {
	super();
	try {
		jbInit();
	} catch (Exception ex) {
		ex.printStackTrace();
	}
}
public PannelloTorsaNo(TorsaNo owner) {
	this(owner,null);
}
public PannelloTorsaNo(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	this(owner,pannelloPrecedente,null);
}
public PannelloTorsaNo(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super();

	this.owner = owner;
	this.pannelloPrecedente = pannelloPrecedente;
	this.pannelloSuccessivo = pannelloSuccessivo;
}
public void finalizza() {}
public ActionListener getActionListenerButtonAvanti() {
	return null;
}
public abstract Class getClassePannelloSuccessivo();
public PannelloTorsaNo getPannelloPrecedente() {
	return pannelloPrecedente;
}
/**
 * The cache is static and keyed by simple class name, so every wizard instance shares one panel
 * per class, and a later owner or previous panel is not applied to a panel already built. A
 * subclass without a public (TorsaNo, PannelloTorsaNo) constructor gets a
 * printed stack trace and a null return.
 */
public PannelloTorsaNo getPannelloSuccessivo0() {
	Class classePannelloSuccessivo = getClassePannelloSuccessivo();
	// Keeps only the text after the last dot, e.g.
	// "torsaNo.view.pannelli.PannelloBeni" gives "PannelloBeni"; two classes with the
	// same simple name in different packages would share one cache entry.
	String nomeClassePannelloSuccessivo = classePannelloSuccessivo.getName().substring(classePannelloSuccessivo.getName().lastIndexOf(".")+1);
	
	if (pannelli.containsKey(nomeClassePannelloSuccessivo)) {
		return (PannelloTorsaNo) pannelli.get(nomeClassePannelloSuccessivo);
	}
	try {
		// The constructor must declare exactly these two parameter types; getConstructor does not
		// match a constructor declared with subtypes.
		Constructor costruttore = classePannelloSuccessivo.getConstructor(new Class[] {TorsaNo.class,PannelloTorsaNo.class});
		PannelloTorsaNo pannelloSuccessivo = (PannelloTorsaNo)costruttore.newInstance(new Object[] {owner,this});
		// The panel is cached only after it is built without error, so a failed construction is
		// tried again on the next call.
		pannelli.put(nomeClassePannelloSuccessivo, pannelloSuccessivo);
		return pannelloSuccessivo;
		
	} catch (Exception e) {
		e.printStackTrace();
		return null;
	}
}
public String getSistema() {
	return "";
}
/**
 * Adapts the panel to the system chosen on SelezioneSistema; the wizard calls it on every forward
 * step, so a cached panel follows a system changed after going back.
 */
public void setSistema() {}
public String getTextButtonAvanti() {
	return "Avanti >";
}
public abstract String getTitolo();
public void inizializza() {}
private void jbInit() throws Exception {
}
public void setPannelloPrecedente(PannelloTorsaNo pannelloPrecedente) {
	this.pannelloPrecedente = pannelloPrecedente;
}
public void setPannelloSuccessivo(PannelloTorsaNo pannelloSuccessivo) {
	this.pannelloSuccessivo = pannelloSuccessivo;
}
}
