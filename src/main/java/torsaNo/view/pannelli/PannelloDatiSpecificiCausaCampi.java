package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base delle schede 1 a 10 dei dati specifici della causa: una riga per campo, con l'etichetta
 * che riporta la descrizione del campo (con l'asterisco e in rosso scuro se obbligatorio), e i
 * valori scritti nella nota in un elemento proprio della scheda, un figlio per campo.
 */
public abstract class PannelloDatiSpecificiCausaCampi extends PannelloTorsaNoErrore {
	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private String[] nomi;
	private String[] descrizioni;
	private int[] larghezze;
	// elemento dei dati della scheda nell'XML, e sua descrizione nel riepilogo
	private String elemento;
	private String descrizioneElemento;

	private JComponent[] ivjCampi = null;

	/**
	 * initialize calls the overridable creaCampi and posiziona before subclass instance fields are
	 * initialized. Subclasses may use only static data and lazily created fields there.
	 */
	protected PannelloDatiSpecificiCausaCampi(String nome, String[] nomi, String[] descrizioni, int[] larghezze, String elemento, String descrizioneElemento) {
		super();
		this.nomi = nomi;
		this.descrizioni = descrizioni;
		this.larghezze = larghezze;
		this.elemento = elemento;
		this.descrizioneElemento = descrizioneElemento;
		initialize(nome);
	}

	/**
	 * Crea i campi della scheda, nell'ordine dei nomi, con obbligatorieta' e descrizione.
	 */
	protected abstract JComponent[] creaCampi();

	private JComponent[] getCampi() {
		if (ivjCampi == null) {
			try {
				// If creaCampi throws, ivjCampi stays null and the next call retries. Callers that
				// index the array then fail with a NullPointerException.
				ivjCampi = creaCampi();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCampi;
	}

	public Object getCampo(int indice) {
		// Out-of-range indices return null instead of throwing.
		return (indice >= 0 && indice < nomi.length) ? getCampi()[indice] : null;
	}

	public int getNumeroCampi() {
		return nomi.length;
	}

	/**
	 * I campi che entrano nella nota, i primi.
	 */
	protected int getNumeroCampiVisibili() {
		return nomi.length;
	}

	/**
	 * Un campo non valorizzato (la data con la sola maschera) vale "".
	 */
	protected String getValore(int indice) {
		// Assumes every field created by creaCampi implements TorsaNoBean.
		return ((TorsaNoBean) getCampi()[indice]).isValorizzato() ? getValoreCampo(indice) : "";
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	private void initialize(String nome) {
		try {
			setName(nome);
			setLayout(null);
			setSize(678, 380);
			for (int i = 0; i < nomi.length; i++) {
				TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
				JLabel label = new JLabel(campo.getDescrizione());
				label.setName("Label" + nomi[i]);
				label.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				// Dark red marks the mandatory fields, as the note at the bottom says.
				label.setForeground(campo.isObbligatorio() ? new Color(132, 0, 0) : Color.black);
				label.setHorizontalAlignment(SwingConstants.RIGHT);
				// This name is also the constraint passed to add and the tag of the field's XML
				// child.
				getCampi()[i].setName(nomi[i]);
				// The returned container may be a subclass panel rather than this, as in scheda 2.
				JPanel contenitore = posiziona(i, label, getCampi()[i]);
				contenitore.add(label, label.getName());
				contenitore.add(getCampi()[i], nomi[i]);
			}
			JLabel nota = new JLabel("*I campi contrassegnati con l'asterisco sono obbligatori");
			nota.setName("LabelNota");
			nota.setFont(new Font("Arial", Font.ITALIC, 12));
			nota.setForeground(Color.black);
			// y 362 keeps the note at the bottom of the 380-pixel panel, whatever the number of
			// rows.
			nota.setBounds(14, 362, 380, 14);
			add(nota, nota.getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Outside the try, so the border is set even if building the fields failed.
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Mette etichetta e campo sulla riga del campo e restituisce il pannello che li contiene.
	 */
	protected JPanel posiziona(int indice, JLabel label, JComponent campo) {
		// Row indice sits at y 40 + 28 * indice. The label is 3 pixels lower to centre its
		// 14-pixel text on the 20-pixel field: row 2 gives field 96, label 99.
		label.setBounds(10, 43 + 28 * indice, 190, 14);
		campo.setBounds(210, 40 + 28 * indice, larghezze[indice], 20);
		return this;
	}

	/**
	 * Righe della tabella che PannelloDatiSpecificiCausa.toHTML racchiude.
	 */
	public String toHTML() {
		StringBuffer sb = new StringBuffer();
		// Only the first getNumeroCampiVisibili fields are written. The same limit applies in both
		// XML outputs, so hidden trailing fields are left out of all three.
		for (int i = 0; i < getNumeroCampiVisibili(); i++)
			sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>").append(descrizioni[i].toUpperCase()).append("</b>&nbsp;").append(getValore(i)).append("</FONT></td></tr>");
		return sb.toString();
	}

	public Element toXmlCodiceBarre(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, elemento);
		for (int i = 0; i < getNumeroCampiVisibili(); i++)
			dati.appendChild(UtilityXML.createChild(doc, nomi[i], getValore(i)));
		return dati;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, elemento, "desc", descrizioneElemento);
		for (int i = 0; i < getNumeroCampiVisibili(); i++)
			dati.appendChild(UtilityXML.createChild(doc, nomi[i], getValore(i), "desc", descrizioni[i]));
		return dati;
	}
}
