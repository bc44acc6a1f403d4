/*
 * Builds the HTML pages for the court-roll enrolment note (Nota di iscrizione a ruolo) that the
 * form shows and prints: a printable form from standard and a barcode preview from pdf417. Each
 * piece of data is read from named panels and fields that the owner TorsaNo returns. The sistema
 * and oggetto strings, set by the constructor or setSistema, choose which headings, tick boxes and
 * sections appear. getParteComune writes the header, act details, parties, fee and value, and
 * closes the outer table before returning. standard then appends the party, appeal, execution and
 * office blocks. pdf417 instead serializes the XML of GeneratoreXmlCodiceBarre, splits it, writes
 * one PDF417 GIF per piece into a directory and keeps that XML for getXML.
 */
package torsaNo.utility;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import torsaNo.acme.encoders.GifEncoder;
import torsaNo.barcode.BarCodePDF417Bean;
import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTable;
import torsaNo.view.pannelli.PannelloAttribuzioneRuoloMateriaOggetto;
import torsaNo.view.pannelli.PannelloDatiAvvocato;
import torsaNo.view.pannelli.PannelloDatiGradoProcedimento;
import torsaNo.view.pannelli.PannelloDatiRiassunzione;
import torsaNo.view.pannelli.PannelloDatiSpecificiCausa;
import torsaNo.view.pannelli.PannelloEstremiAttoIntroduttivo;
import torsaNo.view.pannelli.PannelloTorsaNo;
import torsaNo.view.pannelli.PannelloSelezioneUfficioAppello;
import torsaNo.view.pannelli.apc.PannelloConcorsuali;
import torsaNo.view.pannelli.apc.PannelloDatiConcorsuali;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

/**
 * One instance is bound to one owner form for its whole life. sistema and oggetto can be replaced
 * later through setSistema. xml holds the output of the last pdf417 call that serialized a
 * document.
 */
public class GeneratoreHtml {

    /**
     * Every panel lookup goes through owner. The methods cast the returned panels and fields to
     * the concrete Swing or panel types they expect, so a field of another type under an expected
     * name throws ClassCastException.
     */
    private TorsaNo owner = null;

    /**
     * Null until pdf417 serializes a document. Each later successful serialization overwrites it,
     * and getXML returns it as it stands.
     */
    private String xml = null;

    /**
     * Selects the layout. SICC, SIL, SIVG, SIEC and APC each have their own branch in
     * getParteComune, and standard treats SIEC and APC apart from the rest. Any other value gets
     * the ordinary-cause heading.
     */
    private String sistema = "";

    /**
     * Object code of the claim. getParteComune, getDateEsecuzioni, getDatiEsecuzioni and
     * getEstremiAttoEsec branch on its exact text, for example 610001 or 510002. For SICC its
     * first character also picks the heading, so it must hold at least one character there.
     */
    private String oggetto = "";

    public GeneratoreHtml(TorsaNo owner,
            String nomesistema,
            String codiceoggetto)
    {
        this.owner = owner;
        // Goes through setSistema, so construction and a later change fill the two selector fields
        // the same way.
        setSistema(nomesistema, codiceoggetto);
    }

    /**
     * Replaces both selectors together. Nothing is rebuilt here: the change shows only in the next
     * standard or pdf417 call, and pdf417 also passes both values on to GeneratoreXmlCodiceBarre.
     */
    public void setSistema(String nomesistema, String codiceoggetto) {
        sistema = nomesistema;
        oggetto = codiceoggetto;
    }

    /**
     * Wraps one piece of the XML in a PDF417 bean. The settings are fixed: 10 columns, rows and
     * error-correction level passed as 0, BINARY mode, no rotation, zero top and left margins, and
     * X and bar height written straight into the bean's public fields. Every barcode of one
     * preview gets the same settings, so the images differ only in their content.
     */
    protected BarCodePDF417Bean createBarCode(String valore) {
        BarCodePDF417Bean barCode = new BarCodePDF417Bean();
        barCode.setCode(valore);
        barCode.X = 0.0;
        barCode.barHeightCM = 0.08;
        barCode.setPDFColumns(10);
        barCode.setPDFRows(0);
        barCode.setPDFECLevel(0);
        // codifica rappresentata dalle barre
        barCode.setPDFMode("BINARY");
        barCode.setrotate(0);
        barCode.settopMarginCM(0);
        barCode.setleftMarginCM(0);
        return barCode;
    }

    /**
     * The panel of the other parties of a kind, when the box of the main party's step lets them
     * in, as GeneratoreXmlCodiceBarre reads it; otherwise null.
     */
    private PannelloTorsaNo getPannelloAltri(String pannelloParte, String inserimentoAltri, String pannelloAltri) {
        // The parte panel must exist and hold a JCheckBox under the given name, or the cast and
        // call fail. Only the ticked state decides whether the second panel is looked up at all,
        // so an unticked box returns null even when the panel of the others holds rows.
        JCheckBox inserimento = (JCheckBox) owner.getPannello(pannelloParte).getCampo(inserimentoAltri);
        return inserimento.isSelected() ? owner.getPannello(pannelloAltri) : null;
    }

    /**
     * Each getAltri method returns the HTML of its panel, or an empty string when the owner has no
     * panel by that name or when the box of the main party's step is unticked.
     */
    private String getAltriAttori() {
        PannelloTorsaNo datiAltriAttori = getPannelloAltri("DatiAttoreRicorrenteAppellante", "InserimentoAltriAttori", "DatiAltriAttori");
        if ((datiAltriAttori != null)) {
            return datiAltriAttori.toHTML();
        }
        return "";
    }

    /**
     * standard calls this only in the SIEC branch for objects 510001 and 510002, right after
     * getDatiCustode.
     */
    private String getAltriCustodi() {
        PannelloTorsaNo datiAltriCustodi = getPannelloAltri("DatiCustode", "InserimentoAltriCustodi", "DatiAltriCustodi");
        if ((datiAltriCustodi != null)) {
            return datiAltriCustodi.toHTML();
        }
        return "";
    }

    /**
     * standard calls this only for object 510002, right after getDatiTerzoPignorato.
     */
    private String getAltriTerziPignorati() {
        PannelloTorsaNo datiTerziPignorati = getPannelloAltri("DatiTerzoPignorato", "InserimentoAltriTerziPignorati", "DatiAltriTerziPignorati");
        if ((datiTerziPignorati != null)) {
            return datiTerziPignorati.toHTML();
        }
        return "";
    }

    /**
     * Paired with getAltriAttori in standard: both come after the case-specific data and before
     * any custodian block.
     */
    private String getAltriConvenuti() {
        PannelloTorsaNo datiAltriConvenuti = getPannelloAltri("DatiConvenutoAppellatoResistente", "InserimentoAltriConvenuti", "DatiAltriConvenuti");
        if ((datiAltriConvenuti != null)) {
            return datiAltriConvenuti.toHTML();
        }
        return "";
    }

    /**
     * Adds a nested table of earlier-stage references only when
     * PannelloDatiGradoProcedimento.isNecessario accepts the owner. The three radio buttons are
     * tested in order: opposition to injunction, then merit judgment, then appeal. At most one
     * group of rows is written, and with none selected the table holds only its blank spacer row.
     * Each number is printed with its year after a slash, for example number 12 with year field
     * value 99 as 12/99.
     */
    private String getAppello() {
        if (PannelloDatiGradoProcedimento.isNecessario(owner)) {
            StringBuffer sb = new StringBuffer();
            sb.append("<tr><td><table width=90% ALIGN=CENTER>");
            sb.append("<tr><td colspan=4>&nbsp;</td></tr>");

            PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
            JRadioButton primoGradoOpposizioneDecretoIngiuntivo = (JRadioButton) estremiAttoIntroduttivo.getCampo("PrimoGradoOpposizioneDecretoIngiuntivo");
            JRadioButton primoGradoGiudizioMerito = (JRadioButton) estremiAttoIntroduttivo.getCampo("PrimoGradoGiudizioMerito");
            JRadioButton appello = (JRadioButton) estremiAttoIntroduttivo.getCampo("Appello");
            PannelloTorsaNo datiGradoProcedimento = owner.getPannello("DatiGradoProcedimento");
            if (primoGradoOpposizioneDecretoIngiuntivo.isSelected()) {
                String numeroRicorso = datiGradoProcedimento.getValoreCampo("NumeroRicorso");
                String annoRicorso = datiGradoProcedimento.getValoreCampo("AnnoRicorso");
                sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>N.R. RICORSO </b>").append(numeroRicorso).append("/").append(annoRicorso).append("</font></TD></TR>");

                String numeroDecreto = datiGradoProcedimento.getValoreCampo("NumeroDecreto");
                String annoDecreto = datiGradoProcedimento.getValoreCampo("AnnoDecreto");
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>N.R. DECRETO </b>").append(numeroDecreto).append("/").append(annoDecreto).append("</font></TD>");

                String dataDecreto = datiGradoProcedimento.getValoreCampo("DataDecreto");
                sb.append("<td colspan=2><FONT face=Arial size=2><b>DATA DECRETO </b>").append(dataDecreto).append("</font></TD></tr>");
            }
            else if (primoGradoGiudizioMerito.isSelected()) {
                String nrg = datiGradoProcedimento.getValoreCampo("NRG");
                String annoNrg = datiGradoProcedimento.getValoreCampo("AnnoNRG");
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>N.R.G </b>").append(nrg).append("/").append(annoNrg).append("</font></TD>");

                String dataProvvedimento = datiGradoProcedimento.getValoreCampo("DataProvvedimento");
                sb.append("<td colspan=2><FONT face=Arial size=2><b>DATA PROVVEDIMENTO </b>").append(dataProvvedimento).append("</font></TD></tr>");
                // Only the NOTE label is printed in this branch; no note field is read from the
                // panel.
                sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>NOTE </b></font></TD></TR>");
            }
            else if (appello.isSelected()) {
                String nrgPrimoGrado = datiGradoProcedimento.getValoreCampo("NRGPrimoGrado");
                String annoNRGPrimoGrado = datiGradoProcedimento.getValoreCampo("AnnoNRGPrimoGrado");
                sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>N.R.G. PROC. 1° GRADO </b>").append(nrgPrimoGrado).append("/").append(annoNRGPrimoGrado).append("</font></TD></TR>");

                String sentenzaAppellata = datiGradoProcedimento.getValoreCampo("SentenzaAppellata");
                String annoSentenzaAppellata = datiGradoProcedimento.getValoreCampo("AnnoSentenzaAppellata");
                sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>SENTENZA APPELLATA: (numero e anno) </b>").append(sentenzaAppellata).append("/").append(annoSentenzaAppellata).append("</font></TD></TR>");

                // UfficioEmissione must be a PannelloSelezioneUfficioAppello. Entries 2 and 3 of
                // the path array it returns are printed as "x - y". The array therefore needs at
                // least four entries, or ArrayIndexOutOfBoundsException is thrown while the page
                // is built.
                PannelloSelezioneUfficioAppello pannelloUfficio = (PannelloSelezioneUfficioAppello) datiGradoProcedimento.getCampo("UfficioEmissione");
                Object path[] = pannelloUfficio.getPath().getPath();
                sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>DELL'UFFICIO </b> ").append(path[2]).append(" - ").append(path[3]).append("</font></TD></TR>");
            }
            sb.append("</TABLE>");
            return sb.toString();
        }
        return "";
    }

    private String getRiassunzione() {
        // Two gates apply: the resumption panel must be needed and the cassation-resumption box on
        // EstremiAttoIntroduttivo must be ticked. If either fails, the empty string is returned
        // and standard adds nothing for this block.
        if (PannelloDatiRiassunzione.isNecessario(owner)) {
            PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
            JCheckBox primoGradoRiassunzioneSentenzaCassazione = (JCheckBox) estremiAttoIntroduttivo.getCampo("RiassunzioneSeguitoSentenzaCassazione");
            if (primoGradoRiassunzioneSentenzaCassazione.isSelected()) {
                StringBuffer sb = new StringBuffer();
                sb.append("<tr><td><table width=90% ALIGN=CENTER>");
                sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
                PannelloTorsaNo datiRiassunzione = owner.getPannello("DatiRiassunzione");
                // The office comes from a PannelloSelezioneUfficioAppello, just as in getAppello,
                // so the same rule holds: its path array needs at least four entries for path[2]
                // and path[3].
                PannelloSelezioneUfficioAppello pannelloUfficio = (PannelloSelezioneUfficioAppello) datiRiassunzione.getCampo("Ufficio");
                Object path[] = pannelloUfficio.getPath().getPath();
                sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>UFFICIO CAUSA CASSATA </b> ").append(path[2]).append(" - ").append(path[3]).append("</font></TD></TR>");
                String numeroRicorso = datiRiassunzione.getValoreCampo("NumeroRicorso");
                String annoRicorso = datiRiassunzione.getValoreCampo("AnnoRicorso");
                sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>N. RG. RICORSO </b>").append(numeroRicorso).append("/").append(annoRicorso).append("</font></TD></TR>");
                String numeroPrimoGrado = datiRiassunzione.getValoreCampo("NumeroPrimoGrado");
                String annoPrimoGrado = datiRiassunzione.getValoreCampo("AnnoPrimoGrado");
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>RG. 1^ GRADO </b>").append(numeroPrimoGrado).append("/").append(annoPrimoGrado).append("</font></TD></TR>");
                String numeroSentenza = datiRiassunzione.getValoreCampo("NumeroSentenza");
                String annoSentenza = datiRiassunzione.getValoreCampo("AnnoSentenza");
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>N. SENTENZA CASSATA </b>").append(numeroSentenza).append("/").append(annoSentenza).append("</font></TD></TR>");
                sb.append("</TABLE>");
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * Always writes the PROMOSSA DA heading and the HTML of the plaintiff panel. The lawyer block
     * follows only when the AttoreAppellanteRicorrente radio is selected. getConvenuto makes the
     * same test with the other radio, so the lawyer appears under a party only when that party's
     * radio is set.
     */
    private String getAttore() {
        StringBuffer sb = new StringBuffer();
        sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>PROMOSSA DA:</b></font></td></tr>");
        // stampa i dati relativi all'attore/ricorrente/esecutante/creditoreprocedente
        sb.append(owner.getPannello("DatiAttoreRicorrenteAppellante").toHTML());
        PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
        // controlla se l'avvocato assiste l'attore
        JRadioButton attore = (JRadioButton) estremiAttoIntroduttivo.getCampo("AttoreAppellanteRicorrente");
        if (attore.isSelected()) {
            sb.append(getAvvocato());
        }
        return sb.toString();
    }

    /**
     * The lawyer's surname, name and tax code are read from the SelezioneSistema panel, and the
     * elected domicile from the DatiAvvocato panel. The rows use colspan 4 so they fit the
     * four-column header table they are inserted into. Both getAttore/getConvenuto and
     * getEstremiAttoAPC reuse this block.
     */
    private String getAvvocato() {
        StringBuffer sb = new StringBuffer();
        sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>CON: </b>");
        // prende il pannello dei dati dell'avvocato
        PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
        PannelloDatiAvvocato datiAvvocato = (PannelloDatiAvvocato) owner.getPannello("DatiAvvocato");
        sb.append(selezioneSistema.getValoreCampo("CognomeAvvocato"));
        sb.append(" ").append(selezioneSistema.getValoreCampo("NomeAvvocato"));

        sb.append("</font></td></tr>");
        sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
        sb.append("Domiciliato in: ").append(datiAvvocato.getDomicilioEletto());
        sb.append("</font></td></tr>");
        sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
        sb.append("Codice Fiscale: ").append(selezioneSistema.getValoreCampo("CodiceFiscale"));
        sb.append("</font></td></tr>");
        return sb.toString();
    }

    /**
     * The whole CONTRO section, including its lawyer block, is left out when the defendant panel's
     * HTML is blank after trimming. toHTML must therefore not return null here.
     */
    private String getConvenuto() {
        StringBuffer sb = new StringBuffer();
        String daticonv = owner.getPannello("DatiConvenutoAppellatoResistente").toHTML();
        if (!daticonv.trim().equals("")) {
            sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>CONTRO</b></font></td></tr>");
            sb.append(daticonv);
            PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
            // controlla se l'avvocato assiste il convenuto
            JRadioButton convenuto = (JRadioButton) estremiAttoIntroduttivo.getCampo("ConvenutoAppellatoResistente");
            if (convenuto.isSelected()) {
                sb.append(getAvvocato());
            }
        }
        return sb.toString();
    }

    /**
     * Opens and closes its own table. The hearing and notification dates appear only when the act
     * is a citazione, while the object row is always written.
     */
    private String getDate() {
        StringBuffer sb = new StringBuffer();
        sb.append("<table width=90% ALIGN=CENTER>");
        PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
        JRadioButton citazione = (JRadioButton) estremiAttoIntroduttivo.getCampo("Citazione");
        if (citazione.isSelected()) {
            PannelloTorsaNo dateEstremiVersamento = owner.getPannello("DateEstremiVersamento");
            String dataPrimaUdienza = dateEstremiVersamento.getValoreCampo("DataPrimaUdienza");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Data di comparizione </b>").append(dataPrimaUdienza).append("</font></td>");
            String dataNotifica = dateEstremiVersamento.getValoreCampo("DataNotifica");
            sb.append("<td colspan=2><FONT face=Arial size=2><b>Data di notifica </b>").append(dataNotifica).append("</font></td></tr>");
        }
        // stampa l'oggetto della domanda
        String oggetto = ((PannelloAttribuzioneRuoloMateriaOggetto) owner.getPannello("AttribuzioneRuoloMateriaOggetto")).getValoreSelezionato().getOggetto().getDescrizione();
        // stampa il codice dell'oggetto della domanda
        String codiceOggetto = ((PannelloAttribuzioneRuoloMateriaOggetto) owner.getPannello("AttribuzioneRuoloMateriaOggetto")).getValoreSelezionato().getOggetto().getCodice();
        
        // The local oggetto here holds the selected object's description and hides the field of
        // the same name, which this method does not read. A description D with code C prints as "D
        // - C".
        sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>Oggetto e Codice domanda </b>")
                .append(oggetto).append(" - " + codiceOggetto)
                .append("</FONT></td></TR>");
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        sb.append("</table>");
        return sb.toString();
    }

    /**
     * standard uses this for SIEC in place of getDate. Which dates appear depends on the exact
     * text of the oggetto field. For example, 511011 prints the precetto date beside the
     * eviction-notice date, and an unlisted code such as 512999 falls to the last branch, which
     * prints only the precetto date. The object row at the end is read from the selected panel
     * value, not from the field, so it shows whatever object is selected in the form.
     */
    private String getDateEsecuzioni() {
        StringBuffer sb = new StringBuffer();
        sb.append("<table width=90% ALIGN=CENTER>");
        PannelloTorsaNo dateEstremiVersamento = owner.getPannello("DateEstremiVersamento");
        if (this.oggetto.equals("510001")) {
            String dataNotificaPrecetto = dateEstremiVersamento.getValoreCampo("DataNotificaPrecetto");
            String importoPrecetto = dateEstremiVersamento.getValoreCampo("ImportoPrecetto");
            String cronologicoPignoramento = dateEstremiVersamento.getValoreCampo("CronologicoPignoramento");
            String dataEsecuzionePignoramento = dateEstremiVersamento.getValoreCampo("DataEsecuzionePignoramento");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Data di notifica del precetto </b>").append(dataNotificaPrecetto).append("</font></td>");
            sb.append("<td colspan=2><FONT face=Arial size=2><b>Importo del precetto </b> Euro ").append(importoPrecetto).append("</font></td></tr>");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Numero cronologico del pignoramento </b>").append(cronologicoPignoramento).append("</font></td>");
            sb.append("<td colspan=2><FONT face=Arial size=2><b>Data di esecuzione del pignoramento </b>").append(dataEsecuzionePignoramento).append("</font></td></tr>");
        }
        else if (this.oggetto.equals("510002")) {
            String dataNotificaPrecetto = dateEstremiVersamento.getValoreCampo("DataNotificaPrecetto");
            String importoPrecetto = dateEstremiVersamento.getValoreCampo("ImportoPrecetto");
            String cronologicoPignoramento = dateEstremiVersamento.getValoreCampo("CronologicoPignoramento");
            String dataNotificaPignoramento = dateEstremiVersamento.getValoreCampo("DataNotificaPignoramento");
            String dataNotificaPignoramentoTerzo = dateEstremiVersamento.getValoreCampo("DataNotificaPignoramentoTerzo");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Data di notifica del precetto </b>").append(dataNotificaPrecetto).append("</font></td>");
            sb.append("<td colspan=2><FONT face=Arial size=2><b>Importo del precetto </b> Euro ").append(importoPrecetto).append("</font></td></tr>");
            // For 510002 this row has three single-width cells instead of two double-width ones,
            // because it also carries the date of notification to the third party.
            sb.append("<tr><td><FONT face=Arial size=2><b>Numero cronologico del pignoramento </b>").append(cronologicoPignoramento).append("</font></td>");
            sb.append("<td><FONT face=Arial size=2><b>Data di notifica del pignoramento </b>").append(dataNotificaPignoramento).append("</font></td>");
            sb.append("<td><FONT face=Arial size=2><b>Data di notifica del pignoramento a terzo </b>").append(dataNotificaPignoramentoTerzo).append("</font></td></tr>");
        }
        else if (this.oggetto.equals("511010") || this.oggetto.equals("511011")) {
            String dataNotificaPrecetto = dateEstremiVersamento.getValoreCampo("DataNotificaPrecetto");
            String dataNotificaPreavvisoSfratto = dateEstremiVersamento.getValoreCampo("DataNotificaPreavvisoSfratto");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Data di notifica del precetto </b>").append(dataNotificaPrecetto).append("</font></td>");
            sb.append("<td colspan=2><FONT face=Arial size=2><b>Data di notifica del preavviso di sfratto </b>").append(dataNotificaPreavvisoSfratto).append("</font></td></tr>");
        } else if (this.oggetto.equals("511012") || this.oggetto.equals("511999") || this.oggetto.equals("512020")) {
            String dataNotificaPrecetto = dateEstremiVersamento.getValoreCampo("DataNotificaPrecetto");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Data di notifica del precetto </b>").append(dataNotificaPrecetto).append("</font></td></tr>");
        } else if (this.oggetto.equals("610001")) {
            String dataNotificaPrecetto = dateEstremiVersamento.getValoreCampo("DataNotificaPrecetto");
            String importoPrecetto = dateEstremiVersamento.getValoreCampo("ImportoPrecetto");
            String cronologicoPignoramento = dateEstremiVersamento.getValoreCampo("CronologicoPignoramento");
            String dataNotificaPignoramento = dateEstremiVersamento.getValoreCampo("DataNotificaPignoramento");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Data di notifica del precetto </b>").append(dataNotificaPrecetto).append("</font></td>");
            sb.append("<td colspan=2><FONT face=Arial size=2><b>Importo del precetto </b> Euro ").append(importoPrecetto).append("</font></td></tr>");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Numero cronologico del pignoramento </b>").append(cronologicoPignoramento).append("</font></td>");
            sb.append("<td colspan=2><FONT face=Arial size=2><b>Data di notifica del pignoramento </b>").append(dataNotificaPignoramento).append("</font></td></tr>");
        } else {
            String dataNotificaPrecetto = dateEstremiVersamento.getValoreCampo("DataNotificaPrecetto");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Data di notifica del precetto </b>").append(dataNotificaPrecetto).append("</font></td></tr>");
        }
        // stampa l'oggetto della domanda
        PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto = 
            (PannelloAttribuzioneRuoloMateriaOggetto) owner.getPannello("AttribuzioneRuoloMateriaOggetto");
        String descoggetto = attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto().getDescrizione();
        String codiceOggetto = attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto().getCodice();
        sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>Oggetto e Codice domanda </b>").append(descoggetto).append(" - " + codiceOggetto).append("</FONT></td></TR>");
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        sb.append("</table>");
        return sb.toString();
    }

    /**
     * Appends the case-specific panel's own HTML only when PannelloDatiSpecificiCausa.isNecessario
     * accepts the owner; otherwise it returns the empty string.
     */
    private String getDatiAggiuntiviCausa() {
        if (PannelloDatiSpecificiCausa.isNecessario(owner)) {
            PannelloTorsaNo datiSpecificiCausa = owner.getPannello("DatiSpecificiCausa");
            return datiSpecificiCausa.toHTML();
        }
        return "";
    }

    /**
     * Only objects 510001, 510002 and 610001 produce output: first the titles panel, then the
     * goods panel. For 610001 the cadastral and rights panels follow. Every other code returns the
     * empty string, so the SIEC tail of standard stays empty for it.
     */
    private String getDatiEsecuzioni() {
        StringBuffer sb = new StringBuffer();
        if (this.oggetto.equals("510001") || this.oggetto.equals("510002") || this.oggetto.equals("610001")) {
            PannelloTorsaNo datiTitoli = owner.getPannello("DatiTitoli");
            sb.append(datiTitoli.toHTML());
            PannelloTorsaNo datiBeni = owner.getPannello("DatiBeni");
            sb.append(datiBeni.toHTML());
            if (this.oggetto.equals("610001")) {
                PannelloTorsaNo datiCatastali = owner.getPannello("DatiCatasto");
                sb.append(datiCatastali.toHTML());
                PannelloTorsaNo datiDiritti = owner.getPannello("DatiDiritti");
                sb.append(datiDiritti.toHTML());
            }
            return sb.toString();
        } else {
            return "";
        }
    }
    /**
     * Stampa i dati della parte e, se la assiste, dell'avvocato.
     * 
     * @param isAttoreAppellanteRicorrente
     *            posizione processuale (attore, ricorrente, appellante) o
     *            (convenuto, appellato, resistente)
     * @return la stringa contenente i dati della parte
     */
    private String getDatiParte(boolean isAttoreAppellanteRicorrente) {
        StringBuffer sb = new StringBuffer();
        sb.append("<table width=90% ALIGN=CENTER>");
        // Read here but used only at the end, where its radio decides whether this party gets the
        // lawyer rows.
        PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
        
        PannelloTorsaNo dati = null;
        PannelloTorsaNo datiAltri = null;
        if (isAttoreAppellanteRicorrente) {
            dati = owner.getPannello("DatiAttoreRicorrenteAppellante");
            datiAltri = getPannelloAltri("DatiAttoreRicorrenteAppellante", "InserimentoAltriAttori", "DatiAltriAttori");
            // The heading wording follows sistema: the SIEC branch names the execution roles, and
            // any other value gets the ordinary-cause roles.
            if (this.sistema == "SIEC") {
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><i><b>");
                sb.append("RICORRENTE O ESECUTANTE O CREDITORE PROCEDENTE");
                sb.append("</b></i></FONT></td></tr>");
            } else {
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><i><b>");
                sb.append("ATTORE O APPELLANTE");
                sb.append("</b></i></FONT></td></tr>");
            }
        }
        else {
            dati = owner.getPannello("DatiConvenutoAppellatoResistente");
            datiAltri = getPannelloAltri("DatiConvenutoAppellatoResistente", "InserimentoAltriConvenuti", "DatiAltriConvenuti");
            if (this.sistema == "SIEC") {
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><i><b>");
                sb.append("RESISTENTE O ESECUTATO O DEBITORE");
                sb.append("</b></i></FONT></td></tr>");
            } else {
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><i><b>");
                sb.append("CONVENUTO O RESISTENTE");
                sb.append("</b></i></FONT></td></tr>");
            }
        }

        // NaturaGiuridica decides the layout below, and equals is called on it, so getValoreCampo
        // must return a non-null value for this field.
        String naturaGiuridica = dati.getValoreCampo("NaturaGiuridica");
        sb.append("<tr><td><FONT face=Arial size=2><b>NATURA GIURIDICA </b>").append(naturaGiuridica);
        sb.append("</FONT></td>");
        
        // datiAltri may be absent when the owner has no such panel or the box that lets the other
        // parties in is unticked. Then the count cell is left out and only the legal-nature cell
        // fills the row.
        if (datiAltri != null) {
        	// The count is the number of rows in the DatiAltri table of the others' panel. For
        	// example, two extra plaintiffs entered give "ALTRE PARTI N. 2".
        	PannelloTable table = (PannelloTable) datiAltri.getCampo("DatiAltri");
        	sb.append("<td><FONT face=Arial size=2><b> ALTRE PARTI N. </b>").append(table.getValori().length).append("</FONT></td>");
        }
    	sb.append("</TR>");
        
        String cognome = dati.getValoreCampo("CognomeDenominazione");
        String nome = dati.getValoreCampo("Nome");
        String indirizzo = dati.getValoreCampo("Indirizzo");
        // controlla se si è una persona fisica o non persona fisica
        if (naturaGiuridica.equals("Persona Fisica")) {
            // Only the exact text "Persona Fisica" reaches this branch. Any other value, including
            // the same words in another case, gets the denomination and seat rows instead.
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>COGNOME NOME </b>").append(cognome);
            sb.append("&nbsp;").append(nome).append("</FONT></td></tr>");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DATA E LUOGO DI NASCITA </b>");
            String dataNascita = dati.getValoreCampo("DataNascita");
            // A blank birth date is skipped, but the place is always appended after a non-breaking
            // space, so a missing place leaves only the label and spaces.
            if (dataNascita.trim().length()>0) {
                sb.append(dataNascita).append("&nbsp;");
            }
            String luogoNascita = dati.getValoreCampo("LuogoNascita");
            sb.append("&nbsp;").append(luogoNascita).append("</FONT></td></tr>");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>VIA </b>").append(indirizzo).append("</FONT></td></tr>");
        } else {
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DENOMINAZIONE </b>").append(cognome).append("&nbsp;").append(nome).append("</FONT></td></tr>");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>SEDE </b>").append(indirizzo).append("</FONT></td></tr>");
        }
        String codiceFiscale = dati.getValoreCampo("CodiceFiscale");
        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>CODICE FISCALE </b>").append(codiceFiscale).append("</FONT></td></tr>");
        // controlla se l'avvocato assiste la parte stampata
        JRadioButton attoreAppellanteRicorrente = (JRadioButton) estremiAttoIntroduttivo.getCampo("AttoreAppellanteRicorrente");
        // The lawyer rows go to whichever party matches the radio. With AttoreAppellanteRicorrente
        // selected, the call for true gives true == true and prints them, while the call for false
        // gives false == true and skips them. With it unselected, the reverse holds. Across the
        // two calls from standard, the rows therefore appear exactly once.
        if (isAttoreAppellanteRicorrente == attoreAppellanteRicorrente.isSelected()) {
            PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
            cognome = selezioneSistema.getValoreCampo("CognomeAvvocato");
            nome = selezioneSistema.getValoreCampo("NomeAvvocato");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>COGNOME E NOME DELL'AVVOCATO </b>").append(cognome).append(" ").append(nome).append("</FONT></td></tr>");
            String numeroIscrizioneAlbo = selezioneSistema.getValoreCampo("NumeroIscrizioneAlbo");
            codiceFiscale = selezioneSistema.getValoreCampo("CodiceFiscale");
            sb.append("<td><FONT face=Arial size=2><b>CODICE FISCALE </b>").append(codiceFiscale).append("</FONT></td></tr>");
            PannelloDatiAvvocato datiAvvocato = (PannelloDatiAvvocato) owner.getPannello("DatiAvvocato");
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DOMICILIO ELETTO </b>").append(datiAvvocato.getDomicilioEletto()).append("</FONT></td></tr>");
            
            // Each row of AltriAvvocati is read by position: 0 is the surname, 1 the name, 2 the
            // tax code and 3 the register number. Every row needs at least four cells, or indexing
            // throws. An empty table adds nothing after the main lawyer.
            PannelloTable table = (PannelloTable) datiAvvocato.getCampo("AltriAvvocati");
            for (int i=0;i<table.getValori().length;i++) {
            	String [][] valori = table.getValori();
            	cognome = valori[i][0];
            	nome = valori[i][1];
            	codiceFiscale = valori[i][2];
            	numeroIscrizioneAlbo = valori[i][3];
            	sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>COGNOME E NOME DELL'AVVOCATO </b>").append(cognome).append("&nbsp;").append(nome).append("</FONT></td></tr>");
                sb.append("<tr><td><FONT face=Arial size=2><b>TESSERA N. </b>").append(numeroIscrizioneAlbo).append("</FONT></td>");
                sb.append("<td colspan=2><FONT face=Arial size=2><b>CODICE FISCALE </b>").append(codiceFiscale).append("</FONT></td></tr>");
            }
        }
        sb.append("</table>");
        return sb.toString();
    }

    /**
     * Returns the empty string when the owner has no DatiCustode panel or when its
     * surname/denomination field is blank. Otherwise it writes a bordered box laid out like a
     * getDatiParte block, without lawyer rows, whose count of other custodians comes from
     * getPannelloAltri.
     */
    private String getDatiCustode() {
        StringBuffer sb = new StringBuffer();
        
        PannelloTorsaNo dati = null;
        PannelloTorsaNo datiAltri = null;
        
       	dati = owner.getPannello("DatiCustode");
       	
       	if (dati != null) {
            
       		datiAltri = getPannelloAltri("DatiCustode", "InserimentoAltriCustodi", "DatiAltriCustodi");
            
            String cognome = dati.getValoreCampo("CognomeDenominazione");
            if (!cognome.trim().equals("")) {
            	
            	sb.append("<table width=90% ALIGN=CENTER border=1>");
            	sb.append("<tr><td>");
            	sb.append("<table width=90% ALIGN=CENTER>");
            	sb.append("<tr><td colspan=2><FONT face=Arial size=2><i><b>");
            	sb.append("CUSTODE");
            	sb.append("</b></i></FONT></td></tr>");

            	// Same rule as in getDatiParte: only the exact text "Persona Fisica" selects the
            	// person layout below.
            	String naturaGiuridica = dati.getValoreCampo("NaturaGiuridica");
            	sb.append("<tr><td><FONT face=Arial size=2><b>NATURA GIURIDICA </b>").append(naturaGiuridica);
            	sb.append("</FONT></td>");
                
                if (datiAltri != null) {
                	PannelloTable table = (PannelloTable) datiAltri.getCampo("DatiAltri");
                	sb.append("<td><FONT face=Arial size=2><b> ALTRE PARTI N. </b>").append(table.getValori().length).append("</FONT></td>");
                }
            	sb.append("</TR>");
                
                String nome = dati.getValoreCampo("Nome");
                String indirizzo = dati.getValoreCampo("Indirizzo");
                // controlla se si è una persona fisica o non persona fisica
                if (naturaGiuridica.equals("Persona Fisica")) {
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>COGNOME NOME </b>").append(cognome);
                    sb.append("&nbsp;").append(nome).append("</FONT></td></tr>");
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DATA E LUOGO DI NASCITA </b>");
                    String dataNascita = dati.getValoreCampo("DataNascita");
                    if (dataNascita.trim().length()>0) {
                        sb.append(dataNascita).append("&nbsp;");
                    }
                    String luogoNascita = dati.getValoreCampo("LuogoNascita");
                    sb.append("&nbsp;").append(luogoNascita).append("</FONT></td></tr>");
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>VIA </b>").append(indirizzo).append("</FONT></td></tr>");
                } else {
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DENOMINAZIONE </b>").append(cognome).append("&nbsp;").append(nome).append("</FONT></td></tr>");
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>SEDE </b>").append(indirizzo).append("</FONT></td></tr>");
                }
	            String codiceFiscale = dati.getValoreCampo("CodiceFiscale");
	            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>CODICE FISCALE </b>").append(codiceFiscale).append("</FONT></td></tr>");
	            // Closes the inner table and the bordered outer table opened at the start of this
	            // block; the line break separates it from the next block.
	            sb.append("</table></table><BR>");
            }
       	}
        return sb.toString();
    }
    
    /**
     * Follows the same rules and layout as getDatiCustode, for the third-party panel. standard
     * calls it only for SIEC with object 510002.
     */
    private String getDatiTerzoPignorato() {
        StringBuffer sb = new StringBuffer();
        
        PannelloTorsaNo dati = null;
        PannelloTorsaNo datiAltri = null;
        
        dati = owner.getPannello("DatiTerzoPignorato");
       	
       	if (dati != null) {
            
            datiAltri = getPannelloAltri("DatiTerzoPignorato", "InserimentoAltriTerziPignorati", "DatiAltriTerziPignorati");
            
            String cognome = dati.getValoreCampo("CognomeDenominazione");
            if (!cognome.trim().equals("")) {
        
            	sb.append("<table width=90% ALIGN=CENTER border=1>");
            	sb.append("<tr><td>");
            	sb.append("<table width=90% ALIGN=CENTER>");
            	sb.append("<tr><td colspan=2><FONT face=Arial size=2><i><b>");
            	sb.append("TERZO PIGNORATO");
            	sb.append("</b></i></FONT></td></tr>");
            	
            	String naturaGiuridica = dati.getValoreCampo("NaturaGiuridica");
            	sb.append("<tr><td><FONT face=Arial size=2><b>NATURA GIURIDICA </b>").append(naturaGiuridica);
            	sb.append("</FONT></td>");
                
                if (datiAltri != null) {
                	PannelloTable table = (PannelloTable) datiAltri.getCampo("DatiAltri");
                	sb.append("<td><FONT face=Arial size=2><b> ALTRE PARTI N. </b>").append(table.getValori().length).append("</FONT></td>");
                }
            	sb.append("</TR>");
            	
                String nome = dati.getValoreCampo("Nome");
                String indirizzo = dati.getValoreCampo("Indirizzo");
                // controlla se si è una persona fisica o non persona fisica
                if (naturaGiuridica.equals("Persona Fisica")) {
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>COGNOME NOME </b>").append(cognome);
                    sb.append("&nbsp;").append(nome).append("</FONT></td></tr>");
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DATA E LUOGO DI NASCITA </b>");
                    String dataNascita = dati.getValoreCampo("DataNascita");
                    if (dataNascita.trim().length()>0) {
                        sb.append(dataNascita).append("&nbsp;");
                    }
                    String luogoNascita = dati.getValoreCampo("LuogoNascita");
                    sb.append("&nbsp;").append(luogoNascita).append("</FONT></td></tr>");
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>VIA </b>").append(indirizzo).append("</FONT></td></tr>");
                } else {
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DENOMINAZIONE </b>").append(cognome).append("&nbsp;").append(nome).append("</FONT></td></tr>");
                    sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>SEDE </b>").append(indirizzo).append("</FONT></td></tr>");
                }
	            String codiceFiscale = dati.getValoreCampo("CodiceFiscale");
	            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>CODICE FISCALE </b>").append(codiceFiscale).append("</FONT></td></tr>");
	            sb.append("</table></table><BR>");
            }
       	}  
        return sb.toString();
    }
    /**
     * Draws the tick boxes as images. Each box points to ckd.gif under the working directory when
     * its Swing control is selected, and to unckd.gif otherwise. Both party boxes, the three act
     * types and the four stage options are always drawn, so the unchosen options appear unticked.
     * The role description comes from the selected value of AttribuzioneRuoloMateriaOggetto.
     */
    private String getEstremiAtto() {
        StringBuffer sb = new StringBuffer();
        sb.append("<tr>");
        sb.append("<td><FONT face=Arial size=2>&nbsp;");
        PannelloTorsaNo estremiAttoIntroduttivo=owner.getPannello("EstremiAttoIntroduttivo");
        JRadioButton attore = (JRadioButton) estremiAttoIntroduttivo.getCampo("AttoreAppellanteRicorrente");
        JRadioButton convenuto = (JRadioButton) estremiAttoIntroduttivo.getCampo("ConvenutoAppellatoResistente");
        // Example: with the plaintiff radio selected, this src becomes the working directory plus
        // /ckd.gif, and the defendant box on the next image gets /unckd.gif.
        sb.append("<IMG src='").append(appPath() + "/").append(attore.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Attore / Ricorrente / Appellante</I>");
        sb.append("</font></TD>");
        sb.append("<td><FONT face=Arial size=2>&nbsp;");
        sb.append("<IMG src='").append(appPath()+"/").append(convenuto.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Convenuto / Resistente / Appellato</I>");
        sb.append("</font></TD>");
        sb.append("</tr>");
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        sb.append("<tr><td colspan=4 align=left><FONT face=Arial size=2>");
        //presa descrizione tipo ruolo
        String descrizione=((PannelloAttribuzioneRuoloMateriaOggetto) owner.getPannello("AttribuzioneRuoloMateriaOggetto")).getValoreSelezionato().getRuolo().getDescrizione();
        sb.append("<b>Si chiede l'iscrizione al Ruolo Generale degli affari civili - </b>").append(descrizione).append(" della seguente causa introdotta con:");
        sb.append(" </FONT></td></tr>");
        sb.append("<tr><td colspan=4><FONT face=Arial size=2><br><nobr>");
        JRadioButton citazione = (JRadioButton) estremiAttoIntroduttivo.getCampo("Citazione");
        JRadioButton ricorso = (JRadioButton) estremiAttoIntroduttivo.getCampo("Ricorso");
        JRadioButton altro = (JRadioButton) estremiAttoIntroduttivo.getCampo("Altro");
        sb.append("<IMG src='").append(appPath()+"/").append(citazione.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Citazione</I>");
        sb.append("</nobr>&nbsp;&nbsp;&nbsp;&nbsp;");
        sb.append("<IMG src='").append(appPath()+"/").append(ricorso.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Ricorso</I>");
        sb.append("</nobr>&nbsp;&nbsp;&nbsp;&nbsp;");
        sb.append("<IMG src='").append(appPath()+"/").append(altro.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Altro</I></INPUT>");
        sb.append("</nobr>&nbsp;&nbsp;&nbsp;&nbsp;");
        sb.append("<br><br>");
        JRadioButton primoGradoOpposizioneDecretoIngiuntivo = (JRadioButton) estremiAttoIntroduttivo.getCampo("PrimoGradoOpposizioneDecretoIngiuntivo");
        JRadioButton primoGradoGiudizioMerito = (JRadioButton) estremiAttoIntroduttivo.getCampo("PrimoGradoGiudizioMerito");
        JRadioButton appello = (JRadioButton) estremiAttoIntroduttivo.getCampo("Appello");
        // The cassation resumption is read as a JCheckBox, not a JRadioButton. getRiassunzione
        // tests the same control.
        JCheckBox primoGradoRiassunzioneSentenzaCassazione = (JCheckBox) estremiAttoIntroduttivo.getCampo("RiassunzioneSeguitoSentenzaCassazione");
        sb.append("<IMG src='").append(appPath()+"/").append(primoGradoOpposizioneDecretoIngiuntivo.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Opposizione a decreto ingiuntivo</I>");
        sb.append("</nobr>&nbsp;&nbsp;&nbsp;&nbsp;");
        sb.append("<IMG src='").append(appPath()+"/").append(primoGradoGiudizioMerito.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Riassunzione a seguito procedimento cautelare</I>");
        sb.append("</nobr>&nbsp;&nbsp;&nbsp;&nbsp;");
        sb.append("<IMG src='").append(appPath()+"/").append(primoGradoRiassunzioneSentenzaCassazione.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Riassunzione a seguito Sentenza della Cassazione</I>");
        sb.append("<nobr>");
        sb.append("</nobr>&nbsp;&nbsp;&nbsp;&nbsp;");
        sb.append("<IMG src='").append(appPath()+"/").append(appello.isSelected()? "ckd.gif":"unckd.gif");
        sb.append("'><I>Appello</I></INPUT>");
        sb.append("<nobr>");
        sb.append("</nobr>");
        sb.append("</font></td></tr>");
        
        return sb.toString();
    }

    /**
     * Builds the APC act section. Which panel counts as the promoting party comes from the
     * registration type and, for PREF, from the opening type. principale ticks either the
     * Creditore or the Debitore box and decides whether a CONTRO section with the debtor follows.
     * The section ends by closing the header table opened in getParteComune, so getParteComune
     * returns right after it.
     */
    private String getEstremiAttoAPC() {
        StringBuffer sb = new StringBuffer();
        PannelloConcorsuali concorsuali = (PannelloConcorsuali) owner.getPannello("DatiConcorsuali");
        PannelloDatiConcorsuali dati = concorsuali.getDati();
        String tipoIscrizione = dati.getCodiceTipoIscrizione();
        boolean principale = false;
        String htmlparte = "";
        if (tipoIscrizione.equalsIgnoreCase("PREF")) {
        	/*
	         * Se il tipo di Iscrizione è di COMPETENZA del Presidente del
	         * Tribunale allora il tipo di apertura può essere su istanza di
	         * Creditore, Curatore, Debitore oppure su impulso del P.M. oppure su
	         * iniziativa di Ufficio.
	         */
        	String tipoApertura = dati.getTipoApertura();
        	// Opening-type codes map to panels: 0000 to Creditore, 0004 to Curatore, 0002 to
        	// Debitore, 0001 to PubblicoMinistero, and 0003 to a fixed Ufficio row. The comparison
        	// ignores case. A code outside these five leaves principale false and htmlparte empty.
        	if (tipoApertura.equalsIgnoreCase("0000")) {
            	principale = true;
            	htmlparte = owner
            			.getPannello("Creditore").toHTML();
            } else if (tipoApertura.equalsIgnoreCase("0004")) {
            	 principale = true;
            	 htmlparte = owner
            			.getPannello("Curatore").toHTML();
            } else if (tipoApertura.equalsIgnoreCase("0002")) {
            	principale = false;
            	htmlparte = owner
            			.getPannello("Debitore").toHTML();
            }else if (tipoApertura.equalsIgnoreCase("0001")) {
            	 principale = true;
            	 htmlparte = owner
            			.getPannello("PubblicoMinistero").toHTML();	
            } else if (tipoApertura.equalsIgnoreCase("0003")) {
            	principale = true;
                htmlparte = "<tr><td colspan=4><FONT face=Arial size=2>"
    				+ "Ufficio" + "</font></td></tr>";
	         }
        } else {
        	  /*
	           * Negli altri tipi di iscrizione la causa si considera promossa
	           * dal creditore.
	           */
        	 principale = true;
        }

        // When the type is not PREF, htmlparte stays empty, so the PROMOSSA DA heading below is
        // followed directly by the lawyer block, and the debtor is shown after CONTRO.
        sb.append("<tr>");
        sb.append("<td><FONT face=Arial size=2>&nbsp;");
        sb.append("<IMG src='").append(appPath() + "/").append(
        		principale ? "ckd.gif" : "unckd.gif");
        sb.append("'><I>Creditore</I>");
        sb.append("</font></TD>");
        sb.append("<td><FONT face=Arial size=2>&nbsp;");
        sb.append("<IMG src='").append(appPath() + "/").append(
        		!principale ? "ckd.gif" : "unckd.gif");
        sb.append("'><I>Debitore</I>");
        sb.append("</font></TD>");
        sb.append("</tr>");
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        sb.append("<tr><td colspan=4 align=left><FONT face=Arial size=2>");
        sb.append("<b>Si chiede l'iscrizione al Ruolo Generale delle Procedure Concorsuali - </b>").append(" della seguente causa di tipo:");
        sb.append(" </FONT></td></tr>");
        sb.append("<tr><td colspan=4><FONT face=Arial size=2><br><nobr>");
       
        
        // The registration type is printed as the raw value of the TIPO_ISCRIZIONE field of the
        // concorsuali data panel.
        sb.append(dati.getValoreCampo("TIPO_ISCRIZIONE"));
        
        sb.append("<nobr>");
        sb.append("</nobr>");
        sb.append("</font></td></tr>");
        
       
        sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>PROMOSSA DA:</b></font></td></tr>");
        sb.append(htmlparte);
        // The lawyer block is added for every APC note, whatever party promotes it.
        sb.append(getAvvocato());

        // Example: opening type 0002 makes the debtor the promoting party, ticks the Debitore box
        // and writes no CONTRO section. Opening type 0000 ticks Creditore, shows the creditor
        // panel first and the Debitore panel after CONTRO.
        if(principale) {
        	sb.append("<tr><td colspan=4><FONT face=Arial size=2><b>CONTRO</b></font></td></tr>");
        	htmlparte = owner
        			.getPannello("Debitore").toHTML();
        	
        	sb.append(htmlparte);
        }
        
        // An exempt contribution shows a ticked Esente image. Otherwise the
        // IMPORTO_CONTRIBUTO_UNIFICATO field is printed as euros, followed by the legal note and a
        // spacer.
        if (dati.isContributoEsente()) {

	        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Contributo unificato: </b></font></td>");
	        sb.append("<td colspan=2>").append(
	                "<IMG src='" + appPath() + "/ckd.gif'><I>Esente</I>")
	                .append("</TD></tr>");
        } else {
	        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Contributo unificato:</b></font></td><td><FONT face=Arial size=2> Euro ").append(dati.getValoreCampo("IMPORTO_CONTRIBUTO_UNIFICATO")).append("</font></td></tr>");
	        sb.append("<tr><td colspan=4><FONT face=Arial size=1>Il valore è determinato ai sensi dell'art. 9 Legge 23.12.1999 n.488;</font></td></tr>");
	        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        }
        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Valore della controversia:</b></font></td><td><FONT face=Arial size=2>Euro ").append(dati.getValoreCampo("VALORE_DEBITO")).append("</font></td></tr>");
        sb.append("<tr><td colspan=4><FONT face=Arial size=1>Il valore è determinato ai sensi dell'art. 9 Legge 23.12.1999 n.488;</font></td></tr>");
        // The value rows come from VALORE_DEBITO instead of getValoreControversia. The closing tag
        // ends the four-column table that getParteComune opened.
        sb.append("<tr><td colspan=4>&nbsp;</td></tr></table>");

        return sb.toString();
    }
    
    /**
     * Ticks one of three roll boxes from the oggetto field, using the mapping in the comment
     * below. For example, 610001 gives ruolo 2 and ticks the third box, 510002 gives 1 and ticks
     * the second, and any other code gives 0 and ticks the first.
     */
    private String getEstremiAttoEsec() {
        StringBuffer sb = new StringBuffer();
        sb.append("<tr>");
        sb.append("<td><FONT face=Arial size=2>&nbsp;");
        sb.append("<tr><td colspan=4 align=left><FONT face=Arial size=2>");
        sb.append("<b>Per il Ricorrente / Esecutante / Creditore Procedente si chiede l'iscrizione nel: </b>");
        sb.append(" </FONT></td></tr>");
        sb.append("<tr><td colspan=4><FONT face=Arial size=2><nobr>");
        // 0 = esecuzioni civili, 1 = espropriazioni mobiliari, 2 = espropriazioni immobiliari
        String ruolo = "";
        if (this.oggetto.equals("610001")) ruolo = "2"; 
        else if (this.oggetto.equals("510001") || this.oggetto.equals("510002")) ruolo = "1"; 
        else ruolo = "0";
        
        sb.append("<br>&nbsp;&nbsp;&nbsp;&nbsp;<IMG src='").append(appPath() + "/").append(ruolo.equals("0") ? "ckd.gif" : "unckd.gif");
        sb.append("'>&nbsp;&nbsp;&nbsp;&nbsp;<B>RUOLO GENERALE DELLE ESECUZIONI CIVILI</B>");
        sb.append("<br><br>");
        sb.append("&nbsp;&nbsp;&nbsp;&nbsp;<IMG src='").append(appPath() + "/").append(ruolo.equals("1") ? "ckd.gif" : "unckd.gif");
        sb.append("'>&nbsp;&nbsp;&nbsp;&nbsp;<B>RUOLO GENERALE DELLE ESPROPRIAZIONI MOBILIARI</B>");
        sb.append("<br><br>");
        sb.append("&nbsp;&nbsp;&nbsp;&nbsp;<IMG src='").append(appPath() + "/").append(ruolo.equals("2") ? "ckd.gif" : "unckd.gif");
        sb.append("'>&nbsp;&nbsp;&nbsp;&nbsp;<B>RUOLO GENERALE DELLE ESPROPRIAZIONI IMMOBILIARI</B></INPUT>");
        sb.append("<br><br>");
        sb.append("</font></td></tr>");
        sb.append("<tr><td><FONT face=Arial size=2>&nbsp;");
        sb.append("<b>della seguente causa di Pignoramento / Ricorso </b>");
        sb.append(" </FONT></td></tr>");
        
        return sb.toString();
    }
    
    /**
     * Writes the value row and then closes the header table opened in getParteComune, so it must
     * stay the last fragment getParteComune appends for non-APC systems.
     */
    private String getValoreControversia() {
        StringBuffer sb = new StringBuffer();
        PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
        // An indeterminate value is printed as the summary writes it, instead of an amount.
        String importo = ((PannelloEstremiAttoIntroduttivo) estremiAttoIntroduttivo).getValoreCausaIndeterminato().isSelected()
                ? PannelloEstremiAttoIntroduttivo.VALORE_INDETERMINATO : "Euro " + estremiAttoIntroduttivo.getValoreCampo("ValoreControversia");
        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Valore della controversia:</b></font></td><td><FONT face=Arial size=2>").append(importo).append("</font></td></tr>");
        sb.append("<tr><td colspan=4><FONT face=Arial size=1>Il valore è determinato ai sensi dell'art. 9 Legge 23.12.1999 n.488;</font></td></tr>");
        sb.append("<tr><td colspan=4>&nbsp;</td></tr></table>");
        return sb.toString();
    }
    
    /**
     * At most one of the three radios is reported, tested in the order Esente, NonVersato,
     * Versato. With none selected, the empty string is returned. The Debito box only adds the text
     * " a debito " to the two amount rows.
     */
    private String getEstremiVersamento() {
        StringBuffer sb = new StringBuffer();
        PannelloTorsaNo dateEstremiVersamento = owner.getPannello("DateEstremiVersamento");
        JRadioButton esente = (JRadioButton) dateEstremiVersamento.getCampo("Esente");
        JRadioButton nonVersato = (JRadioButton) dateEstremiVersamento.getCampo("NonVersato");
        JRadioButton versato = (JRadioButton) dateEstremiVersamento.getCampo("Versato");
        JCheckBox chkdebito = (JCheckBox) dateEstremiVersamento.getCampo("Debito");
        String debito = chkdebito.isSelected() ? " a debito " : "";
        if (esente.isSelected()) {
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Contributo unificato: </b></font></td>");
            sb.append("<td colspan=2>").append("<IMG src='" + appPath() + "/ckd.gif'><I>Esente</I>").append("</TD></tr>");
        } else if (nonVersato.isSelected()) {
            String importo = dateEstremiVersamento.getValoreCampo("ImportoContributoUnificato");
            if (importo.trim().length() > 0) {
                // Example: not paid, Debito ticked and amount 98 give "(non versato a debito )
                // Euro 98". With a blank amount, no row at all is written for the not-paid case.
                sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Contributo unificato:</b></font></td><td><FONT face=Arial size=2>").append("(non versato").append(debito).append(") Euro ").append(importo).append("</font></td></tr>");
                sb.append("<tr><td colspan=4><FONT face=Arial size=1>Il valore è determinato ai sensi dell'art. 9 Legge 23.12.1999 n.488;</font></td></tr>");
                sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
            }
        } else if (versato.isSelected()) {
            String importo = dateEstremiVersamento.getValoreCampo("ImportoContributoUnificato");
            // The paid case prints the amount even when it is blank and adds a line asking to
            // attach the payment receipt.
            sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>Importo del contributo unificato </b></font></td><td><FONT face=Arial size=2> ").append(debito).append("Euro ").append(importo).append("</font></td></tr>");
            sb.append("<tr><td colspan=4><FONT face=Arial size=1>Il valore è determinato ai sensi dell'art. 9 Legge 23.12.1999 n.488;</font></td></tr>");
            sb.append("<tr><td colspan=2><FONT face=Arial size=1>Allegare ricevuta di versamento</font></td></tr>");
        }
        return sb.toString();
    }
    
    /**
     * Writes the page head, which asks the browser to print on load when window.print exists, and
     * opens a four-column table. The UfficioIscrizione title and a heading chosen by sistema, and
     * for SICC by the first character of oggetto, follow. Then come the act section, the parties,
     * the fee and the value. Non-APC output ends inside getValoreControversia, which closes the
     * table.
     */
    private String getParteComune(String titolo) {
        // inserisce l'intestazione del documento
        StringBuffer sb = new StringBuffer();
        sb.append("<HTML><HEAD><TITLE>").append(titolo).append("</TITLE>");
        sb.append("<SCRIPT LANGUAGE=JavaScript>");
        sb.append(" function printPage() {");
        sb.append("if (window.print) { window.print();}");
        sb.append("}</script>");
        sb.append("</HEAD><BODY OnLoad='printPage()'>");
        sb.append("<table width=90% border=0 ALIGN=CENTER>");
        sb.append("<tr><td colspan=4 align=left>");
        PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
        sb.append("<FONT face=Arial size=4><center>").append(selezioneSistema.getValoreCampo("UfficioIscrizione")).append("</center></FONT><BR>");
        if (this.sistema == "SICC") {
            // oggetto must hold at least one character, or substring throws. A first character of
            // 0 or 3 selects the special headings, and anything else gives Cause ordinarie.
            if (this.oggetto.substring(0, 1).equals("0")) {
                sb.append("<FONT size=4><center>PROCEDIMENTI SPECIALI SOMMARI</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            } else if (this.oggetto.substring(0, 1).equals("3")) {
                sb.append("<FONT size=4><center>CONTROVERSIE AGRARIE</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            } else {
                sb.append("<FONT size=4><center>Cause ordinarie</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            }
            sb.append("</td></tr><tr><td colspan=4>&nbsp;</td></tr>");
            sb.append(getEstremiAtto());
        }
        else if (this.sistema == "SIL") {
            sb.append("<FONT size=4><center>LAVORO – PREVIDENZA – ASSISTENZA OBBLIGATORIE</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            sb.append("</td></tr><tr><td colspan=4>&nbsp;</td></tr>");
            sb.append(getEstremiAtto());
        }
        else if (this.sistema == "SIVG") {
            sb.append("<FONT size=4><center>Affari Civili non contenziosi da trattarsi in Camera di Consiglio</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            sb.append("</td></tr><tr><td colspan=4>&nbsp;</td></tr>");
            sb.append(getEstremiAtto());
        }
        else if (this.sistema == "SIEC") {
            if (this.oggetto.equals("610001")) {
                sb.append("<FONT size=4><center>ESECUZIONI CIVILI - ESPROPRIAZIONI IMMOBILIARI</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            }
            else if (this.oggetto.equals("510001") || this.oggetto.equals("510002")) {
                sb.append("<FONT size=4><center>ESECUZIONI CIVILI - ESPROPRIAZIONI MOBILIARI</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            }
            else {
                sb.append("<FONT size=4><center>ESECUZIONI CIVILI</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            }
            sb.append("</td></tr><tr><td colspan=4>&nbsp;</td></tr>");
            sb.append(getEstremiAttoEsec());
        } 
        else if (this.sistema == "APC") {
        	sb.append("<FONT size=4><center>PROCEDURE CONCORSUALI</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            sb.append("</td></tr><tr><td colspan=4>&nbsp;</td></tr>");
            sb.append(getEstremiAttoAPC());
        	return sb.toString();
        }
        else {
            sb.append("<FONT size=4><center>Cause ordinarie</center><BR><center>Nota di iscrizione a ruolo o Nota di accompagnamento</center></FONT><BR>");
            sb.append("</td></tr><tr><td colspan=4>&nbsp;</td></tr>");
            sb.append(getEstremiAtto());
        }

        // Every non-APC system gets the same tail: plaintiff, defendant, contribution and value,
        // each separated by a blank row.
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
       
       // stampa l'attore/ricorrente/appellante
        sb.append(getAttore());
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        // stampa il convenuto/appellato/resistente
        sb.append(getConvenuto());
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        sb.append(getEstremiVersamento());
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        sb.append(getValoreControversia());
        return sb.toString();
    }
  
    /**
     * Returns the XML kept by the last pdf417 call that serialized a document; see the field for
     * its null case.
     */
    public String getXML() {
        return xml;
    }

    /**
     * Builds the barcode preview page: the shared header, then one PDF417 GIF per block of the XML
     * that GeneratoreXmlCodiceBarre produces. Each GIF is written into the given directory, and
     * the page links to it by its full file path. The serialized XML is kept so that getXML can
     * return it afterwards. A failure in writing the XML or the images is thrown as IOException.
     */
    public String pdf417(File path, String nomeFile) throws IOException {
        StringBuffer sb = new StringBuffer();
        // The barcode preview starts with the same header, act and party sections as the printable
        // form, under its own title.
        sb.append(getParteComune("Anteprima del modello con codici a barre"));
        sb.append("</td></tr></TABLE>");
        sb.append("<HR>");
        sb.append("<table width=90% ALIGN=CENTER border=0>");
        // When the generator yields no document, no barcode rows are written and the page ends
        // with an empty table.
        Document doc = new GeneratoreXmlCodiceBarre(owner, sistema, oggetto).getDocument();
        if (doc != null) {
            try {
                StringWriter sw = new StringWriter();
                OutputFormat of = null;
                XMLSerializer serializer = null;
                // codifica caratteri
                of = new OutputFormat("xml", "ISO-8859-1", false);
                serializer = new XMLSerializer(sw, of);
                serializer.serialize(doc);
                // xml is set only when serialization succeeds. If the document is null, getXML
                // returns whatever an earlier call left there, or null before any call.
                xml = sw.getBuffer().toString();
                // l'XML viene diviso in blocchi, uno per codice a barre
                String[] xmlString = Utility.dividiString(xml, 500);

                // One bean and one GIF are made per piece. The array length also decides below
                // whether the images get a number under them.
                BarCodePDF417Bean barCodes[] = new BarCodePDF417Bean[xmlString.length];
                // Each file name is the current time in milliseconds followed by the 1-based piece
                // index. For example, a time value 12345 with three pieces gives 123451.gif,
                // 123452.gif and 123453.gif in the target directory.
                String codeGif = Long.toString(System.currentTimeMillis());
                for (int i = 0; i < barCodes.length; i++) {

                    barCodes[i] = createBarCode(xmlString[i]);
                    // The fixed 350x134 canvas is what each
                    // barcode is painted into, so anything painted outside it is cut off.
                    BufferedImage bufferedImage = new BufferedImage(350, 134, BufferedImage.TYPE_INT_ARGB);
                    Graphics g = bufferedImage.createGraphics();
                    barCodes[i].paint(g);

                    // Create the image in a file
                    String nomeImmagine = (new StringBuffer()).append(codeGif).append(i + 1).append(".gif").toString();
                    // The directory must exist and be writable. Otherwise FileOutputStream throws,
                    // and the catch below wraps the error in an IOException.
                    File fileImmagine = new File(path, nomeImmagine);
                    // The stream is closed whether or not encode succeeds.
                    try (FileOutputStream fos = new FileOutputStream(fileImmagine)) {
                        GifEncoder gif = new GifEncoder(bufferedImage, fos, false);
                        gif.encode();
                    }
                    sb.append("<tr ALIGN=CENTER><td>");
                    // Numbers such as "n.2" appear under the images only when there is more than
                    // one barcode. A single barcode is shown alone.
                    if (barCodes.length > 1) {
                        // src is the File's string form, the given directory joined with the file
                        // name, so a relative directory yields a relative link.
                        sb.append("<IMG alt=\"\" src=\"").append(fileImmagine).append("\">");
                        sb.append("<BR/><B> n.").append(i + 1).append("</B>");
                    }
                    else {
                        sb.append("<IMG alt=\"\" src=\"").append(fileImmagine).append("\">");
                    }
                    sb.append("</td></tr>");
                }
            } catch (Exception e) {
                // Every exception, checked or runtime, from serialization, splitting, painting or
                // encoding ends here. GIFs already written by earlier iterations stay on disk.
                throw new IOException(e);
            }
        }
        sb.append("</TABLE>");
        return sb.toString();
    }

    /**
     * Gives the JVM working directory from the user.dir system property; the tick-box images
     * ckd.gif and unckd.gif are linked from there.
     */
    private String appPath() {
        return System.getProperties().getProperty("user.dir");
    }

    /**
     * Builds the printable form. Header and act come first. Then comes the body that depends on
     * sistema: APC adds nothing; SIEC shows the enforcement dates and every other system the
     * dates, then both show both parties, appeal, resumption, case-specific data, the other
     * parties and, for a SIEC movable execution, the custodians and third parties. After that come
     * the SIEC enforcement data, then the date and signature block and the office-reserved box.
     */
    public String standard() {
        StringBuffer sb = new StringBuffer();
        
        sb.append(getParteComune("Anteprima del modello per la stampa"));
        String codiceOggetto=""; 
        
        // Only SIEC gets the execution dates, and for it the plain dates of getDate are skipped
        // below.
        if (this.sistema == "SIEC")
        	sb.append(getDateEsecuzioni());
        // The empty statement makes APC skip the whole party section, because getParteComune
        // already wrote the APC parties.
        if (this.sistema == "APC") ;
        else {
        	if (this.sistema != "SIEC")
        		sb.append(getDate());
            // Both party blocks sit in one bordered table. The first call prints the plaintiff
            // side and the second the defendant side, and the lawyer rows land in only one of
            // them.
            sb.append("<table width=90% ALIGN=CENTER border=1>");
            sb.append("<tr><td>");
            sb.append(getDatiParte(true));
            sb.append("</td></tr>");
            sb.append("<tr><td>");
            sb.append(getDatiParte(false));
            sb.append("</td></tr>");
            sb.append("</table>");
            sb.append(getAppello());
            sb.append(getRiassunzione());
            sb.append(getDatiAggiuntiviCausa());
            sb.append("<br>");
            sb.append(getAltriAttori());
            sb.append(getAltriConvenuti());
            PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto = 
            	(PannelloAttribuzioneRuoloMateriaOggetto) owner.getPannello("AttribuzioneRuoloMateriaOggetto");
            // codiceOggetto is filled only in this non-APC branch.
            codiceOggetto = attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto().getCodice();
            // Nel caso di esecuzione mobiliare...
	        if (this.sistema == "SIEC" && (codiceOggetto.equals("510001") || codiceOggetto.equals("510002"))) {
            	// The custodian blocks use the code selected in the panel, not the oggetto field.
            	// For example, with 510002 selected, the custodian, other custodians, third party
            	// and other third parties follow in that order, and with 510001 only the first two
            	// appear.
            	sb.append(getDatiCustode());
            	sb.append(getAltriCustodi());
            	if (codiceOggetto.equals("510002")) {
	            	sb.append(getDatiTerzoPignorato());
	            	sb.append(getAltriTerziPignorati());
            	}
            }
        }
        
        // The SIEC execution data come after every party block and before the date and signature
        // table.
        if (this.sistema == "SIEC")
            sb.append(getDatiEsecuzioni());
        
        // Empty date and signature cells for the filer, separated from the office box by blank
        // rows.
        sb.append("<TABLE width=90% ALIGN=CENTER>");
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DATA </b></FONT></td>");
        sb.append("<td colspan=2><FONT face=Arial size=2><b>FIRMA </b></FONT></td></tr>");
        sb.append("<tr><td colspan=4>&nbsp;</td></tr>");
        sb.append("<tr><td colspan=4>&nbsp;</td></tr></TABLE>");
        // The office-reserved box is the same for every system. Its only variable row is the
        // object code.
        sb.append("<table width=90% ALIGN=CENTER border=1>");
        sb.append("<tr><td>");
        sb.append("<table width=90% ALIGN=CENTER>");
        sb.append("<tr><td colspan=2>&nbsp;</td></tr>");
        sb.append("<tr><td colspan=2><FONT face=Arial size=2><center><B>SPAZIO RISERVATO ALL'UFFICIO</b></center></font></td></tr>");
        sb.append("<tr><td><FONT face=Arial size=2><b>NUMERO R.G. </b></FONT></td>");
        sb.append("<td><FONT face=Arial size=2><b>DATA ISCRIZIONE </b></FONT></td></tr>");
        // stampa il codice oggetto della domanda, tranne che per le procedure concorsuali
        if(!sistema.equalsIgnoreCase("APC")){
           // For APC, codiceOggetto stays empty and this row is skipped. For the other systems, it
           // prints " - " followed by the selected code, for example " - 510001".
           sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>CODICE OGGETTO DELLA DOMANDA </b>").append(" - " + codiceOggetto).append("</FONT></td></TR>");
        }
        sb.append("<td colspan=2><FONT face=Arial size=2><b>SI ASSEGNA ALLA SEZIONE </b></FONT></td></tr>");
        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DATA </b></FONT></td></TR>");
        sb.append("<TR><td colspan=2 ALIGN=right><FONT face=Arial size=2><b>IL PRESIDENTE DEL TRIBUNALE </b></FONT></td></tr>");
        sb.append("<tr><td colspan=2>&nbsp;</td></tr></table></td></tr>");
        // A second cell of the bordered box holds the section-president block, closed together
        // with the outer table before two line breaks.
        sb.append("<tr><td><table width=90% ALIGN=CENTER>");
        sb.append("<tr><td colspan=2>&nbsp;</td></tr>");
        sb.append("<tr><td><FONT face=Arial size=2><b>IL PRESIDENTE DELLA </b></FONT></td>");
        sb.append("<td><FONT face=Arial size=2><b>SEZIONE DESIGNA IL GIUDICE </b></FONT></td></tr>");
        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>ALLA TRATTAZIONE DELLA CAUSA </b></FONT></td></TR>");
        sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>DATA </b></FONT></td></TR>");
        sb.append("<TR><td colspan=2 ALIGN=right><FONT face=Arial size=2><b>IL PRESIDENTE DI SEZIONE </b></FONT></td></tr>");
        sb.append("<tr><td colspan=2>&nbsp;</td></tr></TABLE></td></tr></table><BR><BR>");
        return sb.toString();
    }
}
