/*
 * Shows two date fields, an optional notification date and a mandatory first-hearing date, each
 * with a right-aligned label, placed by absolute coordinates. The constructor runs initialize,
 * which creates every component lazily through its getter, adds it to the panel and then binds
 * each label's text to its field's descrizione in both directions. getCampo and getNumeroCampi
 * expose the two fields by index. The two XML methods read each field's value through
 * getValoreCampo, keyed by the name constants, and append one child element per date to the given
 * parent.
 */
package torsaNo.view.pannelli;

import javax.swing.JFrame;
import javax.swing.JLabel;

import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.DateTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PannelloDateCitazione extends PannelloTorsaNoErrore {
	/**
	 * These constants equal the names given to the fields in getDataNotifica and
	 * getDataPrimaUdienza, and are the keys passed to getValoreCampo in both XML methods.
	 */
	public static final String DATA_NOTIFICA = "DataNotifica";
	public static final String DATA_PRIMA_UDIENZA = "DataPrimaUdienza";
	private JLabel ivjLabelDataNotifica = null;
	private JLabel ivjLabelDataPrimaUdienza = null;
	private DateTextField ivjDataNotifica = null;
	private DateTextField ivjDataPrimaUdienza = null;
	/**
	 * One guard per label/field pair. It stays true while a copy runs in either direction, so the
	 * property change that the copy fires on the other side does not copy the value back.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;

	/**
	 * PannelloDateCitazione constructor comment.
	 */
	public PannelloDateCitazione() {
		super();
		// Must follow super(), because it adds components to this panel and registers listeners.
		initialize();
	}

	/**
	 * connPtoP1SetSource:  (LabelDataNotifica.text --> DataNotifica.descrizione)
	 */
	private void connPtoP1SetSource() {
		/* Set the source from the target */
		try {
			// Example: setting the label text fires "text", which calls this method. The flag goes
			// true and setDescrizione runs; any "descrizione" event it fires reaches
			// connPtoP1SetTarget, which sees the flag and returns.
			if (ivjConnPtoP1Aligning == false) {
				ivjConnPtoP1Aligning = true;
				getDataNotifica().setDescrizione(getLabelDataNotifica().getText());
				ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			// Cleared in the catch as well, so one failed copy does not leave the binding blocked
			// for good.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget:  (LabelDataNotifica.text <-- DataNotifica.descrizione)
	 */
	private void connPtoP1SetTarget() {
		/* Set the target from the source */
		try {
			if (ivjConnPtoP1Aligning == false) {
				ivjConnPtoP1Aligning = true;
				// This copy is how the label ends up showing "Data della notifica" instead of the
				// placeholder text set in getLabelDataNotifica.
				getLabelDataNotifica().setText(getDataNotifica().getDescrizione());
				ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetSource:  (LabelDataPrimaUdienza.text --> DataPrimaUdienza.descrizione)
	 */
	private void connPtoP2SetSource() {
		/* Set the source from the target */
		try {
			if (ivjConnPtoP2Aligning == false) {
				ivjConnPtoP2Aligning = true;
				getDataPrimaUdienza().setDescrizione(getLabelDataPrimaUdienza().getText());
				ivjConnPtoP2Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetTarget:  (LabelDataPrimaUdienza.text <-- DataPrimaUdienza.descrizione)
	 */
	private void connPtoP2SetTarget() {
		/* Set the target from the source */
		try {
			if (ivjConnPtoP2Aligning == false) {
				ivjConnPtoP2Aligning = true;
				getLabelDataPrimaUdienza().setText(getDataPrimaUdienza().getDescrizione());
				ivjConnPtoP2Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}
	/**
	 * Answers an object that is a component of the receiver.
	 * @param indice int
	 * @return java.lang.Object
	 */
	public Object getCampo(int indice) {
		// Index 0 is the notification date and 1 the first-hearing date, matching the count of 2
		// from getNumeroCampi. Any other index gives null.
		switch (indice) {
			case 0 :
				return getDataNotifica();
			case 1 :
				return getDataPrimaUdienza();
			default :
				return null;
		}
	}

	/**
	 * Return the DataNotifica property value.
	 * @return torsaNo.view.beans.DateTextField
	 */
	private DateTextField getDataNotifica() {
		// Created on the first call only; later calls return the same instance. If creation
		// throws, the error is only logged, and the result can be null or only partly configured.
		if (ivjDataNotifica == null) {
			try {
				ivjDataNotifica = new torsaNo.view.beans.DateTextField();
				ivjDataNotifica.setName("DataNotifica");
				ivjDataNotifica.setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
				// The label at x=16 with width 200 ends at 216, leaving a 12-pixel gap before
				// x=228. The 20-high field at y=9 and the 14-high label at y=12 share a centre
				// line at y=19.
				ivjDataNotifica.setBounds(228, 9, 68, 20);
				// Optional here, while getDataPrimaUdienza sets true.
				ivjDataNotifica.setObbligatorio(false);
				ivjDataNotifica.setDescrizione("Data della notifica");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataNotifica;
	}

	/**
	 * Return the DataPrimaUdienza property value.
	 * @return torsaNo.view.beans.DateTextField
	 */
	private DateTextField getDataPrimaUdienza() {
		if (ivjDataPrimaUdienza == null) {
			try {
				ivjDataPrimaUdienza = new torsaNo.view.beans.DateTextField();
				ivjDataPrimaUdienza.setName("DataPrimaUdienza");
				ivjDataPrimaUdienza.setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
				// Second row, 29 pixels below the first; its label at y=41 is centred the same way
				// (38+10 = 41+7 = 48).
				ivjDataPrimaUdienza.setBounds(228, 38, 68, 20);
				ivjDataPrimaUdienza.setObbligatorio(true);
				ivjDataPrimaUdienza.setDescrizione("Data prima udienza di Comp.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataPrimaUdienza;
	}

	/**
	 * Return the LabelDataNotifica property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelDataNotifica() {
		if (ivjLabelDataNotifica == null) {
			try {
				ivjLabelDataNotifica = new javax.swing.JLabel();
				ivjLabelDataNotifica.setName("LabelDataNotifica");
				ivjLabelDataNotifica.setText("LabelDataNotifica");
				ivjLabelDataNotifica.setMaximumSize(new java.awt.Dimension(110, 14));
				// Black, whereas the mandatory first-hearing label uses dark red (132,0,0), the
				// same colour PannelloDateRicorso gives its mandatory field's label.
				ivjLabelDataNotifica.setForeground(new java.awt.Color(0, 0, 0));
				ivjLabelDataNotifica.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelDataNotifica.setBounds(16, 12, 200, 14);
				ivjLabelDataNotifica.setMinimumSize(new java.awt.Dimension(110, 14));
				// Right-aligned, so the label ends just before the field at
				// x=228.
				ivjLabelDataNotifica.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDataNotifica;
	}

	/**
	 * Return the LabelDataPrimaUdienza property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelDataPrimaUdienza() {
		if (ivjLabelDataPrimaUdienza == null) {
			try {
				ivjLabelDataPrimaUdienza = new javax.swing.JLabel();
				ivjLabelDataPrimaUdienza.setName("LabelDataPrimaUdienza");
				ivjLabelDataPrimaUdienza.setText("LabelDataPrimaUdienza");
				// With the null layout set in initialize, setBounds fixes the actual size; minimum
				// and maximum sizes only matter to a layout manager.
				ivjLabelDataPrimaUdienza.setMaximumSize(new java.awt.Dimension(171, 14));
				ivjLabelDataPrimaUdienza.setForeground(new java.awt.Color(132, 0, 0));
				ivjLabelDataPrimaUdienza.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelDataPrimaUdienza.setBounds(16, 41, 200, 14);
				ivjLabelDataPrimaUdienza.setMinimumSize(new java.awt.Dimension(171, 14));
				ivjLabelDataPrimaUdienza.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDataPrimaUdienza;
	}
	/**
	 * Answers an integer indicating the number of elements in the to be controllato list.
	 * @return int
	 */
	public int getNumeroCampi() {
		// Must stay in step with the cases handled by getCampo.
		return 2;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		// Logs to standard output and swallows the error, so the caller goes on with its next
		// step.
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// Each pair gets one listener on each side: a field's "descrizione" change updates the
		// label, and a label's "text" change updates the field.
		getDataNotifica().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP1SetTarget();
			}
		});
		getLabelDataNotifica().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP1SetSource();
			}
		});
		getDataPrimaUdienza().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP2SetTarget();
			}
		});
		getLabelDataPrimaUdienza().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP2SetSource();
			}
		});
		// Runs after the listeners exist. It overwrites the placeholder label texts with the
		// fields' descriptions. The resulting "text" event calls back into connPtoP1SetSource,
		// which the guard flag blocks.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Components are added before initConnections. An exception at any step skips the
		// remaining steps and is only logged, which can leave the panel partly built.
		try {
			setName("PannelloDateCitazione");
			// Etched border, unlike the two other panels, which set none.
			setBorder(new javax.swing.border.EtchedBorder());
			setLayout(null);
			// 634x68 holds both rows: the second field spans y=38 to 58.
			setSize(634, 68);
			// The component name is passed as the constraint; the null layout does not use it.
			add(getLabelDataNotifica(), getLabelDataNotifica().getName());
			add(getDataNotifica(), getDataNotifica().getName());
			add(getLabelDataPrimaUdienza(), getLabelDataPrimaUdienza().getName());
			add(getDataPrimaUdienza(), getDataPrimaUdienza().getName());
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
			PannelloDateCitazione aPannelloDateCitazione;
			aPannelloDateCitazione = new PannelloDateCitazione();
			frame.setContentPane(aPannelloDateCitazione);
			frame.setSize(aPannelloDateCitazione.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// Insets are only known once the frame is displayed, so the frame is shown first and
			// then enlarged by the insets. This leaves the content area at the panel's 634x68.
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
	 * Returns al contributo xml al Codice a barre
	 * @param parent org.w3c.dom.Element
	 * @param doc org.w3c.dom.Document
	 * @return org.w3c.dom.Element
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		/*** Inizio Prima Udienza di Comp.**/
		String dataPrimaUdienza = getValoreCampo(DATA_PRIMA_UDIENZA);
		// DataUdienza is written before DataDiNotifica. toXmlDatiInseriti keeps the same order but
		// also passes a "desc" name and a readable description to each createChild call.
		parent.appendChild(UtilityXML.createChild(doc, "DataUdienza", dataPrimaUdienza));
		/*** Inizio Data di notifica**/
		String dataNotifica = getValoreCampo(DATA_NOTIFICA);
		parent.appendChild(UtilityXML.createChild(doc, "DataDiNotifica", dataNotifica));
		// Returns the same parent element it received, with the two children appended.
		return parent;
	}
	/**
	 * Returns al contributo xml alla stringa Xml dei Dati Inseriti
	 * @param doc org.w3c.dom.Document
	 * @param parent org.w3c.dom.Element
	 * @return org.w3c.dom.Element
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		/*** Inizio Prima udienza di Comp.**/
		String dataPrimaUdienza = getValoreCampo(DATA_PRIMA_UDIENZA);
		parent.appendChild(UtilityXML.createChild(doc, "DataUdienza", dataPrimaUdienza, "desc", "Data prima udienza di comparizione"));
		/*** Inizio Data di notifica**/
		String dataNotifica = getValoreCampo(DATA_NOTIFICA);
		parent.appendChild(UtilityXML.createChild(doc, "DataDiNotifica", dataNotifica, "desc", "Data della notifica"));
		return parent;
	}
}
