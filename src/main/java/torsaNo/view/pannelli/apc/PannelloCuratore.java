package torsaNo.view.pannelli.apc;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloTorsaNo;
import torsaNo.view.pannelli.PannelloSelezioneSistema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pannello utilizzato per l'inserimento dei dati del curatore.
 */
public class PannelloCuratore extends PannelloTorsaNo {

	public static final String INSERIMENTO_ALTRI_ATTORI="InserimentoAltriAttori";
	
	private PannelloDatiCuratore ivjDati = null;

	private JLabel ivjLabel2 = null;

	/**
	 * CheckBox per la visualizzazione della pagina di inserimento di altri attori.
	 */
	private JCheckBox ivjInserimentoAltriAttori = null;
	/**
	 * Nome del sistema selezionato.
	 */
	private String ivjNomeSistema= "APC";
	
	private String ivjTitolo= "DATI CURATORE";

	public PannelloCuratore() {
		super();
		initialize();
	}

	/**
	 * PannelloCuratore constructor comment.
	 * 
	 * @param owner torsaNo.view.TorsaNo
	 */
	public PannelloCuratore(TorsaNo owner) {
		super(owner);
		initialize();
	}
	/**
	 * PannelloCuratore constructor comment.
	 * 
	 * @param owner torsaNo.view.TorsaNo
	 * @param pannelloPrecedente PannelloTorsaNo
	 */
	public PannelloCuratore(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
		super(owner, pannelloPrecedente);
		initialize();
	}

	/**
	 * PannelloCuratore constructor comment.
	 * 
	 * @param owner torsaNo.view.TorsaNo
	 * @param pannelloPrecedente PannelloTorsaNo
	 * @param pannelloSuccessivo PannelloTorsaNo
	 */
	public PannelloCuratore(
		TorsaNo owner,
		PannelloTorsaNo pannelloPrecedente,
		PannelloTorsaNo pannelloSuccessivo) {

		super(owner, pannelloPrecedente, pannelloSuccessivo);
		initialize();
	}

	/**
	 * @see torsaNo.view.pannelli.PannelloTorsaNo#getCampo(int)
	 */
	public Object getCampo(int indice) {
		// Indices below the data panel's field count go to that panel; every index from that count
		// upward returns the "other actors" checkbox, so the checkbox is always the last field.
		if (indice < getDati().getNumeroCampi()){
			return getDati().getCampo(indice);
		}else{
			return getInserimentoAltriAttori();
		}
	}
	/**
	 * @see torsaNo.view.pannelli.PannelloTorsaNo#getClassePannelloSuccessivo()
	 */
	public Class getClassePannelloSuccessivo() {
		return PannelloImpresaCuratore.class;
	}
	/**
	 * Ritorna il Pannello con i campi
	 * del curatore
	 * @return PannelloDatiCuratore
	 */
	private PannelloDatiCuratore getDati() {
		if (ivjDati == null) {
			try {
				ivjDati = new PannelloDatiCuratore(ivjNomeSistema);

				// The component is named "DatiDebitore" although it holds the curator data;
				// lookups by name must use this string.
				ivjDati.setName("DatiDebitore");
				ivjDati.setBounds(10, 10, 660, 322);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDati;
	}
	/**
	 * Ritorna il CheckBox per l'inserimento di altri attori
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getInserimentoAltriAttori() {
		if (ivjInserimentoAltriAttori == null) {
			try {
				ivjInserimentoAltriAttori = new javax.swing.JCheckBox();
				ivjInserimentoAltriAttori.setName(INSERIMENTO_ALTRI_ATTORI);
				ivjInserimentoAltriAttori.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
				ivjInserimentoAltriAttori.setText("Visualizza la pagina per l'inserimento di altri Attori");
				ivjInserimentoAltriAttori.setBounds(75, 330, 420, 20);
				ivjInserimentoAltriAttori.setSelected(false);
				// Created hidden and unselected; it still counts as a field through getCampo and
				// getNumeroCampi.
				ivjInserimentoAltriAttori.setVisible(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjInserimentoAltriAttori;
	}
	/**
	 * Ritorna il JLabel con l'indicazione ai campi obbligatori
	 * @return JLabel
	 */
	private JLabel getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new javax.swing.JLabel();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
				ivjLabel2.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel2.setBounds(14, 377, 344, 14);
				ivjLabel2.setForeground(java.awt.Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}
	/**
	 * @see torsaNo.view.pannelli.PannelloTorsaNo#getNumeroCampi()
	 */
	public int getNumeroCampi() {
		// One more than the data panel's fields, to count the "other actors" checkbox that
		// getCampo returns for the last index.
		return getDati().getNumeroCampi()+1;
	}
	/**
	 * @see torsaNo.view.pannelli.PannelloTorsaNo#getTitolo()
	 */
	public String getTitolo() {
		// Comparison is by reference, not equals, so a branch matches only when the stored name is
		// the same String instance as the literal. APC, where the curator step is shown, gives the
		// curator title; the other branches except SIEC yield the same title.
		if (ivjNomeSistema == "SICC")
			ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
		else
		if (ivjNomeSistema == "SIL")
			ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
		else
		if (ivjNomeSistema == "SIVG")
			ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
		else if (ivjNomeSistema == "SIEC")
			ivjTitolo = "DATI DEL RICORRENTE / ESECUTANTE / CREDITORE PROCEDENTE";
		else if (ivjNomeSistema == "APC")
			ivjTitolo = "DATI CURATORE";
		else 
			ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
		return ivjTitolo;

	}
	/**
	 * Metodo chiamato per la visualizzazione della stack trace
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);

	}
	/**
	 * Inizializza il pannello e aggiunge i vari campi
	 */
	private void initialize() {
		try {
			// Runs first so the data panel below is created with the selected system rather than
			// the default.
			setSistema();

			setName("Curatore");
			setLayout(null);
			setSize(678, 380);
			// With a null layout the children keep the bounds set in their getters; the data panel
			// fills the top and the label sits below the checkbox.
			add(getDati(), getDati().getName());
			add(getInserimentoAltriAttori(), getInserimentoAltriAttori().getName());
			add(getLabel2(), getLabel2().getName());

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

	}
	/**
	 * Ritorna il nome del sistema selezionato nel pannello SelezioneSistema
	 * @param owner
	 * @return nome del sistema
	 */
	private static String getSistemaSelezionato(TorsaNo owner) {
		// Without an owner (the no-argument constructor) no system is chosen yet.
		if (owner == null)
			return "";
		// Assumes the owner holds a panel registered as "SelezioneSistema" of this type; a
		// different panel type throws here.
		PannelloSelezioneSistema attribuzioneSistema=(PannelloSelezioneSistema)owner.getPannello("SelezioneSistema");
		return attribuzioneSistema.getNomeSistema();
	}
	/**
	 * Imposta il sistema in base a quello selezionato
	 */
	public void setSistema() {
		// Must run before getDati in initialize, because the data panel is built with the system
		// name and never rebuilt when the name changes later.
		String nomeSistema=getSistemaSelezionato(owner);
		
		// The name is replaced only when it is a different reference and not empty, so an empty
		// selection keeps the default "APC".
		if ((nomeSistema != ivjNomeSistema)&&(!nomeSistema.equals(""))){
			
			ivjNomeSistema = nomeSistema;

		}
	}
	/**
	 * ritorna il sistema in cui si trova
	 * @return java.lang.String
	 */
	public String getSistema() {
		return ivjNomeSistema;
	}
	/**
	 * @see torsaNo.view.TreeElementPage#toHTML()
	 */
	public String toHTML() {
		return getDati().toHTML();
	}
	/**
	 * Aggiunge al parametro le informazioni relative al codice a barre
	 * @param Element - a cui vengo appese le informazioni
	 * @param Document - documento sar l'ownerDocument dell'element 
	 * @return Element aggiornato
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		return getDati().toXmlCodiceBarre(parent,doc);
	}
	/**
	 * Aggiunge al parametro l'informazione relativa al riepilogo
	 * @param Element - a cui vengo appese le informazioni
	 * @param Document - documento sar l'ownerDocument dell'element 
	 * @return Element aggiornato
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {

		return getDati().toXmlDatiInseriti(parent,doc);
	}
}
