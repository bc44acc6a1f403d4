/*
 * Lays out two number/year rows and a third field that each subclass supplies, all at fixed
 * positions. The constructor stores the subclass's name arrays and only then builds the layout,
 * because the fields and labels are made from those arrays. Fields and labels are created lazily
 * on first access and kept in the ivj fields. Each red label listens to its field so that it
 * always shows that field's description. On export, getValori joins each row into "numero/anno"
 * and adds the third value; both XML methods write these under the element names from elementi.
 */
package torsaNo.view.pannelli;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base dei dati del grado che chiedono due numeri nella forma numero/anno e un terzo campo proprio:
 * l'appello (PannelloDatiAppello) e l'opposizione a decreto ingiuntivo
 * (PannelloDatiOpposizioneDecretoIngiuntivo). Ogni etichetta riporta la descrizione del suo campo,
 * come in PannelloDatiGiudizioMerito.
 */
public abstract class PannelloDatiNumeroAnno extends PannelloTorsaNoErrore {
	// nomi dei campi nell'ordine di getCampo: numero e anno della prima riga, della seconda, il terzo
	private String[] nomi;
	// descrizioni dei numeri delle due righe; quella dell'anno vi aggiunge "/anno"
	private String[] descrizioni;
	// l'elemento dei dati nella nota e i suoi tre figli, con le descrizioni del riepilogo
	private String[] elementi;
	/**
	 * These are parallel to elementi: index 0 is the "desc" of the parent element and 1 to 3 are
	 * the descs of its children. toXmlDatiInseriti reads both arrays at the same index, so both
	 * need four entries.
	 */
	private String[] descrizioniElementi;

	/**
	 * Created together on the first getCampi call, in the index order described for nomi.
	 */
	private JComponent[] ivjCampi = null;
	private JLabel[] ivjLabelCampi = null;
	private JLabel ivjLabel1 = null;
	private JLabel ivjLabel2 = null;
	private JLabel ivjLabel3 = null;
	private JLabel ivjLabel4 = null;
	private JLabel ivjLabel5 = null;

	protected PannelloDatiNumeroAnno(String nome, String[] nomi, String[] descrizioni, String[] elementi, String[] descrizioniElementi) {
		super();
		this.nomi = nomi;
		this.descrizioni = descrizioni;
		this.elementi = elementi;
		this.descrizioniElementi = descrizioniElementi;
		// initialize reads the arrays, so they must be assigned first. It also calls the
		// subclass's creaTerzoCampo before the subclass constructor has run, so that override
		// cannot rely on the subclass's own instance fields.
		initialize(nome);
	}

	/**
	 * Il terzo campo, obbligatorio, con nome, posizione e descrizione.
	 */
	protected abstract JComponent creaTerzoCampo(String nome);

	/**
	 * Il valore del terzo campo nella nota.
	 */
	protected String getValoreTerzoCampo() {
		// This reads field 4 as a plain value. PannelloDatiAppello overrides it because its third
		// field is a selection panel whose value is read by key.
		return getValoreCampo(4);
	}

	private JComponent[] getCampi() {
		if (ivjCampi == null) {
			try {
				// Rows sit at y 40 and 68, and the third field places itself. The year reuses the
				// number's description with a suffix: for example, "Sentenza appellata" becomes
				// "Sentenza appellata/anno".
				ivjCampi = new JComponent[] { creaNumero(nomi[0], 40, descrizioni[0]), creaAnno(nomi[1], 40, descrizioni[0] + "/anno"),
						creaNumero(nomi[2], 68, descrizioni[1]), creaAnno(nomi[3], 68, descrizioni[1] + "/anno"), creaTerzoCampo(nomi[4]) };
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCampi;
	}

	public Object getCampo(int indice) {
		// An index outside 0..nomi.length-1 gives null instead of an array exception. Both
		// subclasses pass five names, so the valid indices are 0 to 4.
		return (indice >= 0 && indice < nomi.length) ? getCampi()[indice] : null;
	}

	public int getNumeroCampi() {
		return nomi.length;
	}

	/**
	 * Numero: solo cifre, al massimo 8, come l'N.R.G. del giudizio di merito.
	 */
	private MyTextField creaNumero(String nome, int y, String descrizione) {
		NumericDocument documento = new NumericDocument();
		documento.setDefaultValue("");
		// The eight-character cap comes from setNumeroMassimoCaratteri, and the document starts
		// empty.
		documento.setNumeroMassimoCaratteri(8);
		MyTextField campo = new MyTextField();
		campo.setName(nome);
		campo.setDocument(documento);
		campo.setBounds(192, y, 66, 20);
		campo.setObbligatorio(true);
		campo.setHorizontalAlignment(JTextField.RIGHT);
		campo.setDescrizione(descrizione);
		return campo;
	}

	/**
	 * Anno: esattamente quattro cifre.
	 */
	private MyTextField creaAnno(String nome, int y, String descrizione) {
		NumericDocument documento = new NumericDocument();
		documento.setDefaultValue("");
		documento.setNumeroMassimoCaratteri(4);
		// Setting the minimum and maximum to the same value requires exactly four digits.
		documento.setNumeroMinimoCaratteri(4);
		MyTextField campo = new MyTextField();
		campo.setName(nome);
		campo.setDocument(documento);
		// The number spans x 192 to 258, the slash 262 to 268 and the year starts at 270, so the
		// row reads number / year.
		campo.setBounds(270, y, 46, 20);
		campo.setObbligatorio(true);
		campo.setHorizontalAlignment(JTextField.RIGHT);
		campo.setDescrizione(descrizione);
		return campo;
	}

	private JLabel creaLabel(String nome, int y) {
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
		label.setText(nome);
		// A label 14 high on a 20-high field is offset by (20 - 14) / 2 = 3, which is why the rows
		// use y 43 and 71 against fields at 40 and 68.
		label.setBounds(25, y, 154, 14);
		label.setForeground(new Color(132, 0, 0));
		label.setHorizontalAlignment(JLabel.RIGHT);
		return label;
	}

	/**
	 * Le etichette dei numeri delle due righe e del terzo campo, centrata sull'altezza di questo.
	 */
	private JLabel[] getLabelCampi() {
		if (ivjLabelCampi == null) {
			try {
				// This forces the fields to be built first, because the third label's position
				// depends on the third field's bounds.
				JComponent terzo = getCampi()[4];
				// The third label's y comes from the same centering rule. For the appello field (y
				// 96, height 35) this gives 96 + 10 = 106; for the 20-high date field it gives 99.
				ivjLabelCampi = new JLabel[] { creaLabel("Label" + nomi[0], 43), creaLabel("Label" + nomi[2], 71),
						creaLabel("Label" + nomi[4], terzo.getY() + (terzo.getHeight() - 14) / 2) };
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelCampi;
	}

	/**
	 * La "/" tra numero e anno.
	 */
	private JLabel creaBarra(String nome, int y) {
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
		label.setText("/");
		label.setBounds(262, y, 6, 20);
		label.setForeground(java.awt.Color.black);
		return label;
	}

	private JLabel creaNumeroAnno(String nome, int y) {
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
		label.setText("(numero / anno)");
		label.setBounds(322, y, 120, 14);
		label.setForeground(java.awt.Color.black);
		return label;
	}

	private JLabel getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = creaBarra("Label1", 40);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	private JLabel getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = creaNumeroAnno("Label2", 43);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	private JLabel getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = creaBarra("Label3", 68);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	private JLabel getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = creaNumeroAnno("Label4", 71);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}

	private JLabel getLabel5() {
		if (ivjLabel5 == null) {
			try {
				ivjLabel5 = new JLabel();
				ivjLabel5.setName("Label5");
				ivjLabel5.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
				ivjLabel5.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel5.setBounds(14, 362, 380, 14);
				ivjLabel5.setForeground(java.awt.Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel5;
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * L'etichetta segue la descrizione del campo.
	 */
	private void connEtoM(final JLabel label, final JComponent campo) {
		campo.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					label.setText(((TorsaNoBean) campo).getDescrizione());
			}
		});
		// Setting the text at once means the label shows the current description without waiting
		// for a change event.
		label.setText(((TorsaNoBean) campo).getDescrizione());
	}

	private void initialize(String nome) {
		try {
			setName(nome);
			setLayout(null);
			setSize(678, 380);
			// With a null layout, the bounds set when each component was created fix its position;
			// the second argument only names the component.
			add(getLabelCampi()[0], getLabelCampi()[0].getName());
			add(getCampi()[0], getCampi()[0].getName());
			add(getLabel1(), getLabel1().getName());
			add(getCampi()[1], getCampi()[1].getName());
			add(getLabel2(), getLabel2().getName());
			add(getLabelCampi()[1], getLabelCampi()[1].getName());
			add(getCampi()[2], getCampi()[2].getName());
			add(getLabel3(), getLabel3().getName());
			add(getCampi()[3], getCampi()[3].getName());
			add(getLabel4(), getLabel4().getName());
			add(getLabelCampi()[2], getLabelCampi()[2].getName());
			add(getCampi()[4], getCampi()[4].getName());
			add(getLabel5(), getLabel5().getName());
			// Only the two number fields and the third field have labels, so label 1 pairs with
			// field 2. The year fields show no description of their own.
			connEtoM(getLabelCampi()[0], getCampi()[0]);
			connEtoM(getLabelCampi()[1], getCampi()[2]);
			connEtoM(getLabelCampi()[2], getCampi()[4]);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// This sits outside the try, so the border is still set if building the layout threw.
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * I valori dei tre figli: i numeri nella forma "numero/anno", es. "123/2004", e il terzo campo.
	 */
	private String[] getValori() {
		// Fields "123" and "2004" give "123/2004"; two empty fields give just "/".
		return new String[] { getValoreCampo(0) + "/" + getValoreCampo(1), getValoreCampo(2) + "/" + getValoreCampo(3), getValoreTerzoCampo() };
	}

	public Element toXmlCodiceBarre(Element parent, Document doc) {
		// The element is built and returned unattached, and the caller places it in the document.
		Element dati = UtilityXML.createChild(doc, elementi[0]);
		String[] valori = getValori();
		for (int i = 0; i < valori.length; i++)
			dati.appendChild(UtilityXML.createChild(doc, elementi[i + 1], valori[i]));
		return dati;
	}

	/**
	 * Stesso contenuto di toXmlCodiceBarre, con gli attributi "desc" per il riepilogo.
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, elementi[0], "desc", descrizioniElementi[0]);
		String[] valori = getValori();
		for (int i = 0; i < valori.length; i++)
			dati.appendChild(UtilityXML.createChild(doc, elementi[i + 1], valori[i], "desc", descrizioniElementi[i + 1]));
		return dati;
	}
}
