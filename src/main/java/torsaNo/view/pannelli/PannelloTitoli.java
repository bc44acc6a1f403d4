/*
 * Configures the inherited PannelloDatiTitoli through overridden hooks: panel and dialog titles,
 * print part "TITOLO", subject type "T", and PannelloBeni as the class of the next wizard panel.
 * Each constructor defers to the matching superclass constructor and then names the component.
 */
package torsaNo.view.pannelli;

import torsaNo.view.TorsaNo;

public class PannelloTitoli extends PannelloDatiTitoli {
/**
 * PannelloTitoli default constructor.
 */
public PannelloTitoli() {
	super();
	initialize();
}
public PannelloTitoli(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloTitoli(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner,pannelloPrecedente);
	initialize();
}
public PannelloTitoli(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner,pannelloPrecedente,pannelloSuccessivo);
	initialize();
}
public Class getClassePannelloSuccessivo() {
	return PannelloBeni.class;
}
protected String getStampaParte() {
	return "TITOLO";
}
public String getTitolo() {
	return "DATI DEI TITOLI ESECUTIVI";
}
protected String getTitoloDialog() {
	return "DATI DEL TITOLO ESECUTIVO";
}
protected String getTipoSoggetto() {
	return "T";
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("DatiTitoli");
}
}
