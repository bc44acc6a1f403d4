package torsaNo.view.pannelli.apc;

/**
 * Pannello per l'inserimento dei dati del curatore: cognome, nome e codice fiscale.
 */
public class PannelloDatiCuratore extends PannelloDatiNominativo {

	public PannelloDatiCuratore(String nomeSistema) {
		// The name is mandatory here, so its label is drawn red like the other fields.
		super(nomeSistema, "Cognome", "Cognome", true, "Curatore");
	}
}
