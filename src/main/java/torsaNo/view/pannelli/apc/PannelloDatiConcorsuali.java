/*
 * Swing panel for insolvency proceeding data: the register-entry type, the opening type, the
 * unified-contribution exemption and amount, and the debt value. Each component is built lazily by
 * its getter. initialize adds every label and field, then wires two action listeners that keep
 * dependent fields consistent. Choosing a type other than PREF clears and disables the opening
 * type. Ticking the exemption forces the amount to "0,00". getCampo exposes the five inputs by
 * index. toXmlCodiceBarre appends typed property elements, holding codes, to the given parent.
 * toXmlDatiInseriti appends readable entries for the summary.
 */
package torsaNo.view.pannelli.apc;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import libreria.xml.utility.UtilityXML;

import torsaNo.utility.Utility;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.ValutaTextField;
import torsaNo.view.pannelli.PannelloTorsaNoErrore;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pannello per l'inserimento dei dati della procedura concorsuale: tipo iscrizione, tipo
 * apertura (solo per l'iscrizione PREF), contributo unificato e valore del debito.
 */
public class PannelloDatiConcorsuali extends PannelloTorsaNoErrore {

	/**
	 * These constants also serve as the component names passed to setName and used as constraints
	 * in add.
	 */
	public static final String TIPO_ISCRIZIONE = "TIPO_ISCRIZIONE";
	public static final String TIPO_APERTURA = "TIPO_APERTURA";
	public static final String CONTRIBUTO_ESENTE = "CONTRIBUTO_ESENTE";
	public static final String IMPORTO_CONTRIBUTO_UNIFICATO = "IMPORTO_CONTRIBUTO_UNIFICATO";
	public static final String VALORE_DEBITO = "VALORE_DEBITO";

	/**
	 * Codici e descrizioni dei tipi di iscrizione, nello stesso ordine.
	 */
	private static final String[] CODICI_TIPO_ISCRIZIONE = { "PREF", "CONC", "ACON", "LCAM", "AMST" };
	/**
	 * Must stay index-aligned with CODICI_TIPO_ISCRIZIONE. The combo shows descriptions, and
	 * getCodiceTipoIscrizione maps the selected index back to a code, so reordering only one array
	 * changes the code exported.
	 */
	private static final String[] DESCRIZIONI_TIPO_ISCRIZIONE = {
		"Istanza di fallimento (prefallimentare)",
		"Concordato preventivo",
		"Amministrazione controllata",
		"Liquidazione coatta amministrativa",
		"Amministrazione straordinaria" };

	/**
	 * Codici e descrizioni dei tipi di apertura dell'iscrizione PREF, nello stesso ordine.
	 */
	private static final String[] CODICI_TIPO_APERTURA = { "0000", "0001", "0002", "0003", "0004" };
	/**
	 * Index-aligned with CODICI_TIPO_APERTURA; for example, choosing "D'ufficio" (index 3) makes
	 * getTipoApertura return "0003".
	 */
	private static final String[] DESCRIZIONI_TIPO_APERTURA = {
		"Su istanza del creditore",
		"Su richiesta del Pubblico Ministero",
		"Su istanza del debitore",
		"D'ufficio",
		"Su istanza del curatore" };

	private MyComboBox ivjTipoIscrizione = null;
	private MyComboBox ivjTipoApertura = null;
	private JCheckBox ivjContributoEsente = null;
	private ValutaTextField ivjImportoContributoUnificato = null;
	private ValutaTextField ivjValoreDebito = null;
	private JLabel ivjLabelTipoIscrizione = null;
	private JLabel ivjLabelTipoApertura = null;
	private JLabel ivjLabelImportoContributoUnificato = null;
	private JLabel ivjLabelValoreDebito = null;

	private String ivjNomeSistema = "";

	/**
	 * The system name is stored before initialize builds and wires the components.
	 */
	public PannelloDatiConcorsuali(String nomeSistema) {
		super();
		ivjNomeSistema = nomeSistema;
		initialize();
	}

	/**
	 * Solo l'iscrizione PREF ha un tipo di apertura: negli altri casi la scelta viene tolta e
	 * il campo non e' obbligatorio.
	 */
	public void tipoIscrizione_ActionPerformed(ActionEvent actionEvent) {
		// With nothing selected, getCodiceTipoIscrizione returns "", which is not PREF, so the
		// opening type is disabled just as for the other types.
		boolean pref = getCodiceTipoIscrizione().equalsIgnoreCase("PREF");
		if (!pref)
			getComboTipoApertura().setSelectedIndex(-1);
		getComboTipoApertura().setEnabled(pref);
		getComboTipoApertura().setObbligatorio(pref);
		// The text is re-read from the combo description. The colour switches to the dark red that
		// creaLabel uses for mandatory fields.
		getLabelTipoApertura().setText(getComboTipoApertura().getDescrizione());
		getLabelTipoApertura().setForeground(pref ? new Color(132, 0, 0) : Color.black);
	}

	/**
	 * Con il contributo esente l'importo vale "0,00" e non e' modificabile ne' obbligatorio.
	 */
	public void contributoEsente_ActionPerformed(ActionEvent actionEvent) {
		boolean esente = isContributoEsente();
		if (esente)
			getImportoContributoUnificato().setText("0,00");
		getImportoContributoUnificato().setEditable(!esente);
		getImportoContributoUnificato().setObbligatorio(!esente);
		getLabelImportoContributoUnificato().setText(getImportoContributoUnificato().getDescrizione());
		getLabelImportoContributoUnificato().setForeground(esente ? Color.black : new Color(132, 0, 0));
	}

	/**
	 * Any Throwable from the handler is printed to standard output instead of propagating out of
	 * the listener.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			this.tipoIscrizione_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent arg1) {
		try {
			this.contributoEsente_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Codice del tipo di iscrizione selezionato, per esempio "PREF"; "" se non selezionato.
	 */
	public String getCodiceTipoIscrizione() {
		// Works because the combo's model is DESCRIZIONI_TIPO_ISCRIZIONE, so the selected index
		// indexes the codes array directly; -1 means nothing is chosen.
		int indice = getComboTipoIscrizione().getSelectedIndex();
		return indice < 0 ? "" : CODICI_TIPO_ISCRIZIONE[indice];
	}

	/**
	 * Codice del tipo di apertura selezionato, per esempio "0002"; "" se non selezionato.
	 */
	public String getTipoApertura() {
		int indice = getComboTipoApertura().getSelectedIndex();
		return indice < 0 ? "" : CODICI_TIPO_APERTURA[indice];
	}

	public boolean isContributoEsente() {
		return getContributoEsente().isSelected();
	}

	public Object getCampo(int indice) {
		// Order: 0 entry type, 1 opening type, 2 exemption checkbox, 3 contribution amount, 4 debt
		// value. Any other index returns null.
		switch (indice) {
			case 0 :
				return getComboTipoIscrizione();
			case 1 :
				return getComboTipoApertura();
			case 2 :
				return getContributoEsente();
			case 3 :
				return getImportoContributoUnificato();
			case 4 :
				return getValoreDebito();
		}
		return null;
	}

	public int getNumeroCampi() {
		// Deve corrispondere ai casi di getCampo.
		return 5;
	}

	private MyComboBox getComboTipoIscrizione() {
		if (ivjTipoIscrizione == null) {
			try {
				ivjTipoIscrizione = new MyComboBox();
				ivjTipoIscrizione.setName(TIPO_ISCRIZIONE);
				ivjTipoIscrizione.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
				ivjTipoIscrizione.setModel(new DefaultComboBoxModel<String>(DESCRIZIONI_TIPO_ISCRIZIONE));
				// Starts with no selection so the mandatory type must be picked. The listener is
				// attached only later in initConnections, so this call does not run
				// tipoIscrizione_ActionPerformed.
				ivjTipoIscrizione.setSelectedIndex(-1);
				ivjTipoIscrizione.setBounds(245, 38, 380, 22);
				ivjTipoIscrizione.setObbligatorio(true);
				ivjTipoIscrizione.setDescrizione("Tipo iscrizione");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTipoIscrizione;
	}

	private MyComboBox getComboTipoApertura() {
		if (ivjTipoApertura == null) {
			try {
				ivjTipoApertura = new MyComboBox();
				ivjTipoApertura.setName(TIPO_APERTURA);
				ivjTipoApertura.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
				ivjTipoApertura.setModel(new DefaultComboBoxModel<String>(DESCRIZIONI_TIPO_APERTURA));
				ivjTipoApertura.setSelectedIndex(-1);
				ivjTipoApertura.setBounds(245, 73, 380, 22);
				// Abilitato e obbligatorio solo quando si sceglie l'iscrizione PREF.
				ivjTipoApertura.setEnabled(false);
				ivjTipoApertura.setObbligatorio(false);
				ivjTipoApertura.setDescrizione("Tipo apertura");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTipoApertura;
	}

	private JCheckBox getContributoEsente() {
		if (ivjContributoEsente == null) {
			try {
				ivjContributoEsente = new JCheckBox();
				ivjContributoEsente.setName(CONTRIBUTO_ESENTE);
				ivjContributoEsente.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjContributoEsente.setText("Contributo unificato esente");
				ivjContributoEsente.setBounds(241, 108, 300, 20);
				// Starts unticked, matching the amount field, which starts editable and mandatory.
				ivjContributoEsente.setSelected(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContributoEsente;
	}

	private ValutaTextField getImportoContributoUnificato() {
		if (ivjImportoContributoUnificato == null) {
			try {
				ivjImportoContributoUnificato = new ValutaTextField();
				ivjImportoContributoUnificato.setName(IMPORTO_CONTRIBUTO_UNIFICATO);
				ivjImportoContributoUnificato.setBounds(245, 138, 120, 20);
				ivjImportoContributoUnificato.setObbligatorio(true);
				ivjImportoContributoUnificato.setDescrizione("Importo del contributo unificato");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImportoContributoUnificato;
	}

	private ValutaTextField getValoreDebito() {
		if (ivjValoreDebito == null) {
			try {
				ivjValoreDebito = new ValutaTextField();
				ivjValoreDebito.setName(VALORE_DEBITO);
				ivjValoreDebito.setBounds(245, 173, 120, 20);
				// The label for this field is created with obbligatorio false and stays black.
				ivjValoreDebito.setDescrizione("Valore del debito");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjValoreDebito;
	}

	/**
	 * Etichetta allineata a destra con il testo della descrizione del campo; rossa per i campi
	 * obbligatori.
	 */
	private JLabel creaLabel(String nome, String testo, boolean obbligatorio, int y) {
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
		label.setText(testo);
		// Labels span x 0 to 235, ending 10 pixels before the fields at 245. Each label's y is the
		// field's y plus 3 or 4 so the text aligns with the taller field: 38 to 42, 73 to 77, 138
		// to 141, 173 to 176.
		label.setBounds(0, y, 235, 14);
		label.setForeground(obbligatorio ? new Color(132, 0, 0) : Color.black);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		return label;
	}

	private JLabel getLabelTipoIscrizione() {
		if (ivjLabelTipoIscrizione == null) {
			// The text comes from the combo's description, so the combo is created here if it does
			// not exist yet.
			ivjLabelTipoIscrizione = creaLabel("LabelTipoIscrizione", getComboTipoIscrizione().getDescrizione(), true, 42);
		}
		return ivjLabelTipoIscrizione;
	}

	private JLabel getLabelTipoApertura() {
		if (ivjLabelTipoApertura == null) {
			// Created black and non-mandatory to match the initially disabled combo;
			// tipoIscrizione_ActionPerformed recolours it later.
			ivjLabelTipoApertura = creaLabel("LabelTipoApertura", getComboTipoApertura().getDescrizione(), false, 77);
		}
		return ivjLabelTipoApertura;
	}

	private JLabel getLabelImportoContributoUnificato() {
		if (ivjLabelImportoContributoUnificato == null) {
			ivjLabelImportoContributoUnificato = creaLabel("LabelImportoContributoUnificato", getImportoContributoUnificato().getDescrizione(), true, 141);
		}
		return ivjLabelImportoContributoUnificato;
	}

	private JLabel getLabelValoreDebito() {
		if (ivjLabelValoreDebito == null) {
			ivjLabelValoreDebito = creaLabel("LabelValoreDebito", getValoreDebito().getDescrizione(), false, 176);
		}
		return ivjLabelValoreDebito;
	}

	private void handleException(Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Listeners are attached after every component exists, because both handlers reach the other
	 * fields and their labels.
	 */
	private void initConnections() {
		getComboTipoIscrizione().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC1(e);
			}
		});
		getContributoEsente().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC2(e);
			}
		});
	}

	private void initialize() {
		try {
			setName("PannelloDatiConcorsuali");
			setLayout(null);
			setSize(660, 322);
			// Each label is added before its field, using the component's own name as the
			// constraint.
			add(getLabelTipoIscrizione(), getLabelTipoIscrizione().getName());
			add(getComboTipoIscrizione(), getComboTipoIscrizione().getName());
			add(getLabelTipoApertura(), getLabelTipoApertura().getName());
			add(getComboTipoApertura(), getComboTipoApertura().getName());
			add(getContributoEsente(), getContributoEsente().getName());
			add(getLabelImportoContributoUnificato(), getLabelImportoContributoUnificato().getName());
			add(getImportoContributoUnificato(), getImportoContributoUnificato().getName());
			add(getLabelValoreDebito(), getLabelValoreDebito().getName());
			add(getValoreDebito(), getValoreDebito().getName());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Set outside the try block, so the border is applied even if building the components
		// throws.
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Proprieta' della procedura per il codice a barre; gli importi in formato internazionale
	 * ("1234.56"), con il contributo esente l'importo e' vuoto.
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		// The code (for example "PREF") goes to the barcode, not the description; it is "" when
		// nothing is selected.
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipoiscrizione", getCodiceTipoIscrizione()));
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipoapertura", getTipoApertura()));
		// String.valueOf produces "true" or "false" for the boolean-typed property.
		parent.appendChild(UtilityXML.createChild(doc, "property", String.valueOf(isContributoEsente()), new String[] { "name", "type" },
				new String[] { "esentecontributounificato", "boolean" }));
		// When exempt, the amount is sent as an empty string rather than the displayed "0,00".
		// Otherwise the field text is converted to the international format described above.
		String importo = isContributoEsente() ? "" : Utility.ConvertToInternationalFormat(getValoreCampo(getImportoContributoUnificato()));
		parent.appendChild(UtilityXML.createChild(doc, "property", importo, new String[] { "name", "type" },
				new String[] { "importocontributounificato", "float" }));
		// The debt value is converted regardless of the exemption or of whether the field is
		// filled.
		parent.appendChild(UtilityXML.createChild(doc, "property", Utility.ConvertToInternationalFormat(getValoreCampo(getValoreDebito())),
				new String[] { "name", "type" }, new String[] { "valoredebito", "float" }));
		return parent;
	}

	/**
	 * Dati inseriti per il riepilogo, con le descrizioni dei tipi selezionati.
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		// The summary uses the combo's displayed value (the description), whereas the barcode uses
		// the code.
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Tipo iscrizione", getValoreCampo(getComboTipoIscrizione())));
		// The opening type is listed only for PREF; for other types it has been cleared.
		if (getCodiceTipoIscrizione().equalsIgnoreCase("PREF"))
			parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Tipo apertura", getValoreCampo(getComboTipoApertura())));
		// An exempt contribution appears as "Esente" instead of its forced "0,00" amount.
		if (isContributoEsente())
			parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Contributo unificato", "Esente"));
		else
			parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Importo del contributo unificato", getValoreCampo(getImportoContributoUnificato())));
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Valore del debito", getValoreCampo(getValoreDebito())));
		// Entries are appended to parent and parent itself is returned; no wrapping element is
		// created.
		return parent;
	}
}
