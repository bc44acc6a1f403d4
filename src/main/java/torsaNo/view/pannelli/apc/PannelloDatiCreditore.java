package torsaNo.view.pannelli.apc;

/**
 * Pannello per l'inserimento dei dati del creditore: cognome o denominazione, nome (per le
 * persone fisiche) e codice fiscale.
 */
public class PannelloDatiCreditore extends PannelloDatiNominativo {

	public PannelloDatiCreditore(String nomeSistema) {
		// The name is left optional here, so its label stays black and an empty name is accepted.
		super(nomeSistema, "CognomeDenominazione", "Cognome / Denominazione", false, "Creditore");
	}
}
