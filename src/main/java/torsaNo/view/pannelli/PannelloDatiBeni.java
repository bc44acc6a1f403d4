package torsaNo.view.pannelli;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.view.PannelloTable;
import torsaNo.view.PannelloTableGenerale;
import torsaNo.view.TorsaNo;
import torsaNo.view.dialog.DialogBeniImmobili;
import torsaNo.view.dialog.DialogBeniMobili;
import torsaNo.view.dialog.DialogInserimento;

/**
 * Pannello che gestisce l'inserimento dei beni pignorati: per l'espropriazione immobiliare
 * (oggetto 610001) i beni immobili, per quelle mobiliari (510001 e 510002) i beni mobili, ognuno
 * legato alla parte presso cui si trova (il debitore o il terzo pignorato).
 *
 * Si ridefiniscono i metodi necessari alla definizione della classe Panello :
 * 	getCampo(), getNumeroCampi(), costruttori.
 */
public abstract class PannelloDatiBeni extends PannelloTorsaNo {

	public static final String DATI_BENI = "DatiBeni";
	private PannelloTableGenerale ivjPannelloTableGenerale = null;
	private JLabel ivjLabel1 = null;
	// codice dell'oggetto della nota, letto dal pannello AttribuzioneRuoloMateriaOggetto
	protected String oggetto = "";

public PannelloDatiBeni() {
	super();
	initialize();
}
public PannelloDatiBeni(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloDatiBeni(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloDatiBeni(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Ricarica nella dialog dei beni mobili l'elenco delle parti, per tenere conto delle modifiche.
 */
public void AggiornaDialog() {
	// Only the movable-goods dialog holds the list of parties. The immovable-goods dialog has
	// nothing to reload.
	if (getPannelloTableGenerale().getDialog() instanceof DialogBeniMobili)
		((DialogBeniMobili) getPannelloTableGenerale().getDialog()).AggiornaDati(caricaParti());
}
/**
 * Per il pignoramento presso il debitore (510001) i debitori, per quello presso terzi (510002)
 * i terzi pignorati; il codice e' il numero della parte che GeneratoreXmlCodiceBarre le assegna
 * (attore 1, poi altri attori, convenuto, altri convenuti, custode, altri custodi, terzo
 * pignorato, altri terzi pignorati).
 */
private OggettoGenerico[] caricaParti() {
	Vector parti = new Vector();
	// The calls must keep this order so the numbering matches GeneratoreXmlCodiceBarre. Each call
	// starts from the last number returned by the previous one. Groups that are not added still
	// advance the count. For example, one plaintiff plus two other plaintiffs take 1 to 3, so the
	// defendant is 4.
	int numero = aggiungiParti(parti, 0, "DatiAttoreRicorrenteAppellante", "InserimentoAltriAttori", "DatiAltriAttori", false);
	numero = aggiungiParti(parti, numero, "DatiConvenutoAppellatoResistente", "InserimentoAltriConvenuti", "DatiAltriConvenuti", oggetto.equals("510001"));
	numero = aggiungiParti(parti, numero, "DatiCustode", "InserimentoAltriCustodi", "DatiAltriCustodi", false);
	aggiungiParti(parti, numero, "DatiTerzoPignorato", "InserimentoAltriTerziPignorati", "DatiAltriTerziPignorati", oggetto.equals("510002"));
	OggettoGenerico[] risultato = new OggettoGenerico[parti.size()];
	parti.copyInto(risultato);
	return risultato;
}
/**
 * Numera la parte del pannello indicato (se ne e' scritto il cognome o la denominazione, come
 * fa GeneratoreXmlCodiceBarre) e, se la casella e' spuntata, le altre parti della sua tabella,
 * a partire da numero + 1; le aggiunge all'elenco se richiesto e restituisce l'ultimo numero
 * assegnato. Un pannello non visitato non conta.
 */
private int aggiungiParti(Vector parti, int numero, String nomePannello, String nomeCasella, String nomePannelloAltri, boolean aggiungi) {
	PannelloTorsaNo pannello = owner.getPannello(nomePannello);
	// A panel that was never visited adds no number.
	if (pannello == null)
		return numero;
	String cognomeDenominazione = ((JTextComponent) pannello.getCampo("CognomeDenominazione")).getText().trim();
	// A party with a blank surname or name of entity gets no number, so the parties after it are
	// not shifted.
	if (cognomeDenominazione.length() > 0) {
		numero++;
		if (aggiungi)
			parti.addElement(new OggettoGenerico(String.valueOf(numero), (cognomeDenominazione + " " + ((JTextComponent) pannello.getCampo("Nome")).getText()).trim()));
	}
	PannelloTorsaNo pannelloAltri = owner.getPannello(nomePannelloAltri);
	// Other parties count only when the checkbox is ticked. Every row in their table advances the
	// number, whether or not it is added to the list.
	if (((JCheckBox) pannello.getCampo(nomeCasella)).isSelected() && pannelloAltri != null) {
		String[][] valori = ((PannelloTable) pannelloAltri.getCampo(PannelloDatiAltri.DATI_ALTRI)).getValori();
		for (int i = 0; i < valori.length; i++) {
			numero++;
			// le colonne 1 e 2 sono cognome e nome della parte
			if (aggiungi)
				parti.addElement(new OggettoGenerico(String.valueOf(numero), valori[i][1] + " " + valori[i][2]));
		}
	}
	return numero;
}
/**
 * La dialog dei beni immobili per l'espropriazione immobiliare, altrimenti quella dei beni
 * mobili con l'elenco delle parti.
 */
private DialogInserimento creaDialog() {
	// Every code other than 610001 gets the movable-goods dialog, not only 510001 and 510002.
	if (oggetto.equals("610001"))
		return new DialogBeniImmobili(owner, getTitoloDialog());
	return new DialogBeniMobili(owner, getTitoloDialog(), caricaParti());
}
/**
 * Il pannello ha un solo campo, la tabella dei beni, restituita per qualsiasi indice.
 */
public Object getCampo(int indice) {
	// The index is ignored, which is consistent with getNumeroCampi returning 1.
	return getPannelloTableGenerale();
}
private JLabel getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new JLabel();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjLabel1.setText("    *I campi contrassegnati con l'asterisco sono obbligatori");
			ivjLabel1.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
public int getNumeroCampi() {
	return 1;
}
private PannelloTableGenerale getPannelloTableGenerale() {
	if (ivjPannelloTableGenerale == null) {
		try {
			// creaDialog reads oggetto, so oggetto must be set before the first call here.
			// initialize does this.
			ivjPannelloTableGenerale = new PannelloTableGenerale(getTipoSoggetto());
			ivjPannelloTableGenerale.setName(DATI_BENI);
			getPannelloTableGenerale().setDialog(creaDialog());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloTableGenerale;
}
/**
 * This text is the heading printed above each good in toHTML.
 */
protected abstract String getStampaParte();
/**
 * This value is passed to PannelloTableGenerale when the table is created.
 */
protected abstract String getTipoSoggetto();
/**
 * This is the title of the insertion dialog, for both immovable and movable goods.
 */
protected abstract String getTitoloDialog();
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
/**
 * Ad ogni ingresso nel pannello: se l'oggetto della nota e' cambiato la tabella riparte vuota
 * con la dialog del nuovo oggetto, altrimenti si ricarica l'elenco delle parti.
 */
public void inizializza() {
	String oggettoSelezionato = leggiOggetto();
	if (!oggettoSelezionato.equals(oggetto)) {
		oggetto = oggettoSelezionato;
		getPannelloTableGenerale().setDialog(creaDialog());
	} else
		AggiornaDialog();
}
/**
 * L'oggetto va letto prima di creare la tabella, che sceglie la dialog in base ad esso.
 */
private void initialize() {
	try {
		setName("PannelloDatiBeni");
		setLayout(new java.awt.BorderLayout());
		setSize(678, 380);
		oggetto = leggiOggetto();
		add(getPannelloTableGenerale(), "Center");
		add(getLabel1(), "South");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Il codice dell'oggetto scelto nel pannello AttribuzioneRuoloMateriaOggetto.
 */
private String leggiOggetto() {
	PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto = (PannelloAttribuzioneRuoloMateriaOggetto) owner.getPannello("AttribuzioneRuoloMateriaOggetto");
	return attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto().getCodice();
}
/**
 * restituisce la rappresentazione HTML dei beni inseriti: per ogni bene le colonne della
 * tabella, con le descrizioni dei campi della dialog
 */
public String toHTML() {
	StringBuffer sb = new StringBuffer();
	PannelloTableGenerale table = (PannelloTableGenerale) getCampo(DATI_BENI);
	DialogInserimento dialog = table.getDialog();
	String valori[][] = table.getValori();
	for (int i = 0; i < valori.length; i++) {
		sb.append("<table width=90% ALIGN=CENTER border=1>");
		sb.append("<tr><td>");
		sb.append("<table width=90% ALIGN=CENTER>");
		sb.append("<tr><td colspan=2>&nbsp;</td></tr>");
		sb.append("<tr><td><FONT face=Arial size=2><i><b>").append(getStampaParte()).append("</b></i></FONT></td>");
		// The header of column j is the description of field j of the current dialog. The table
		// columns must therefore keep the dialog's field order.
		for (int j = 0; j < valori[i].length; j++)
			sb.append("<tr><td><FONT face=Arial size=2><b>").append(dialog.getDescrizioneCampo(j).toUpperCase()).append(" </b>").append(valori[i][j]).append("</FONT></td></tr>");
		sb.append("<TR><td>&nbsp;</tr></td></TABLE>");
		sb.append("</tr></td></TABLE><BR>");
	}
	return sb.toString();
}
}
