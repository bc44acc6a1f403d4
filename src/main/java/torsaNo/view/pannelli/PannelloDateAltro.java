package torsaNo.view.pannelli;

import javax.swing.JFrame;
import javax.swing.JLabel;

import torsaNo.view.beans.DateTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PannelloDateAltro extends PannelloTorsaNoErrore {
	public static final String DATA_ALTRO = "DataAltro";
	private JLabel ivjLabelDataAltro = null;
	private DateTextField ivjDataAltro = null;
	private boolean ivjConnPtoP1Aligning = false;

	/**
	 * PannelloDateAltro constructor comment.
	 */
	public PannelloDateAltro() {
		super();
		initialize();
	}

	/**
	 * connPtoP1SetSource:  (LabelDataAltro.text --> DataAltro.descrizione)
	 */
	private void connPtoP1SetSource() {
		/* Set the source from the target */
		try {
			// The aligning flag stops the label and the field from updating each other in a loop,
			// since each setter fires a property change that calls the opposite method.
			if (ivjConnPtoP1Aligning == false) {
				ivjConnPtoP1Aligning = true;
				getDataAltro().setDescrizione(getLabelDataAltro().getText());
				ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			// The flag is reset here as well, so one failed update does not block every later sync
			// in either direction.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget:  (LabelDataAltro.text <-- DataAltro.descrizione)
	 */
	private void connPtoP1SetTarget() {
		/* Set the target from the source */
		try {
			// When the flag is already set, the call comes from the change made by
			// connPtoP1SetSource, and the label already holds this text.
			if (ivjConnPtoP1Aligning == false) {
				ivjConnPtoP1Aligning = true;
				getLabelDataAltro().setText(getDataAltro().getDescrizione());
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
		// The index is ignored, so every index returns the same date field.
		return getDataAltro();
	}

	/**
	 * Return the DataAltro property value.
	 * @return torsaNo.view.beans.DateTextField
	 */
	private DateTextField getDataAltro() {
		if (ivjDataAltro == null) {
			try {
				// The field is created only on first access and then reused. If construction
				// throws, the error is only logged and this getter returns null.
				ivjDataAltro = new torsaNo.view.beans.DateTextField();
				ivjDataAltro.setName("DataAltro");
				ivjDataAltro.setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
				ivjDataAltro.setBounds(228, 24, 68, 20);
				// The starting description "Data" is the value copied into the label when the two
				// are synced.
				ivjDataAltro.setDescrizione("Data");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataAltro;
	}

	/**
	 * Return the LabelDataAltro property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelDataAltro() {
		if (ivjLabelDataAltro == null) {
			try {
				ivjLabelDataAltro = new javax.swing.JLabel();
				ivjLabelDataAltro.setName("LabelDataAltro");
				// This text is a placeholder. Once the connection is synced, the label shows the
				// field's description instead.
				ivjLabelDataAltro.setText("LabelDataAltro");
				ivjLabelDataAltro.setMaximumSize(new java.awt.Dimension(110, 14));
				ivjLabelDataAltro.setForeground(java.awt.Color.black);
				ivjLabelDataAltro.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelDataAltro.setBounds(16, 27, 200, 14);
				ivjLabelDataAltro.setMinimumSize(new java.awt.Dimension(110, 14));
				// Right-aligned, so the label text lines up against the date
				// field placed to its right.
				ivjLabelDataAltro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDataAltro;
	}
	/**
	 * Answers an integer indicating the number of elements in the to be controllato list.
	 * @return int
	 */
	public int getNumeroCampi() {
		// Callers are told there are zero fields, even though getCampo still returns the date
		// field for any index.
		return 0;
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
		getDataAltro().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP1SetTarget();
			}
		});
		getLabelDataAltro().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP1SetSource();
			}
		});
		// This first sync runs after both listeners are registered, so the label starts out
		// showing the field's description.
		connPtoP1SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("PannelloDateAltro");
			setBorder(null);
			// With a null layout, the fixed setBounds values in the getters decide where each
			// child is placed.
			setLayout(null);
			setSize(634, 68);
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
			PannelloDateAltro aPannelloDateAltro;
			aPannelloDateAltro = new PannelloDateAltro();
			frame.setContentPane(aPannelloDateAltro);
			frame.setSize(aPannelloDateAltro.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// The frame is shown first because its insets are known only after that. The size is
			// then grown so the panel keeps its full area inside the borders.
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
		// This panel adds no elements to the barcode XML. The parent is returned unchanged.
		return parent;
	}
	/**
	 * Returns al contributo xml alla stringa Xml dei Dati Inseriti
	 * @param parent org.w3c.dom.Element
	 * @param doc org.w3c.dom.Document
	 * @return org.w3c.dom.Element
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		// This panel adds no elements to the entered-data XML. The parent is returned unchanged.
		return parent;
	}
}
