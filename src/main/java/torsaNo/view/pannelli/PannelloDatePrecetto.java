/*
 * Lays out the precetto fields as label/field rows whose visibility depends on the execution
 * object code, and writes the visible ones to XML. setOggetto calls mostraCampo for each of the
 * seven indices in order, passing along the next free row, so visible fields stack with no gaps.
 * getCampo maps each index to a lazily built field, and getLabel builds the matching label. The
 * index order is shared by the layout, the labels and both toXml methods.
 */
package torsaNo.view.pannelli;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.utility.Utility;
import torsaNo.view.beans.AbstractTextField;
import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.ValutaTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pannello dei dati del precetto (SIEC): la data di notifica del precetto e, secondo l'oggetto
 * dell'esecuzione, l'importo del precetto e gli estremi del pignoramento (510001, 510002, 610001)
 * o la data di notifica del preavviso di sfratto (511010, 511011).
 */
public class PannelloDatePrecetto extends PannelloTorsaNoErrore {
	/**
	 * These names are used as component names, as element names in toXmlDatiInseriti, and,
	 * lowercased, as property names in toXmlCodiceBarre.
	 */
	public static final String DATA_NOTIFICA_PRECETTO = "DataNotificaPrecetto";
	public static final String IMPORTO_PRECETTO = "ImportoPrecetto";
	public static final String CRONOLOGICO_PIGNORAMENTO = "CronologicoPignoramento";
	public static final String DATA_ESECUZIONE_PIGNORAMENTO = "DataEsecuzionePignoramento";
	public static final String DATA_NOTIFICA_PIGNORAMENTO = "DataNotificaPignoramento";
	public static final String DATA_NOTIFICA_PIGNORAMENTO_TERZO = "DataNotificaPignoramentoTerzo";
	public static final String DATA_NOTIFICA_PREAVVISO_SFRATTO = "DataNotificaPreavvisoSfratto";
	private DateTextField ivjDataNotificaPrecetto = null;
	private ValutaTextField ivjImportoPrecetto = null;
	private MyTextField ivjCronologicoPignoramento = null;
	private DateTextField ivjDataEsecuzionePignoramento = null;
	private DateTextField ivjDataNotificaPignoramento = null;
	private DateTextField ivjDataNotificaPignoramentoTerzo = null;
	private DateTextField ivjDataNotificaPreavvisoSfratto = null;
	/**
	 * One label per field at the same index as getCampo. The array length must match
	 * getNumeroCampi.
	 */
	private JLabel[] ivjLabel = new JLabel[7];

	/**
	 * PannelloDatePrecetto constructor comment.
	 */
	public PannelloDatePrecetto() {
		super();
		initialize();
	}

	/**
	 * Restituisce il campo corrispondente all'indice, visibile o no.
	 */
	public Object getCampo(int indice) {
		// Indices 0 to 6 fix the top-to-bottom order on screen and the order of the XML elements.
		// Any other index returns null.
		switch (indice) {
			case 0:
				return getDataNotificaPrecetto();
			case 1:
				return getImportoPrecetto();
			case 2:
				return getCronologicoPignoramento();
			case 3:
				return getDataEsecuzionePignoramento();
			case 4:
				return getDataNotificaPignoramento();
			case 5:
				return getDataNotificaPignoramentoTerzo();
			case 6:
				return getDataNotificaPreavvisoSfratto();
			default:
				return null;
		}
	}

	private MyTextField getCronologicoPignoramento() {
		if (ivjCronologicoPignoramento == null) {
			try {
				ivjCronologicoPignoramento = new MyTextField(new NumericDocument());
				ivjCronologicoPignoramento.setName(CRONOLOGICO_PIGNORAMENTO);
				ivjCronologicoPignoramento.setSize(100, 20);
				ivjCronologicoPignoramento.setDescrizione("N. cronologico pignoramento");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCronologicoPignoramento;
	}

	private DateTextField getDataEsecuzionePignoramento() {
		if (ivjDataEsecuzionePignoramento == null) {
			try {
				ivjDataEsecuzionePignoramento = new DateTextField();
				ivjDataEsecuzionePignoramento.setName(DATA_ESECUZIONE_PIGNORAMENTO);
				ivjDataEsecuzionePignoramento.setSize(68, 20);
				ivjDataEsecuzionePignoramento.setDescrizione("Data esecuzione pignoramento");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataEsecuzionePignoramento;
	}

	private DateTextField getDataNotificaPignoramento() {
		if (ivjDataNotificaPignoramento == null) {
			try {
				ivjDataNotificaPignoramento = new DateTextField();
				ivjDataNotificaPignoramento.setName(DATA_NOTIFICA_PIGNORAMENTO);
				ivjDataNotificaPignoramento.setSize(68, 20);
				ivjDataNotificaPignoramento.setDescrizione("Data notifica pignoramento");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataNotificaPignoramento;
	}

	private DateTextField getDataNotificaPignoramentoTerzo() {
		if (ivjDataNotificaPignoramentoTerzo == null) {
			try {
				ivjDataNotificaPignoramentoTerzo = new DateTextField();
				ivjDataNotificaPignoramentoTerzo.setName(DATA_NOTIFICA_PIGNORAMENTO_TERZO);
				ivjDataNotificaPignoramentoTerzo.setSize(68, 20);
				ivjDataNotificaPignoramentoTerzo.setDescrizione("Data notifica al terzo pignorato");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataNotificaPignoramentoTerzo;
	}

	private DateTextField getDataNotificaPrecetto() {
		if (ivjDataNotificaPrecetto == null) {
			try {
				ivjDataNotificaPrecetto = new DateTextField();
				ivjDataNotificaPrecetto.setName(DATA_NOTIFICA_PRECETTO);
				ivjDataNotificaPrecetto.setSize(68, 20);
				ivjDataNotificaPrecetto.setDescrizione("Data di notifica del precetto");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataNotificaPrecetto;
	}

	private DateTextField getDataNotificaPreavvisoSfratto() {
		if (ivjDataNotificaPreavvisoSfratto == null) {
			try {
				ivjDataNotificaPreavvisoSfratto = new DateTextField();
				ivjDataNotificaPreavvisoSfratto.setName(DATA_NOTIFICA_PREAVVISO_SFRATTO);
				ivjDataNotificaPreavvisoSfratto.setSize(68, 20);
				ivjDataNotificaPreavvisoSfratto.setDescrizione("Data notifica preavviso sfratto");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataNotificaPreavvisoSfratto;
	}

	private ValutaTextField getImportoPrecetto() {
		if (ivjImportoPrecetto == null) {
			try {
				ivjImportoPrecetto = new ValutaTextField();
				ivjImportoPrecetto.setName(IMPORTO_PRECETTO);
				ivjImportoPrecetto.setSize(100, 20);
				ivjImportoPrecetto.setDescrizione("Importo del precetto");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImportoPrecetto;
	}

	/**
	 * La label del campo di indice dato; il testo e' la descrizione del campo.
	 */
	private JLabel getLabel(int indice) {
		if (ivjLabel[indice] == null) {
			try {
				ivjLabel[indice] = new javax.swing.JLabel();
				// The name comes from the field, for example LabelImportoPrecetto, so the field is
				// built before its label.
				ivjLabel[indice].setName("Label" + ((JComponent) getCampo(indice)).getName());
				ivjLabel[indice].setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				// Labels are 224 wide and right-aligned. Fields start at x=228, leaving a 4-pixel
				// gap.
				ivjLabel[indice].setSize(224, 14);
				ivjLabel[indice].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel[indice];
	}

	/**
	 * Must equal the number of cases in getCampo and the length of ivjLabel, because every loop
	 * here runs over this count.
	 */
	public int getNumeroCampi() {
		return 7;
	}

	private void handleException(java.lang.Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	private void initialize() {
		try {
			setName("PannelloDatePrecetto");
			// With a null layout, mostraCampo sets positions and setOggetto sets the panel size.
			// Nothing else arranges the components.
			setLayout(null);
			for (int i = 0; i < getNumeroCampi(); i++) {
				add(getLabel(i), getLabel(i).getName());
				add((JComponent) getCampo(i), ((JComponent) getCampo(i)).getName());
			}
			// With an empty code only the precetto date is shown: one row, height 10+28*1 = 38.
			setOggetto("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Mostra il campo di indice dato alla riga successiva, o lo nasconde; un campo nascosto non e'
	 * obbligatorio, perche' il controllo dei campi guarda solo i contenitori visibili.
	 * 
	 * @return la prima riga libera
	 */
	private int mostraCampo(int indice, boolean visibile, boolean obbligatorio, int riga) {
		AbstractTextField campo = (AbstractTextField) getCampo(indice);
		campo.setVisible(visibile);
		// A hidden field is never required, so it cannot block the field checks.
		campo.setObbligatorio(visibile && obbligatorio);
		getLabel(indice).setVisible(visibile);
		// The label text is read after setObbligatorio, so it reflects the field's new required
		// state.
		getLabel(indice).setText(campo.getDescrizione());
		// Required fields get dark red labels, and all others get black labels.
		getLabel(indice).setForeground(campo.isObbligatorio() ? new java.awt.Color(132, 0, 0) : java.awt.Color.black);
		// A hidden field keeps its old location but takes no row, so the next visible field moves
		// up.
		if (!visibile)
			return riga;
		// Each row is 28 pixels high. The label sits 3 pixels below its field to line up the text;
		// at row 2 the label is at y=68 and the field at y=65.
		getLabel(indice).setLocation(0, 12 + 28 * riga);
		campo.setLocation(228, 9 + 28 * riga);
		return riga + 1;
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			JFrame frame = new JFrame();
			PannelloDatePrecetto aPannelloDatePrecetto = new PannelloDatePrecetto();
			// Without an argument, 510002 is used, which shows the largest set of fields.
			aPannelloDatePrecetto.setOggetto(args.length > 0 ? args[0] : "510002");
			frame.setContentPane(aPannelloDatePrecetto);
			frame.setSize(aPannelloDatePrecetto.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// Insets are read after show because the frame has its border sizes only once it is
			// displayed. Adding them keeps the content area as large as the panel.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Dispone i campi che l'oggetto dell'esecuzione richiede: importo e pignoramento per le
	 * espropriazioni (510001 presso il debitore con la data di esecuzione, 510002 presso terzi e
	 * 610001 immobiliare con le date di notifica), il preavviso per i rilasci (511010, 511011),
	 * altrimenti la sola data di notifica del precetto.
	 */
	public void setOggetto(String codice) {
		// The importo and cronologico rows appear only for these three codes.
		boolean pignoramento = codice.equals("510001") || codice.equals("510002") || codice.equals("610001");
		// The precetto date is always on row 0 and always required.
		int riga = mostraCampo(0, true, true, 0);
		riga = mostraCampo(1, pignoramento, true, riga);
		// The cronologico is shown with the pignoramento group but is never required.
		riga = mostraCampo(2, pignoramento, false, riga);
		riga = mostraCampo(3, codice.equals("510001"), true, riga);
		riga = mostraCampo(4, codice.equals("510002") || codice.equals("610001"), true, riga);
		riga = mostraCampo(5, codice.equals("510002"), true, riga);
		riga = mostraCampo(6, codice.equals("511010") || codice.equals("511011"), true, riga);
		// For 510002: rows 0 to 4 hold fields 0, 1, 2, 4 and 5, riga ends at 5, and the height is
		// 10+28*5 = 150. For 511010: fields 0 and 6, height 66.
		setSize(634, 10 + 28 * riga);
	}

	/**
	 * Una property SIEC per ogni campo visibile: le date come digitate, l'importo in formato
	 * internazionale.
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		for (int i = 0; i < getNumeroCampi(); i++) {
			JComponent campo = (JComponent) getCampo(i);
			// Hidden fields are skipped, so only the fields the current code shows produce
			// properties.
			if (campo.isVisible()) {
				String valore = getValoreCampo(i);
				String tipo = "date";
				if (campo == getImportoPrecetto()) {
					// Only the importo is converted and typed float. The cronologico is a string,
					// and every other field keeps the date type with its text as read.
					valore = Utility.ConvertToInternationalFormat(valore);
					tipo = "float";
				} else if (campo == getCronologicoPignoramento())
					tipo = "string";
				// The property name is the lowercased field name, for example importoprecetto.
				parent.appendChild(UtilityXML.createChild(doc, "property", valore, new String[] { "name", "type" },
						new String[] { campo.getName().toLowerCase(), tipo }));
			}
		}
		return parent;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		for (int i = 0; i < getNumeroCampi(); i++) {
			AbstractTextField campo = (AbstractTextField) getCampo(i);
			// As in toXmlCodiceBarre, fields hidden by setOggetto are left out.
			if (campo.isVisible()) {
				String descrizione = campo.getDescrizione();
				if (campo.isObbligatorio())
					descrizione = descrizione.substring(0, descrizione.length() - 2);
				// Each element is named after its field and holds the value from the inherited
				// getValoreCampo.
				parent.appendChild(UtilityXML.createChild(doc, campo.getName(), getValoreCampo(i), "desc", descrizione));
			}
		}
		return parent;
	}
}
