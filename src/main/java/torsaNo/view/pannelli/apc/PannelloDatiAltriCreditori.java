package torsaNo.view.pannelli.apc;

import java.awt.BorderLayout;

import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTableGenerale;
import torsaNo.view.dialog.DialogCreditori;
import torsaNo.view.pannelli.PannelloTorsaNo;

/**
 * Classe per la gestione dell'inserimento dei dati di altri creditori.
 * 
 */
public abstract class PannelloDatiAltriCreditori
	extends PannelloTorsaNo
{
	
	/**
	 * Built lazily; the dialog it opens depends on the subclass's getTitoloDialog, so it must not
	 * be created in a field initializer.
	 */
	private PannelloTableGenerale ivjPannelloTableGenerale = null;

	/**
	 * Costruttore di default del pannello
	 */
	public PannelloDatiAltriCreditori() {
		super();
		initialize();
	}

	/**
	 * Constructor specifying the owner.
	 * 
	 * @param owner torsaNo.view.TorsaNo
	 */
	public PannelloDatiAltriCreditori(TorsaNo owner) {
		super(owner);
		initialize();
	}
	/**
	 * Constructor specifying the previous visual component in the wizard flow.
	 * 
	 * @param owner torsaNo.view.TorsaNo
	 * @param pannelloPrecedente PannelloTorsaNo
	 */
	public PannelloDatiAltriCreditori(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
		super(owner, pannelloPrecedente);
		initialize();
	}

	/**
	 * Constructor specifying the previous and next visual component in the wizard flow.
	 * 
	 * @param owner torsaNo.view.TorsaNo
	 * @param pannelloPrecedente PannelloTorsaNo
	 * @param pannelloSuccessivo PannelloTorsaNo
	 */
	public PannelloDatiAltriCreditori(
		TorsaNo owner,
		PannelloTorsaNo pannelloPrecedente,
		PannelloTorsaNo pannelloSuccessivo)
	{
		super(owner, pannelloPrecedente, pannelloSuccessivo);
		initialize();
	}

	/**
	 * @see torsaNo.view.pannelli.PannelloTorsaNo#getCampo(int)
	 */
	public Object getCampo(int indice)
	{		
		// The whole panel exposes a single field, the table, whatever the index.
		return getPannelloTableGenerale();
	}
	
	/**
	 * 
	 * @return descizione della parte associata al pannello
	 */
	protected abstract String getStampaParte();
	
	/**
	 * 
	 * @return titolo della finestra di dialogo associata al pannello
	 */
	protected abstract String getTitoloDialog();
	
	/**
	 * @return debitore/ricorrente/richiedente
	 */
	protected abstract String getTipoSoggetto();
	/**
	 * @see torsaNo.view.pannelli.PannelloTorsaNo#getNumeroCampi()
	 */
	public int getNumeroCampi()
	{
		// Kept at 1 to match getCampo, which always returns the table.
		return 1;
	}

	/**
	 * 
	 * @return pannelloTableGenerale
	 */
	private PannelloTableGenerale getPannelloTableGenerale() {
		if (ivjPannelloTableGenerale == null) {
			try {
				ivjPannelloTableGenerale = new PannelloTableGenerale();
				ivjPannelloTableGenerale.setName("DatiCreditori");
				// Calls getTitoloDialog, which a subclass implements, while the superclass
				// constructor is still running; subclass fields are not yet initialized at this
				// point.
				getPannelloTableGenerale().setDialog(new DialogCreditori(owner, getTitoloDialog()));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloTableGenerale;
	}
	
	/*
	 * Metodo chiamato per la visualizzazione della stack trace
	 */
	
	private void handleException(Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Inizializzazione dei parametri del panello.
	 * 
	 */
	private void initialize() {
		try {

			setName("PannelloDatiAltriCreditori");
			setLayout(new BorderLayout());
			setSize(678, 380);
			// The table fills the centre of a BorderLayout, so it resizes with the panel rather
			// than using fixed bounds.
			add(getPannelloTableGenerale(),"Center");
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
