package torsaNo.view.pannelli;

import javax.swing.JFrame;
import javax.swing.JLabel;

import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.DateTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PannelloDateRicorso extends PannelloTorsaNoErrore {
	public static final String DATA_RICORSO = "DataRicorso";
	private JLabel ivjLabelDataRicorso = null;
	private DateTextField ivjDataRicorso = null;
	/**
	 * This flag blocks the label and field from updating each other in an endless loop through
	 * their property change listeners.
	 */
	private boolean ivjConnPtoP1Aligning = false;

	/**
	 * PannelloDateRicorso constructor comment.
	 */
	public PannelloDateRicorso() {
		super();
		initialize();
	}

	/**
	 * connPtoP1SetSource:  (LabelDataRicorso.text --> DataRicorso.descrizione)
	 */
	private void connPtoP1SetSource() {
		/* Set the source from the target */
		try {
			// Setting the description fires "descrizione", and that event would call
			// connPtoP1SetTarget. The flag turns that nested call into a no-op.
			if (ivjConnPtoP1Aligning == false) {
				ivjConnPtoP1Aligning = true;
				getDataRicorso().setDescrizione(getLabelDataRicorso().getText());
				ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			// The flag is reset on failure, so the pair can still sync afterwards.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget:  (LabelDataRicorso.text <-- DataRicorso.descrizione)
	 */
	private void connPtoP1SetTarget() {
		/* Set the target from the source */
		try {
			// This returns without change while connPtoP1SetSource is already copying the text.
			if (ivjConnPtoP1Aligning == false) {
				ivjConnPtoP1Aligning = true;
				getLabelDataRicorso().setText(getDataRicorso().getDescrizione());
				ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}
	/**
	 * Answers an object that is a component of the receiver.
	 * @param indice int
	 * @return java.lang.Object
	 */
	public Object getCampo(int indice) {
		// The index is ignored, because this panel has only one field, as getNumeroCampi reports.
		return getDataRicorso();
	}

	/**
	 * Return the DataRicorso property value.
	 * @return torsaNo.view.beans.DateTextField
	 */
	private DateTextField getDataRicorso() {
		if (ivjDataRicorso == null) {
			try {
				ivjDataRicorso = new torsaNo.view.beans.DateTextField();
				ivjDataRicorso.setName("DataRicorso");
				ivjDataRicorso.setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
				ivjDataRicorso.setBounds(228, 9, 68, 20);
				// The appeal date is required. Its label uses the same dark red colour as the
				// other required dates.
				ivjDataRicorso.setObbligatorio(true);
				ivjDataRicorso.setDescrizione("Data del ricorso");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataRicorso;
	}

	/**
	 * Return the LabelDataRicorso property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelDataRicorso() {
		if (ivjLabelDataRicorso == null) {
			try {
				ivjLabelDataRicorso = new javax.swing.JLabel();
				ivjLabelDataRicorso.setName("LabelDataRicorso");
				ivjLabelDataRicorso.setText("LabelDataRicorso");
				ivjLabelDataRicorso.setMaximumSize(new java.awt.Dimension(110, 14));
				ivjLabelDataRicorso.setForeground(new java.awt.Color(132, 0, 0));
				ivjLabelDataRicorso.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelDataRicorso.setBounds(16, 12, 200, 14);
				ivjLabelDataRicorso.setMinimumSize(new java.awt.Dimension(110, 14));
				// Right alignment lines the label up against the field
				// at x=228.
				ivjLabelDataRicorso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDataRicorso;
	}
	/**
	 * Answers an integer indicating the number of elements in the to be controllato list.
	 * @return int
	 */
	public int getNumeroCampi() {
		return 1;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		getDataRicorso().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP1SetTarget();
			}
		});
		getLabelDataRicorso().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP1SetSource();
			}
		});
		// The first sync replaces the placeholder "LabelDataRicorso" with "Data del ricorso".
		connPtoP1SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("PannelloDateRicorso");
			setBorder(null);
			setLayout(null);
			// The height is 38 instead of 68, because this panel holds only one row.
			setSize(634, 38);
			add(getLabelDataRicorso(), getLabelDataRicorso().getName());
			add(getDataRicorso(), getDataRicorso().getName());
			// This runs after the adds, so the first sync puts the field's description into the
			// label that is already placed.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			JFrame frame = new JFrame();
			PannelloDateRicorso aPannelloDateRicorso;
			aPannelloDateRicorso = new PannelloDateRicorso();
			frame.setContentPane(aPannelloDateRicorso);
			frame.setSize(aPannelloDateRicorso.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// The size is grown by the insets known after show(), so the panel content keeps its
			// full 634x38.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Returns al contributo xml al Codice a barre
	 * @param parent org.w3c.dom.Element
	 * @param doc org.w3c.dom.Document
	 * @return org.w3c.dom.Element
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		/*** Inizio Data del ricorso**/
		String dataRicorso = getValoreCampo(DATA_RICORSO);
		// The barcode XML receives only the element name and value, with no "desc" attribute.
		parent.appendChild(UtilityXML.createChild(doc, "DataRicorso", dataRicorso));
		return parent;
	}
	/**
	 * Returns al contributo xml alla stringa Xml dei Dati Inseriti
	 * @param doc org.w3c.dom.Document
	 * @param parent org.w3c.dom.Element
	 * @return org.w3c.dom.Element
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		/*** Inizio Data del ricorso**/
		String dataRicorso = getValoreCampo(DATA_RICORSO);
		// This uses the same element name as the barcode XML, plus a "desc" attribute for the
		// entered-data view.
		parent.appendChild(UtilityXML.createChild(doc, "DataRicorso", dataRicorso, "desc", "Data del ricorso"));
		return parent;
	}
}
