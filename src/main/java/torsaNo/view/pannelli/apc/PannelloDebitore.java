package torsaNo.view.pannelli.apc;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloDatiAvvocato;
import torsaNo.view.pannelli.PannelloGenerazioneFiles;
import torsaNo.view.pannelli.PannelloTorsaNo;
import torsaNo.view.pannelli.PannelloSelezioneSistema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Pannello per l'inserimento dei dati del debitore */
public class PannelloDebitore
		extends PannelloTorsaNo {

	public static final String INSERIMENTO_ALTRI_ATTORI =
			"InserimentoAltriAttori";

	private PannelloDatiDebitore ivjDati = null;
	private JLabel ivjLabel2 = null;
	private JCheckBox ivjInserimentoAltriAttori = null;

	private String ivjNomeSistema = "";

	private String ivjTitolo = "DATI DEBITORE";

	/** Costruttore */
	public PannelloDebitore() {
		super();
		initialize();
	}

	/** Costruttore
	 * @param owner TorsaNo
	 */
	public PannelloDebitore(TorsaNo owner) {
		super(owner);
		initialize();
	}

	/** Costruttore
	 * @param owner TorsaNo
	 * @param pannelloPrecedente PannelloTorsaNo
	 */
	public PannelloDebitore(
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
	public PannelloDebitore(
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
		// Indices from 0 to getNumeroCampi()-1 of the data panel map to its fields; any larger
		// index, including any beyond the last, returns the check box.
		if (indice < getDati().getNumeroCampi()) {
			return getDati().getCampo(indice);
		}
		else {
			return getInserimentoAltriAttori();
		}
	}

	/** Determina la classe del pannello successivo */
	public Class getClassePannelloSuccessivo() {
		PannelloConcorsuali concorsuali;
		concorsuali = (PannelloConcorsuali)owner.getPannello(
				"DatiConcorsuali");

		PannelloDatiConcorsuali dati = concorsuali.getDati();
		String tipoIscrizione = dati.getCodiceTipoIscrizione();
		if (tipoIscrizione.equalsIgnoreCase("PREF")) {
			// iscrizione di tipo PREF
			String tipoApertura = dati.getTipoApertura();
			if (tipoApertura.equalsIgnoreCase("0002") || tipoApertura.equalsIgnoreCase("0003")) {
				// con apertura di tipo 0002 o 0003 il debitore precede l'avvocato: segue il pannello dell'avvocato
				return PannelloDatiAvvocato.class;
			}
			// altrimenti segue il pannello di GENERAZIONE FILES
			return PannelloGenerazioneFiles.class;
		}
		// negli altri tipi di iscrizione segue il pannello di GENERAZIONE FILES
		return PannelloGenerazioneFiles.class;

	}

	/** Getter
	 * @return PannelloDatiDebitore
	 */
	private PannelloDatiDebitore getDati() {
		if (ivjDati == null) {
			try {
				// Built lazily once; if construction throws, the error is only printed and null is
				// returned, so later callers fail on null.
				ivjDati = new PannelloDatiDebitore(ivjNomeSistema);
				ivjDati.setName("DatiDebitore");
				ivjDati.setBounds(10, 10, 660, 322);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDati;
	}

	/** Getter
	 * @return JCheckBox
	 */
	private JCheckBox getInserimentoAltriAttori() {
		if (ivjInserimentoAltriAttori == null) {
			try {
				ivjInserimentoAltriAttori = new JCheckBox();
				ivjInserimentoAltriAttori.setName(INSERIMENTO_ALTRI_ATTORI);
				ivjInserimentoAltriAttori.setFont(new Font("Arial", Font.ITALIC, 12));
				ivjInserimentoAltriAttori.setText(
						"Visualizza la pagina per l'inserimento di altri Attori");
				ivjInserimentoAltriAttori.setBounds(75, 330, 420, 20);
				// The check box starts hidden; it still counts as a field in getCampo and
				// getNumeroCampi.
				ivjInserimentoAltriAttori.setVisible(false);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjInserimentoAltriAttori;
	}

	/** Getter
	 * @return JLabel
	 */
	private JLabel getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new JLabel();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new Font("Arial", Font.ITALIC, 12));
				ivjLabel2.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel2.setBounds(14, 377, 344, 14);
				ivjLabel2.setForeground(Color.black);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	/** Restituisce il numero di componenti nella pagina
	 *  @return int
	 */
	public int getNumeroCampi() {
		// The extra one counts the "InserimentoAltriAttori" check box, which getCampo returns for
		// the last index.
		return getDati().getNumeroCampi() + 1;
	}

	/** Getter
	 * @return String
	 */
    public String getTitolo() {
		// The title always returns "DATI DEL DEBITORE", replacing the initial field value on every
		// call.
		ivjTitolo = "DATI DEL DEBITORE";
		return ivjTitolo;
    }

	/** Callback
	 * @param exception Throwable
	 */
	private void handleException(Throwable exception) {

		// Exceptions are only printed to standard output and never rethrown, so construction
		// continues with whatever components were created.
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/** Inizializza la classe */
	private void initialize() {
		try {
			// setSistema must run before getDati, because the data panel is built once with the
			// system name held at that moment and later changes do not reach it.
			setSistema();
			setName("Debitore");
			setLayout(null);
			setSize(678, 380);
			add(getDati(), getDati().getName());
			add(getInserimentoAltriAttori(), getInserimentoAltriAttori().getName());
			add(getLabel2(), getLabel2().getName());
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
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
		// The owner must hold a panel named "SelezioneSistema" of type PannelloSelezioneSistema,
		// otherwise the cast or the call throws.
		attribuzioneSistema = (PannelloSelezioneSistema)owner.getPannello("SelezioneSistema");
		return attribuzioneSistema.getNomeSistema();
	}
	/** Setter */
	public void setSistema() {
		String nomeSistema = getSistemaSelezionato(owner);
		// This is a reference comparison, not equals; when it fails, an empty name still never
		// overwrites the stored one, so the name set first is kept until a non-empty one arrives.
		if (nomeSistema == ivjNomeSistema) {
			return;
		}
		else if (!nomeSistema.equals("")) {
			ivjNomeSistema = nomeSistema;
		}
	}
	public String getSistema() {
		return ivjNomeSistema;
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
    public Element toXmlCodiceBarre(Element padre, Document doc){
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

}
