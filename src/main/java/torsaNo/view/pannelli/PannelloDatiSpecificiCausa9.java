/*
 * Collects the general-register number of the order being modified, split into a number field and
 * a year field, plus the order's date. The base constructor calls creaCampi and then posiziona for
 * each index before this constructor body runs. The static X, Y and LARGHEZZE arrays are already
 * set by then. Number and year share one row. toHTML and both XML exports replace the base
 * per-field loops so that number and year become a single "numero/anno" value.
 */
package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Scheda 9 dei dati specifici della causa: modifica delle condizioni della separazione o del
 * divorzio (oggetto 400220). Chiede il numero di ruolo e la data del provvedimento da modificare.
 */
public class PannelloDatiSpecificiCausa9 extends PannelloDatiSpecificiCausaCampi {
	public static final String NUMERO_NRG = "NumeroNRG";
	public static final String ANNO_NRG = "AnnoNRG";
	public static final String DATA_PROVVEDIMENTO = "DataProvvedimento";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { NUMERO_NRG, ANNO_NRG, DATA_PROVVEDIMENTO };
	/**
	 * For index 1 this text reaches only the field's description, because posiziona overwrites the
	 * label built from it with "/".
	 */
	private static final String[] DESCRIZIONI = { "N. R. G.", "N. R. G./anno", "Data del provvedimento" };
	/**
	 * The number field at x 210 with width 66 ends at 276. The slash sits at 280 to 286. The year
	 * field starts at 288 and ends at 334.
	 */
	private static final int[] LARGHEZZE = { 66, 46, 80 };
	// l'anno sta sulla riga del numero, dopo la "/"
	private static final int[] X = { 210, 288, 210 };
	/**
	 * The date row at 68 is 40 + 28, the same spacing the base class uses between rows.
	 */
	private static final int[] Y = { 40, 40, 68 };

	public PannelloDatiSpecificiCausa9() {
		super("PannelloDatiSpecificiCausa9", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviModificaCondizioni", "Provvedimento da modificare");
		// Added after super(), once the fields are already placed; x 340 puts the hint just right
		// of the year field, which ends at 334.
		JLabel numeroAnno = new JLabel("(numero / anno)");
		numeroAnno.setName("LabelNumeroAnno");
		numeroAnno.setFont(new Font("dialog", Font.PLAIN, 12));
		numeroAnno.setForeground(Color.black);
		numeroAnno.setBounds(340, 43, 120, 14);
		add(numeroAnno, numeroAnno.getName());
	}

	protected JComponent[] creaCampi() {
		// numero di al piu' 8 cifre e anno di 4, come l'N.R.G. della scheda 0
		NumericDocument documentoNumero = new NumericDocument();
		documentoNumero.setDefaultValue("");
		documentoNumero.setNumeroMassimoCaratteri(8);
		MyTextField numeroNRG = new MyTextField();
		numeroNRG.setDocument(documentoNumero);
		numeroNRG.setHorizontalAlignment(SwingConstants.RIGHT);
		numeroNRG.setObbligatorio(true);
		numeroNRG.setDescrizione(DESCRIZIONI[0]);
		NumericDocument documentoAnno = new NumericDocument();
		documentoAnno.setDefaultValue("");
		documentoAnno.setNumeroMassimoCaratteri(4);
		// Only the year gets a minimum length, so it must have exactly 4 digits; the number has
		// just an upper limit of 8.
		documentoAnno.setNumeroMinimoCaratteri(4);
		MyTextField annoNRG = new MyTextField();
		annoNRG.setDocument(documentoAnno);
		annoNRG.setHorizontalAlignment(SwingConstants.RIGHT);
		annoNRG.setObbligatorio(true);
		annoNRG.setDescrizione(DESCRIZIONI[1]);
		DateTextField dataProvvedimento = new DateTextField();
		dataProvvedimento.setObbligatorio(true);
		dataProvvedimento.setDescrizione(DESCRIZIONI[2]);
		return new JComponent[] { numeroNRG, annoNRG, dataProvvedimento };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (MODIFICA CONDIZIONI DI SEPARAZIONE O DIVORZIO)";
	}

	/**
	 * L'anno ha al posto dell'etichetta la "/" dopo il numero.
	 */
	protected JPanel posiziona(int indice, JLabel label, JComponent campo) {
		// The label the base built for the year is reused as the separator, and the base still
		// adds it to the panel.
		if (indice == 1) {
			label.setText("/");
			label.setFont(new Font("Arial", Font.BOLD, 14));
			label.setForeground(Color.black);
			// Same y and height as the field (20), instead of the base's y + 3 with height 14, so
			// the slash lines up with the field row.
			label.setBounds(280, Y[indice], 6, 20);
		} else
			label.setBounds(10, Y[indice] + 3, 190, 14);
		campo.setBounds(X[indice], Y[indice], LARGHEZZE[indice], 20);
		// All three fields sit directly on this panel, so no sub-panel is returned.
		return this;
	}

	/**
	 * Righe della tabella che PannelloDatiSpecificiCausa.toHTML racchiude; l'N.R.G. come
	 * "numero/anno".
	 */
	public String toHTML() {
		StringBuffer sb = new StringBuffer();
		// getValore gives "" for an unfilled field, so an empty number and year print as "/".
		sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>N. R. G.</b>&nbsp;").append(getValore(0)).append("/").append(getValore(1)).append("</FONT></td></tr>");
		sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DATA DEL PROVVEDIMENTO</b>&nbsp;").append(getValore(2)).append("</FONT></td></tr>");
		return sb.toString();
	}

	public Element toXmlCodiceBarre(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviModificaCondizioni");
		// A single "Numero" child replaces the separate NUMERO_NRG and ANNO_NRG elements; for
		// example, number 57 with an empty year gives "57/".
		dati.appendChild(UtilityXML.createChild(doc, "Numero", getValore(0) + "/" + getValore(1)));
		dati.appendChild(UtilityXML.createChild(doc, DATA_PROVVEDIMENTO, getValore(2)));
		return dati;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		// Like toXmlCodiceBarre but with "desc" attributes; the new element is returned without
		// being appended to parent.
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviModificaCondizioni", "desc", "Provvedimento da modificare");
		dati.appendChild(UtilityXML.createChild(doc, "Numero", getValore(0) + "/" + getValore(1), "desc", "N.R.G."));
		dati.appendChild(UtilityXML.createChild(doc, DATA_PROVVEDIMENTO, getValore(2), "desc", DESCRIZIONI[2]));
		return dati;
	}
}
