/*
 * Collects the data for a merits judgment that follows a precautionary proceeding: a number
 * (N.R.G.), its year and a provision date, laid out with absolute coordinates. Each input widget
 * and label is built lazily by its getter and configured once, and initialize adds them all before
 * initConnections links each field's "descrizione" property to its red caption label in both
 * directions. The caller reads the widgets by index through getCampo. The XML methods read the
 * entered values by field name and produce the same "DatiRiasProcCaut" element, once plain and
 * once with "desc" attributes.
 */
package torsaNo.view.pannelli;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PannelloDatiGiudizioMerito extends PannelloTorsaNoErrore {
	/**
	 * Field names double as component names, so getValoreCampo(NRG) and the other lookups in the
	 * XML methods depend on these matching the setName calls in the getters.
	 */
	public static final String NRG = "NRG";
	public static final String ANNO_NRG = "AnnoNRG";
	public static final String DATA_PROVVEDIMENTO = "DataProvvedimento";

	private MyTextField ivjAnnoNRG = null;
	private JLabel ivjLabel1 = null;
	private JLabel ivjLabelDataProvvedimento = null;
	private JLabel ivjLabelNRG = null;
	private MyTextField ivjNRG = null;
	private DateTextField ivjDataProvvedimento = null;
	private JLabel ivjLabel2 = null;
	private JLabel ivjLabel3 = null;
	/**
	 * Re-entrancy guards: while one side of a label/field pair is being copied to the other, the
	 * property change this fires must not copy back.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;

	public PannelloDatiGiudizioMerito() {
		initialize();
	}

	/**
	 * Copies the NRG caption text into the field's descrizione; runs when the label's "text"
	 * property changes.
	 */
	private void connPtoP1SetSource() {
		try {
			// When connPtoP1SetTarget sets the label text, the label fires "text" and we land here
			// with the flag already true, so nothing is written back and the listeners do not
			// loop.
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				getNRG().setDescrizione(getLabelNRG().getText());
				ivjConnPtoP1Aligning = false;
			}
		} catch (Throwable ivjExc) {
			// The flag is reset on failure too, otherwise one exception would block this link for
			// good.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Copies the field's descrizione onto the caption label; also called once at the end of
	 * initConnections, which replaces the placeholder text "LabelNRG" with "N. R. G.".
	 */
	private void connPtoP1SetTarget() {
		try {
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				getLabelNRG().setText(getNRG().getDescrizione());
				ivjConnPtoP1Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Same link as connPtoP1SetSource, for the provision date field and its label, using the
	 * second guard flag.
	 */
	private void connPtoP2SetSource() {
		try {
			if (!ivjConnPtoP2Aligning) {
				ivjConnPtoP2Aligning = true;
				getDataProvvedimento().setDescrizione(getLabelDataProvvedimento().getText());
				ivjConnPtoP2Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Counterpart of connPtoP1SetTarget for the date; at start-up the label text
	 * "LabelDataProvvedimento" becomes "Data Provvedimento".
	 */
	private void connPtoP2SetTarget() {
		try {
			if (!ivjConnPtoP2Aligning) {
				ivjConnPtoP2Aligning = true;
				getLabelDataProvvedimento().setText(getDataProvvedimento().getDescrizione());
				ivjConnPtoP2Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Year field: maximum and minimum length are both set to 4, so the document is configured to
	 * require exactly four characters.
	 */
	private MyTextField getAnnoNRG() {
		if (ivjAnnoNRG == null) {
			try {
				NumericDocument ivjLocalDocument1;
				ivjLocalDocument1 = new NumericDocument();
				ivjLocalDocument1.setDefaultValue("");
				ivjLocalDocument1.setNumeroMassimoCaratteri(4);
				ivjLocalDocument1.setNumeroMinimoCaratteri(4);
				ivjAnnoNRG = new MyTextField();
				ivjAnnoNRG.setName(ANNO_NRG);
				ivjAnnoNRG.setDocument(ivjLocalDocument1);
				ivjAnnoNRG.setBounds(270, 40, 46, 20);
				ivjAnnoNRG.setObbligatorio(true);
				ivjAnnoNRG.setHorizontalAlignment(JTextField.RIGHT);
				ivjAnnoNRG.setDescrizione("N. R. G./anno");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAnnoNRG;
	}

	/**
	 * Index order 0 = number, 1 = year, 2 = date, matching the count of 3 from getNumeroCampi; any
	 * other index gives null.
	 */
	public Object getCampo(int indice) {
		switch (indice) {
			case 0 :
				return getNRG();
			case 1 :
				return getAnnoNRG();
			case 2 :
				return getDataProvvedimento();
			default :
				return null;
		}
	}

	/**
	 * The date widget has no document set here; its input rules are whatever DateTextField
	 * provides.
	 */
	private DateTextField getDataProvvedimento() {
		if (ivjDataProvvedimento == null) {
			try {
				ivjDataProvvedimento = new DateTextField();
				ivjDataProvvedimento.setName(DATA_PROVVEDIMENTO);
				ivjDataProvvedimento.setBounds(192, 68, 68, 20);
				ivjDataProvvedimento.setObbligatorio(true);
				ivjDataProvvedimento.setDescrizione("Data Provvedimento");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataProvvedimento;
	}

	private JLabel getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new JLabel();
				ivjLabel1.setName("Label1");
				// The bold "/" sits between the number field (x 192 to 258) and the year field
				// (starting at x 270).
				ivjLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
				ivjLabel1.setText("/");
				ivjLabel1.setBounds(262, 40, 6, 20);
				ivjLabel1.setForeground(java.awt.Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	private JLabel getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new JLabel();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
				ivjLabel2.setText("(numero / anno)");
				ivjLabel2.setBounds(322, 43, 120, 14);
				ivjLabel2.setForeground(java.awt.Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	/**
	 * Footnote at the bottom of the 380-pixel-high panel explaining the asterisk for required
	 * fields.
	 */
	private JLabel getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new JLabel();
				ivjLabel3.setName("Label3");
				ivjLabel3.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
				ivjLabel3.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel3.setBounds(14, 362, 380, 14);
				ivjLabel3.setForeground(java.awt.Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	private JLabel getLabelDataProvvedimento() {
		if (ivjLabelDataProvvedimento == null) {
			try {
				ivjLabelDataProvvedimento = new JLabel();
				ivjLabelDataProvvedimento.setName("LabelDataProvvedimento");
				ivjLabelDataProvvedimento.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelDataProvvedimento.setText("LabelDataProvvedimento");
				ivjLabelDataProvvedimento.setBounds(25, 71, 154, 14);
				ivjLabelDataProvvedimento.setForeground(new Color(132, 0, 0));
				ivjLabelDataProvvedimento.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDataProvvedimento;
	}

	private JLabel getLabelNRG() {
		if (ivjLabelNRG == null) {
			try {
				ivjLabelNRG = new JLabel();
				ivjLabelNRG.setName("LabelNRG");
				ivjLabelNRG.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelNRG.setText("LabelNRG");
				ivjLabelNRG.setBounds(25, 43, 154, 14);
				ivjLabelNRG.setForeground(new Color(132, 0, 0));
				ivjLabelNRG.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelNRG;
	}

	/**
	 * Number field: up to 8 characters, no minimum length, required.
	 */
	private MyTextField getNRG() {
		if (ivjNRG == null) {
			try {
				NumericDocument ivjLocalDocument;
				ivjLocalDocument = new NumericDocument();
				ivjLocalDocument.setDefaultValue("");
				ivjLocalDocument.setNumeroMassimoCaratteri(8);
				ivjNRG = new MyTextField();
				ivjNRG.setName(NRG);
				ivjNRG.setDocument(ivjLocalDocument);
				ivjNRG.setBounds(192, 40, 66, 20);
				ivjNRG.setObbligatorio(true);
				ivjNRG.setHorizontalAlignment(JTextField.RIGHT);
				ivjNRG.setDescrizione("N. R. G.");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNRG;
	}

	public int getNumeroCampi() {
		return 3;
	}

	public String getTitolo() {
		return "DATI GIUDIZIO DI MERITO A SEGUITO DI PROCEDIMENTO CAUTELARE";
	}

	/**
	 * Exceptions from widget construction are only printed to standard output and then ignored, so
	 * a getter can return a partly configured component or null.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Registers four listeners: a field "descrizione" change updates the label text, and a label
	 * "text" change updates the field.
	 */
	private void initConnections() throws Exception {
		getNRG().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione")) {
					connPtoP1SetTarget();
				}
			}

		});

		getLabelNRG().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text")) {
					connPtoP1SetSource();
				}
			}

		});

		getDataProvvedimento().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione")) {
					connPtoP2SetTarget();
				}
			}

		});

		getLabelDataProvvedimento().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text")) {
					connPtoP2SetSource();
				}
			}

		});

		// Both links are pushed once from field to label, so the captions show the descriptions
		// set in getNRG and getDataProvvedimento.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
	}

	/**
	 * With a null layout the setBounds values in each getter set the final positions; the
	 * component name is passed as the add constraint.
	 */
	private void initialize() {
		try {
			setName("DatiGiudizioMerito");
			setLayout(null);
			setSize(678, 380);
			add(getLabelNRG(), getLabelNRG().getName());
			add(getLabelDataProvvedimento(), getLabelDataProvvedimento().getName());
			add(getNRG(), getNRG().getName());
			add(getLabel1(), getLabel1().getName());
			add(getAnnoNRG(), getAnnoNRG().getName());
			add(getLabel2(), getLabel2().getName());
			add(getDataProvvedimento(), getDataProvvedimento().getName());
			add(getLabel3(), getLabel3().getName());
			// Must run after the components exist and are added, because the initial sync changes
			// label text.
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Outside the try, so the empty border is set even if building the panel failed.
		setBorder(BorderFactory.createEmptyBorder());
	}

	public static void main(String[] args) {
		try {
			JFrame frame = new javax.swing.JFrame();
			PannelloDatiGiudizioMerito aPannelloDatiGiudizioMerito;
			aPannelloDatiGiudizioMerito = new PannelloDatiGiudizioMerito();
			frame.setContentPane(aPannelloDatiGiudizioMerito);
			frame.setSize(aPannelloDatiGiudizioMerito.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			// After the frame is shown its insets are known, and growing it by them keeps the
			// content area at the panel's 678x380.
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
	 * The returned element is not appended to parent here. The number and year are joined with
	 * "/", e.g. "123" and "4567" give Numero "123/4567"; an empty year still leaves the slash, as
	 * in "123/".
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiRiasProcCaut");
		String nrg = getValoreCampo(NRG);
		String annoNrg = getValoreCampo(ANNO_NRG);
		dati.appendChild(UtilityXML.createChild(doc, "Numero", nrg + "/" + annoNrg));
		String dataProvvedimento = getValoreCampo(DATA_PROVVEDIMENTO);
		dati.appendChild(UtilityXML.createChild(doc, "DataProvvedimento", dataProvvedimento));
		return dati;
	}

	/**
	 * Same structure as toXmlCodiceBarre, with human-readable "desc" attributes on the container
	 * and on both children.
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiRiasProcCaut", "desc", "Dati giudizio di merito a seguito di procedimento cautelare");
		String nrg = getValoreCampo(NRG);
		String annoNrg = getValoreCampo(ANNO_NRG);
		dati.appendChild(UtilityXML.createChild(doc, "Numero", nrg + "/" + annoNrg, "desc", "N.R.G."));
		String dataProvvedimento = getValoreCampo(DATA_PROVVEDIMENTO);
		dati.appendChild(UtilityXML.createChild(doc, "DataProvvedimento", dataProvvedimento, "desc", "Data Provvedimento"));
		return dati;
	}
}
