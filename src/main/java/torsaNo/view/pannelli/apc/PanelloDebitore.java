package torsaNo.view.pannelli.apc;

import torsaNo.view.pannelli.PannelloTorsaNoErrore;

/**
 * Reports no fields, so any caller looping over getNumeroCampi visits nothing here.
 */
public class PanelloDebitore extends PannelloTorsaNoErrore {
public Object getCampo (int indice) {
	return null;
}

public int getNumeroCampi () {
	return 0;
}

}
