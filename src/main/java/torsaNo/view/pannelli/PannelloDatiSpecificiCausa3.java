package torsaNo.view.pannelli;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

import torsaNo.view.beans.MyComboBox;

/**
 * Scheda 3 dei dati specifici della causa: ricorso per decreto ingiuntivo (oggetto 010001). Chiede
 * che cosa si ingiunge (pagamento di somme o consegna di beni, che l'oggetto non distingue) e se si
 * chiede la provvisoria esecuzione del decreto (art. 642 c.p.c.).
 */
public class PannelloDatiSpecificiCausa3 extends PannelloDatiSpecificiCausaCampi {
	public static final String TIPO_RICHIESTA = "TipoRichiesta";
	/**
	 * Also the component name the base gives the field and the tag of its XML child.
	 */
	public static final String PROVVISORIA_ESECUZIONE = "ProvvisoriaEsecuzione";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { TIPO_RICHIESTA, PROVVISORIA_ESECUZIONE };
	private static final String[] DESCRIZIONI = { "Ingiunzione di", "Provvisoria esecuzione" };
	private static final int[] LARGHEZZE = { 200, 60 };

	public PannelloDatiSpecificiCausa3() {
		// The XML element is "DatiAggiuntiviDecretoIngiuntivo", with one child per entry of NOMI.
		super("PannelloDatiSpecificiCausa3", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviDecretoIngiuntivo", "Dati del ricorso per decreto ingiuntivo");
	}

	protected JComponent[] creaCampi() {
		// nessuna voce scelta all'inizio: il tipo va scelto
		MyComboBox tipoRichiesta = new MyComboBox();
		tipoRichiesta.setModel(new DefaultComboBoxModel<>(new String[] { "Pagamento di somme", "Consegna di beni" }));
		tipoRichiesta.setSelectedIndex(-1);
		tipoRichiesta.setObbligatorio(true);
		tipoRichiesta.setDescrizione(DESCRIZIONI[0]);
		MyComboBox provvisoriaEsecuzione = new MyComboBox();
		// No setSelectedIndex(-1) here: a DefaultComboBoxModel built from an array selects its
		// first item, so the default is "No". The field is also not mandatory.
		provvisoriaEsecuzione.setModel(new DefaultComboBoxModel<>(new String[] { "No", "Si" }));
		provvisoriaEsecuzione.setDescrizione(DESCRIZIONI[1]);
		return new JComponent[] { tipoRichiesta, provvisoriaEsecuzione };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (DECRETO INGIUNTIVO)";
	}
}
