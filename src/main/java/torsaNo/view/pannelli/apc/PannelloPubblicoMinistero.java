package torsaNo.view.pannelli.apc;

import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloDatiAvvocato;
import torsaNo.view.pannelli.PannelloTorsaNo;
import torsaNo.view.pannelli.PannelloSelezioneSistema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Pannello per l'inserimento dei dati per il pubblico ministero */
public class PannelloPubblicoMinistero
    extends PannelloTorsaNo {
  private PannelloDatiPM ivjDati = null;
  private String ivjNomeSistema = "";

  /** Costruttore */
  public PannelloPubblicoMinistero() {
    super();
    initialize();
  }

  /** Costruttore
   * @param owner TorsaNo
   */
  public PannelloPubblicoMinistero(TorsaNo owner) {
    super(owner);
    initialize();
  }

  /** Costruttore
   * @param owner TorsaNo
   * @param pannelloPrecedente PannelloTorsaNo
   */
  public PannelloPubblicoMinistero(TorsaNo owner,
                                   PannelloTorsaNo pannelloPrecedente) {
    super(owner, pannelloPrecedente);
    initialize();
  }

  /** Costruttore
   * @param owner TorsaNo
   * @param pannelloPrecedente PannelloTorsaNo
   * @param pannelloSuccessivo PannelloTorsaNo
   */
  public PannelloPubblicoMinistero(TorsaNo owner,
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
    return getDati().getCampo(indice);
  }

  /** Determina la classe del pannello successivo */
  public Class getClassePannelloSuccessivo() {
    // The next panel is always the lawyer data panel.
    return PannelloDatiAvvocato.class;
  }

  /** Genera codice HTML con i dati del pannello */
  public String toHTML() {
    return getDati().toHTML();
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
    return getDati().getNumeroCampi();
  }

  /** Getter
   * @return String
   */
  public String getTitolo() {
    return "PANNELLO DATI PUBBLICO MINISTERO";
  }

  /** Getter
   * @return PannelloDatiPM
   */
  public PannelloDatiPM getDati() {
    // The data panel is created once on first request, and unlike the debtor panel it does not
    // receive the system name.
    if (ivjDati == null) {
      try {
        ivjDati = new PannelloDatiPM();
        ivjDati.setName("DatiPM");
        ivjDati.setBounds(10, 10, 660, 322);
      }
      catch (java.lang.Throwable ivjExc) {
        // The error is only printed, so the caller may receive null.
        handleException(ivjExc);
      }
    }
    return ivjDati;
  }

  /** Inizializza la classe */
  private void initialize() {
    try {
      setSistema();
      setName("PubblicoMinistero");
      setLayout(null);
      setSize(678, 380);
      add(getDati(), getDati().getName());
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /** Setter */
  public void setSistema() {
    String nomeSistema = getSistemaSelezionato(owner);
    // Reference comparison: equal text held in different String objects falls through, and an
    // empty name never replaces the stored one.
    if (nomeSistema == ivjNomeSistema) {
      return;
    }
    else if (!nomeSistema.equals("")) {
      ivjNomeSistema = nomeSistema;
    }
  }

	/**
	 * Inizializza il nome del sistema alla creazione del pannello
	 * @param owner TorsaNo
	 * @return String
	 */
	private static String getSistemaSelezionato(TorsaNo owner) {
		// Without an owner (the no-argument constructor) no system is chosen yet.
		if (owner == null)
			return "";
		PannelloSelezioneSistema attribuzioneSistema;
		// Requires the owner to have a "SelezioneSistema" panel of type PannelloSelezioneSistema;
		// otherwise the cast or the call throws.
		attribuzioneSistema = (PannelloSelezioneSistema)owner.getPannello("SelezioneSistema");
		return attribuzioneSistema.getNomeSistema();
	}
  public String getSistema() {
    return ivjNomeSistema;
  }
  /** Callback
   * @param exception Throwable
   */
  private void handleException(Throwable exception) {

    System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
    exception.printStackTrace(System.out);
  }
}
