package torsaNo.view.pannelli.apc;

import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloDatiAvvocato;
import torsaNo.view.pannelli.PannelloTorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Pannello per l'inserimento dei dati dell'impresa e del curatore */
public class PannelloImpresaCuratore
		extends PannelloTorsaNo {

	private PannelloDatiImpresaCuratore ivjDati = null;

	/** Costruttore */
	public PannelloImpresaCuratore() {
		super();
		initialize();
	}

	/** Costruttore
	 * @param owner TorsaNo
	 */
	public PannelloImpresaCuratore(TorsaNo owner) {
		super(owner);
		initialize();
	}

	/** Costruttore
	 * @param owner TorsaNo
	 * @param pannelloPrecedente PannelloTorsaNo
	 */
	public PannelloImpresaCuratore(
			TorsaNo owner,
			PannelloTorsaNo pannelloPrecedente) {
		super(owner, pannelloPrecedente);
		initialize();
	}

	/** Costruttore
	 * @param owner TorsaNo
	 * @param pannelloPrecedente PannelloTorsaNo
	 * @param pannelloSuccessivo PannelloTorsaNo
	 */
	public PannelloImpresaCuratore(
			TorsaNo owner,
			PannelloTorsaNo pannelloPrecedente,
			PannelloTorsaNo pannelloSuccessivo) {
		super(owner, pannelloPrecedente, pannelloSuccessivo);
		initialize();
	}

	/**
	 * Restituisce la componente che e' il campo in posizione indice+1 nella lista
	 * 0 --> primo campo o il primo bottone
	 * @param indice int
	 * @return Object
	 */
	public Object getCampo(int indice) {
		// Indices pass straight to the data panel; unlike the debtor panel, no extra component
		// follows its fields.
		return getDati().getCampo(indice);
	}

	/** Determina la classe del pannello successivo */
	public Class getClassePannelloSuccessivo() {
		// This panel always leads to the lawyer data panel.
		return PannelloDatiAvvocato.class;
	}

	/** Crea il nodo xml per la stampa del codice a barre
	 * @param padre Element
	 * @param doc Document
	 *
	 * @return Element
	 */
	public Element toXmlCodiceBarre(Element padre, Document doc) {
		return getDati().toXmlCodiceBarre(padre, doc);
	}

	/** Costruisce un Element con la sequenza xml che contiene i dati inseriti
	 * @param padre Element
	 * @param doc Document
	 *
	 * @return Element
	 */
	public Element toXmlDatiInseriti(Element padre, Document doc) {
		return getDati().toXmlDatiInseriti(padre, doc);
	}

	/** Getter
	 * @return int
	 */
	public int getNumeroCampi() {
		// The count equals the data panel's fields only, matching getCampo.
		return getDati().getNumeroCampi();
	}

	/** Getter
	 * @return String
	 */
	public String getTitolo() {
		return "PANNELLO DATI SPECIFICII";
	}

	/** Getter
	 * @return PannelloDatiImpresaCuratore
	 */
	private PannelloDatiImpresaCuratore getDati() {
		if (ivjDati == null) {
			try {
				ivjDati = new PannelloDatiImpresaCuratore();
				ivjDati.setName("DatiImpresaCuratore");
				ivjDati.setBounds(10, 10, 660, 322);
			}
			catch (java.lang.Throwable ivjExc) {
				// A construction failure is only printed, leaving null for the caller.
				handleException(ivjExc);
			}
		}
		return ivjDati;
	}

	/** Inizializza la classe */
	private void initialize() {
		try {
			setName("ImpresaCuratore");
			setLayout(null);
			setSize(678, 380);
			add(getDati(), getDati().getName());
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/** Callback
	 * @param exception Throwable
	 */
	private void handleException(Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}
}
