package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Scheda 9 dei dati specifici della causa: modifica delle condizioni della separazione o del
 * divorzio (oggetto 400220). Chiede il numero di ruolo e la data del provvedimento da modificare.
 */
public class PannelloDatiSpecificiCausa9 extends PannelloTorsaNoErrore {
	public static final String NUMERO_NRG = "NumeroNRG";
	public static final String ANNO_NRG = "AnnoNRG";
	public static final String DATA_PROVVEDIMENTO = "DataProvvedimento";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { NUMERO_NRG, ANNO_NRG, DATA_PROVVEDIMENTO };
	private static final String[] DESCRIZIONI = { "N. R. G.", "N. R. G./anno", "Data del provvedimento" };
	private static final int[] LARGHEZZE = { 66, 46, 80 };
	// l'anno sta sulla riga del numero, dopo la "/"
	private static final int[] X = { 210, 288, 210 };
	private static final int[] Y = { 40, 40, 68 };

	private JComponent[] ivjCampi = null;

	public PannelloDatiSpecificiCausa9() {
		super();
		initialize();
	}

	private JComponent[] getCampi() {
		if (ivjCampi == null) {
			try {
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
				documentoAnno.setNumeroMinimoCaratteri(4);
				MyTextField annoNRG = new MyTextField();
				annoNRG.setDocument(documentoAnno);
				annoNRG.setHorizontalAlignment(SwingConstants.RIGHT);
				annoNRG.setObbligatorio(true);
				annoNRG.setDescrizione(DESCRIZIONI[1]);
				DateTextField dataProvvedimento = new DateTextField();
				dataProvvedimento.setObbligatorio(true);
				dataProvvedimento.setDescrizione(DESCRIZIONI[2]);
				ivjCampi = new JComponent[] { numeroNRG, annoNRG, dataProvvedimento };
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCampi;
	}

	public Object getCampo(int indice) {
		return (indice >= 0 && indice < NOMI.length) ? getCampi()[indice] : null;
	}

	public int getNumeroCampi() {
		return NOMI.length;
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (MODIFICA CONDIZIONI DI SEPARAZIONE O DIVORZIO)";
	}

	/**
	 * Un campo non valorizzato (la data con la sola maschera) vale "".
	 */
	private String getValore(int indice) {
		return ((TorsaNoBean) getCampi()[indice]).isValorizzato() ? getValoreCampo(indice) : "";
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * L'etichetta riporta la descrizione del campo (con l'asterisco e in rosso scuro se
	 * obbligatorio); l'anno ha al suo posto la "/" dopo il numero.
	 */
	private void initialize() {
		try {
			setName("PannelloDatiSpecificiCausa9");
			setLayout(null);
			setSize(678, 380);
			for (int i = 0; i < NOMI.length; i++) {
				TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
				JLabel label = new JLabel(i == 1 ? "/" : campo.getDescrizione());
				label.setName("Label" + NOMI[i]);
				label.setFont(i == 1 ? new Font("Arial", Font.BOLD, 14) : new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				label.setForeground(campo.isObbligatorio() && i != 1 ? new Color(132, 0, 0) : Color.black);
				label.setHorizontalAlignment(SwingConstants.RIGHT);
				if (i == 1)
					label.setBounds(280, Y[i], 6, 20);
				else
					label.setBounds(10, Y[i] + 3, 190, 14);
				getCampi()[i].setName(NOMI[i]);
				getCampi()[i].setBounds(X[i], Y[i], LARGHEZZE[i], 20);
				add(label, label.getName());
				add(getCampi()[i], NOMI[i]);
			}
			JLabel numeroAnno = new JLabel("(numero / anno)");
			numeroAnno.setName("LabelNumeroAnno");
			numeroAnno.setFont(new Font("dialog", Font.PLAIN, 12));
			numeroAnno.setForeground(Color.black);
			numeroAnno.setBounds(340, 43, 120, 14);
			add(numeroAnno, numeroAnno.getName());
			JLabel nota = new JLabel("*I campi contrassegnati con l'asterisco sono obbligatori");
			nota.setName("LabelNota");
			nota.setFont(new Font("Arial", Font.ITALIC, 12));
			nota.setForeground(Color.black);
			nota.setBounds(14, 362, 380, 14);
			add(nota, nota.getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Righe della tabella che PannelloDatiSpecificiCausa.toHTML racchiude; l'N.R.G. come
	 * "numero/anno".
	 */
	public String toHTML() {
		StringBuffer sb = new StringBuffer();
		sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>N. R. G.</b>&nbsp;").append(getValore(0)).append("/").append(getValore(1)).append("</FONT></td></tr>");
		sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DATA DEL PROVVEDIMENTO</b>&nbsp;").append(getValore(2)).append("</FONT></td></tr>");
		return sb.toString();
	}

	public Element toXmlCodiceBarre(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviModificaCondizioni");
		dati.appendChild(UtilityXML.createChild(doc, "Numero", getValore(0) + "/" + getValore(1)));
		dati.appendChild(UtilityXML.createChild(doc, DATA_PROVVEDIMENTO, getValore(2)));
		return dati;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviModificaCondizioni", "desc", "Provvedimento da modificare");
		dati.appendChild(UtilityXML.createChild(doc, "Numero", getValore(0) + "/" + getValore(1), "desc", "N.R.G."));
		dati.appendChild(UtilityXML.createChild(doc, DATA_PROVVEDIMENTO, getValore(2), "desc", DESCRIZIONI[2]));
		return dati;
	}
}
