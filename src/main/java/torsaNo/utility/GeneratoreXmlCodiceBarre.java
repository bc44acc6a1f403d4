/*
 * Builds an XML DOM document from the values held in the owner's form panels, in one of three
 * layouts chosen by sistema. The SIEC layout nests "document" and "subDocuments" elements with
 * typed "property" children. The APC layout is assembled from UtilityXMLTorsaNo sub-documents. Any
 * other value gives an IscrizioneNotaRuolo tree of named elements with CDATA text. getDocument is
 * the only public entry: it walks the panels in a fixed order and hands parties, lawyers, lawyer
 * links, addresses, titles, assets, rights and cadastral rows to private builders, which tie
 * elements together through plain numbers that must agree with one another.
 */
package torsaNo.utility;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.xml.parsers.ParserConfigurationException;

import libreria.xml.utility.UtilityXML;

import torsaNo.avvocato.Indirizzo;
import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTable;
import torsaNo.view.PannelloTableGenerale;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.dialog.DialogBeniImmobili;
import torsaNo.view.dialog.DialogBeniMobili;
import torsaNo.view.dialog.DialogCatasto;
import torsaNo.view.dialog.DialogDiritti;
import torsaNo.view.dialog.DialogTitoli;
import torsaNo.view.pannelli.PannelloDati;
import torsaNo.view.pannelli.PannelloDatiAttoreRicorrenteAppellante;
import torsaNo.view.pannelli.PannelloDatiConvenutoAppellatoResistente;
import torsaNo.view.pannelli.PannelloDatiCustode;
import torsaNo.view.pannelli.PannelloDatiGradoProcedimento;
import torsaNo.view.pannelli.PannelloDatiRiassunzione;
import torsaNo.view.pannelli.PannelloDatiSpecificiCausa;
import torsaNo.view.pannelli.PannelloDatiTerzoPignorato;
import torsaNo.view.pannelli.PannelloTorsaNo;
import torsaNo.view.pannelli.apc.PannelloConcorsuali;
import torsaNo.view.pannelli.apc.PannelloDatiConcorsuali;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GeneratoreXmlCodiceBarre {

	/**
	 * Source of every value written. Builders look panels up on it by name with getPannello and
	 * read their fields, so what getDocument produces reflects the panels' state at the moment of
	 * the call.
	 */
	private TorsaNo owner = null;
	/**
	 * Picks the output layout. Builders branch on it as "SIEC", "APC" or anything else, and the
	 * last case gives the IscrizioneNotaRuolo form.
	 */
	private String sistema = "";
	/**
	 * Compared against "610001", "510001" and "510002" to decide which titles, assets, rights and
	 * cadastral sections are added. Any other value adds none of them.
	 */
	private String oggetto = "";

	/**
	 * Next id handed out by getNewId. It is never reset, so a second getDocument call on the same
	 * instance continues counting from where the first stopped.
	 */
	private int currentid = 0;

	/**
	 * Only stores the three values. No panel is read until getDocument runs.
	 */
	public GeneratoreXmlCodiceBarre(TorsaNo owner, String nomesistema, String codiceoggetto) {
		this.owner = owner;
		this.sistema = nomesistema;
		this.oggetto = codiceoggetto;
	}

	/**
	 * Builds one extra lawyer from a table row whose columns are read as 0 surname, 1 first name,
	 * 2 tax code and 3 registration number. Cells 2 and 3 must be non-null because trim is called
	 * on them. In SIEC, refAvvocato becomes the docid, which the link documents from
	 * getLinkAltriProcuratori point at through refavvocato. The other layout does not write it.
	 */
	private Element getAltriAvvocati(String[] valori, Document doc, Integer refAvvocato) {

		Element avvocato = null;

		if (sistema == "SIEC") {

			avvocato = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" },
					new String[] { "avvocati", refAvvocato.toString() });

			String cognome = valori[0];
			avvocato.appendChild(UtilityXML.createChild(doc, "property", cognome, new String[] { "name", "type" }, new String[] { "cognome", "string" }));
			String nome = valori[1];
			avvocato.appendChild(UtilityXML.createChild(doc, "property", nome, new String[] { "name", "type" }, new String[] { "nome", "string" }));

			String numeroIscrizioneAlbo = valori[3];
			// A blank or whitespace-only number is still written, as an empty property rather than
			// left out, so every SIEC lawyer carries all four properties. For example "  " is
			// written as "".
			if (numeroIscrizioneAlbo.trim().length() > 0)
				avvocato.appendChild(UtilityXML.createChild(doc, "property", numeroIscrizioneAlbo, new String[] { "name", "type" },
						new String[] { "numerotessera", "string" }));
			else
				avvocato.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" }, new String[] { "numerotessera",
						"string" }));

			String codiceFiscale = valori[2];
			if (codiceFiscale.trim().length() > 0)
				avvocato.appendChild(UtilityXML.createChild(doc, "property", codiceFiscale, new String[] { "name", "type" }, new String[] {
						"codicefiscale", "string" }));
			else
				avvocato.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" }, new String[] { "codicefiscale",
						"string" }));

		} else {

			// Outside SIEC the element is a Procuratore created with Domiciliato and N as
			// attribute name and value, holding CDATA children. TesseraNumero is left out when
			// blank, while CodiceFiscale is always present and is an empty element when blank.
			avvocato = UtilityXML.createChild(doc, "Procuratore", "Domiciliato", "N");

			String cognome = valori[0];
			avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "Cognome", cognome));
			String nome = valori[1];
			avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "Nome", nome));

			String numeroIscrizioneAlbo = valori[3];
			if (numeroIscrizioneAlbo.trim().length() > 0)
				avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "TesseraNumero", numeroIscrizioneAlbo));

			String codiceFiscale = valori[2];
			if (codiceFiscale.trim().length() > 0)
				avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "CodiceFiscale", codiceFiscale));
			else
				avvocato.appendChild(UtilityXML.createChild(doc, "CodiceFiscale"));

		}

		return avvocato;

	}

	/**
	 * Builds the main lawyer from the SelezioneSistema panel fields, with the chosen address from
	 * getDomicilioAvvocato nested inside. In APC the lawyer document is wrapped in an avvocati
	 * sub-document and that wrapper is returned instead, so callers receive a differently shaped
	 * element per layout.
	 */
	private Element getAvvocato(Document doc) {
		Element avvocato = null;
		if (sistema == "SIEC") {
			PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");

			// The main lawyer is always docid 1. Link documents refer to it through refavvocato 1,
			// and extra lawyers start at 2, so the numbers never clash.
			avvocato = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "avvocati", "1" });

			String cognome = selezioneSistema.getValoreCampo("CognomeAvvocato");
			avvocato.appendChild(UtilityXML.createChild(doc, "property", cognome, new String[] { "name", "type" }, new String[] { "cognome", "string" }));
			String nome = selezioneSistema.getValoreCampo("NomeAvvocato");
			avvocato.appendChild(UtilityXML.createChild(doc, "property", nome, new String[] { "name", "type" }, new String[] { "nome", "string" }));

			String numeroIscrizioneAlbo = selezioneSistema.getValoreCampo("NumeroIscrizioneAlbo");
			if (numeroIscrizioneAlbo.trim().length() > 0)
				avvocato.appendChild(UtilityXML.createChild(doc, "property", numeroIscrizioneAlbo, new String[] { "name", "type" },
						new String[] { "numerotessera", "string" }));
			else
				avvocato.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" }, new String[] { "numerotessera",
						"string" }));

			String codiceFiscale = selezioneSistema.getValoreCampo("CodiceFiscale");
			if (codiceFiscale.trim().length() > 0)
				avvocato.appendChild(UtilityXML.createChild(doc, "property", codiceFiscale, new String[] { "name", "type" }, new String[] {
						"codicefiscale", "string" }));
			else
				avvocato.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" }, new String[] { "codicefiscale",
						"string" }));

			avvocato.appendChild(getDomicilioAvvocato(doc));

		} else {
			if (sistema == "APC") {
				PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
				// The wrapper is created first, the lawyer document is built against the wrapper's
				// owner document, and the lawyer is attached to the wrapper only after its
				// properties and address are in place.
				Element subAvvocato = UtilityXMLTorsaNo.createSubDocument(doc, "avvocati");

				avvocato = UtilityXML.createChild(subAvvocato.getOwnerDocument(), "document", "", new String[] { "class", "docid" }, new String[] {
						"avvocati", "1" });
				String cognome = selezioneSistema.getValoreCampo("CognomeAvvocato");
				avvocato.appendChild(UtilityXML
						.createChild(doc, "property", cognome, new String[] { "name", "type" }, new String[] { "cognome", "string" }));
				String nome = selezioneSistema.getValoreCampo("NomeAvvocato");
				avvocato.appendChild(UtilityXML
						.createChild(doc, "property", nome, new String[] { "name", "type" }, new String[] { "nome", "string" }));

				String numeroIscrizioneAlbo = selezioneSistema.getValoreCampo("NumeroIscrizioneAlbo");
				if (numeroIscrizioneAlbo.trim().length() > 0)
					avvocato.appendChild(UtilityXML.createChild(doc, "property", numeroIscrizioneAlbo, new String[] { "name", "type" },
							new String[] { "numerotessera", "string" }));
				else
					avvocato.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" }, new String[] { "numerotessera",
							"string" }));

				String codiceFiscale = selezioneSistema.getValoreCampo("CodiceFiscale");
				if (codiceFiscale.trim().length() > 0)
					avvocato.appendChild(UtilityXML.createChild(doc, "property", codiceFiscale, new String[] { "name", "type" }, new String[] {
							"codicefiscale", "string" }));
				else
					avvocato.appendChild(UtilityXML.createChild(doc, "property", "", new String[] { "name", "type" }, new String[] { "codicefiscale",
							"string" }));

				avvocato.appendChild(getDomicilioAvvocato(doc));
				subAvvocato.appendChild(avvocato);

				// Returning the wrapper rather than the lawyer document means the APC root in
				// getDocument receives the whole avvocati sub-document.
				return subAvvocato;
			} else {
				PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");

				avvocato = UtilityXML.createChild(doc, "Procuratore", "Domiciliato", "N");

				String cognome = selezioneSistema.getValoreCampo("CognomeAvvocato");
				avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "Cognome", cognome));
				String nome = selezioneSistema.getValoreCampo("NomeAvvocato");
				avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "Nome", nome));

				// Only this layout writes NumAvvocato. It takes the same CodiceIdentificativo
				// field that getCodiceAvvocato uses, and it is skipped when that field is blank.
				String codiceIdentificativo = selezioneSistema.getValoreCampo("CodiceIdentificativo");
				if (codiceIdentificativo.trim().length() > 0)
					avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "NumAvvocato", codiceIdentificativo));

				String numeroIscrizioneAlbo = selezioneSistema.getValoreCampo("NumeroIscrizioneAlbo");
				if (numeroIscrizioneAlbo.trim().length() > 0)
					avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "TesseraNumero", numeroIscrizioneAlbo));

				String codiceFiscale = selezioneSistema.getValoreCampo("CodiceFiscale");
				if (codiceFiscale.trim().length() > 0)
					avvocato.appendChild(UtilityXML.createChildCDATASection(doc, "CodiceFiscale", codiceFiscale));
				else
					avvocato.appendChild(UtilityXML.createChild(doc, "CodiceFiscale"));

				String indirizzoAvvocato = selezioneSistema.getValoreCampo("Indirizzo");

				avvocato.appendChild(getDomicilioAvvocato(doc));
			}
		}
		return avvocato;
	}

	/**
	 * Writes the address chosen in the DatiAvvocato combo box. Its selected index is used to pick
	 * from the addresses of the SelezioneSistema Indirizzo table, so the combo must list addresses
	 * in that table's order, and the index must lie inside the array or the lookup throws.
	 */
	private Element getDomicilioAvvocato(Document doc) {

		Element domicilioAvvocato = null;
		if (sistema == "SIEC") {

			PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
			PannelloTorsaNo datiAvvocato = owner.getPannello("DatiAvvocato");
			PannelloTable pannelloTable = (PannelloTable) selezioneSistema.getCampo("Indirizzo");
			Indirizzo[] indirizzi = pannelloTable.getIndirizzoValori();

			int indIndirizzoImpostato = ((MyComboBox) datiAvvocato.getCampo("Indirizzi")).getSelectedIndex();

			// SIEC and APC produce the same indirizzi sub-document holding one document with docid
			// 1. That number matches the refindirizzo 1 written into the main lawyer's link.
			domicilioAvvocato = UtilityXML.createChild(doc, "subDocuments", "class", "indirizzi");

			Element indirizzo = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "indirizzi", "1" });

			String via = indirizzi[indIndirizzoImpostato].getDescrizione();
			indirizzo.appendChild(UtilityXML.createChild(doc, "property", via, new String[] { "name", "type" }, new String[] { "indirizzo", "string" }));
			String cap = indirizzi[indIndirizzoImpostato].getCap();
			indirizzo.appendChild(UtilityXML.createChild(doc, "property", cap, new String[] { "name", "type" }, new String[] { "cap", "string" }));
			String comune = indirizzi[indIndirizzoImpostato].getCitta();
			indirizzo.appendChild(UtilityXML.createChild(doc, "property", comune, new String[] { "name", "type" }, new String[] { "city", "string" }));
			String provincia = indirizzi[indIndirizzoImpostato].getProvincia();
			indirizzo.appendChild(UtilityXML.createChild(doc, "property", provincia, new String[] { "name", "type" }, new String[] { "provincia",
					"string" }));

			domicilioAvvocato.appendChild(indirizzo);

		} else if (sistema == "APC") {

			PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
			PannelloTorsaNo datiAvvocato = owner.getPannello("DatiAvvocato");
			PannelloTable pannelloTable = (PannelloTable) selezioneSistema.getCampo("Indirizzo");
			Indirizzo[] indirizzi = pannelloTable.getIndirizzoValori();

			int indIndirizzoImpostato = ((MyComboBox) datiAvvocato.getCampo("Indirizzi")).getSelectedIndex();

			domicilioAvvocato = UtilityXML.createChild(doc, "subDocuments", "class", "indirizzi");

			Element indirizzo = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "indirizzi", "1" });

			String via = indirizzi[indIndirizzoImpostato].getDescrizione();
			indirizzo.appendChild(UtilityXML.createChild(doc, "property", via, new String[] { "name", "type" }, new String[] { "indirizzo", "string" }));
			String cap = indirizzi[indIndirizzoImpostato].getCap();
			indirizzo.appendChild(UtilityXML.createChild(doc, "property", cap, new String[] { "name", "type" }, new String[] { "cap", "string" }));
			String comune = indirizzi[indIndirizzoImpostato].getCitta();
			indirizzo.appendChild(UtilityXML.createChild(doc, "property", comune, new String[] { "name", "type" }, new String[] { "city", "string" }));
			String provincia = indirizzi[indIndirizzoImpostato].getProvincia();
			indirizzo.appendChild(UtilityXML.createChild(doc, "property", provincia, new String[] { "name", "type" }, new String[] { "provincia",
					"string" }));

			domicilioAvvocato.appendChild(indirizzo);

		}

		else {

			PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
			PannelloTorsaNo datiAvvocato = owner.getPannello("DatiAvvocato");
			PannelloTable pannelloTable = (PannelloTable) selezioneSistema.getCampo("Indirizzo");
			Indirizzo[] indirizzi = pannelloTable.getIndirizzoValori();

			int indIndirizzoImpostato = ((MyComboBox) datiAvvocato.getCampo("Indirizzi")).getSelectedIndex();

			// Here the ID attribute is the 1-based position of the chosen address: selected index
			// 2 gives ID "3".
			domicilioAvvocato = UtilityXML.createChild(doc, "Domicilio", "ID", String.valueOf(indIndirizzoImpostato + 1));

			String via = indirizzi[indIndirizzoImpostato].getDescrizione();
			domicilioAvvocato.appendChild(UtilityXML.createChildCDATASection(doc, "Indirizzo", via));
			String cap = indirizzi[indIndirizzoImpostato].getCap();
			domicilioAvvocato.appendChild(UtilityXML.createChildCDATASection(doc, "Cap", cap));
			String comune = indirizzi[indIndirizzoImpostato].getCitta();
			domicilioAvvocato.appendChild(UtilityXML.createChildCDATASection(doc, "Comune", comune));
			String provincia = indirizzi[indIndirizzoImpostato].getProvincia();
			domicilioAvvocato.appendChild(UtilityXML.createChildCDATASection(doc, "Provincia", provincia));

		}

		return domicilioAvvocato;

	}

	/**
	 * Wraps the CodiceIdentificativo field as the plain-text CodiceAvvocato element. Only the
	 * IscrizioneNotaRuolo layout of getDocument uses it.
	 */
	private Element getCodiceAvvocato(Document doc) {

		PannelloTorsaNo selezioneSistema = owner.getPannello("SelezioneSistema");
		String codiceIdentificativo = selezioneSistema.getValoreCampo("CodiceIdentificativo");

		return UtilityXML.createChild(doc, "CodiceAvvocato", codiceIdentificativo);

	}

	/**
	 * The main claimant is always party number 1, which is why getParti and getPartiEsec start
	 * their counters at 1 and number later parties from 2. Lawyers are attached only when the
	 * claimant side is the one selected in EstremiAttoIntroduttivo.
	 */
	private Element getDatiAttoreRicorrenteAppellante(Document doc) {

		PannelloDatiAttoreRicorrenteAppellante datiAttoreRicorrenteAppellante = (PannelloDatiAttoreRicorrenteAppellante) owner
				.getPannello("DatiAttoreRicorrenteAppellante");
		Element dati = datiAttoreRicorrenteAppellante.toXmlCodiceBarre(null, doc, "1");

		Element procuratori = getProcuratoriLato(doc, "AttoreAppellanteRicorrente");
		if (procuratori != null)
			dati.appendChild(procuratori);

		return dati;

	}

	/**
	 * Builds the main respondent party under number numeroParte. The panel may return null; then
	 * nothing more is done and null is returned, and both callers check for it before appending.
	 */
	private Element getDatiConvenutoAppellatoResistente(Document doc, Integer numeroParte) {

		PannelloDatiConvenutoAppellatoResistente datiConvenutoAppellatoResistente = (PannelloDatiConvenutoAppellatoResistente) owner
				.getPannello("DatiConvenutoAppellatoResistente");
		Element dati = datiConvenutoAppellatoResistente.toXmlCodiceBarre(null, doc, numeroParte.toString());

		if (dati != null) {

			Element procuratori = getProcuratoriLato(doc, "ConvenutoAppellatoResistente");
			if (procuratori != null)
				dati.appendChild(procuratori);

			try {

				// The panel writes a refparte child that serves only as a lookup key. Its text
				// selects the rights rows belonging to this party, and the child is removed before
				// output. With no refparte child, item(0) is null and this read throws, so the
				// catch leaves the party without rights and with nothing removed.
				String refparte = dati.getElementsByTagName("refparte").item(0).getFirstChild().getNodeValue();

				dati.removeChild(dati.getElementsByTagName("refparte").item(0));

				// A seconda dell'oggetto invoco e appendo al nodo figlio,
				// getDiritti Immobili o Mobili, relativi alla parte in
				// questione.
				if (oggetto.equals("610001"))
					dati.appendChild(getDirittiBeniImmobili(dati, doc, refparte));

				else if (oggetto.equals("510001"))
					dati.appendChild(getDirittiBeniMobili(dati, doc, refparte));

			} catch (Throwable e) {
			}

		}

		return dati;

	}

	/**
	 * Builds a new document on each call and returns null when the DOM parser cannot be
	 * configured. Any other exception raised by a panel, a cast or a lookup is not caught here and
	 * reaches the caller.
	 */
	public Document getDocument() {

		try {

			Document doc = null;

			if (sistema == "SIEC") {

				// The SIEC root is a document element with class params and docid 1. Content is
				// added in this order: EstremiAttoIntroduttivo, AttribuzioneRuoloMateriaOggetto,
				// DateEstremiVersamento, the parties, the lawyers, and then the object-specific
				// sections.
				doc = UtilityXML.createDocument("document");

				Element root = doc.getDocumentElement();

				Attr attributo1 = doc.createAttribute("class");
				attributo1.setNodeValue("params");
				root.setAttributeNode(attributo1);

				Attr attributo2 = doc.createAttribute("docid");
				attributo2.setNodeValue("1");
				root.setAttributeNode(attributo2);

				// Dati generali
				PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
				// For EstremiAttoIntroduttivo and DateEstremiVersamento the returned element
				// replaces root and later steps build on it. The AttribuzioneRuoloMateriaOggetto
				// result is instead appended as a child. Each use depends on what that panel's
				// method returns.
				root = estremiAttoIntroduttivo.toXmlCodiceBarre(root, doc);

				PannelloTorsaNo attribuzioneRuoloMateriaOggetto = owner.getPannello("AttribuzioneRuoloMateriaOggetto");
				root.appendChild(attribuzioneRuoloMateriaOggetto.toXmlCodiceBarre(root, doc));

				PannelloTorsaNo dateEstremiVersamento = owner.getPannello("DateEstremiVersamento");
				root = dateEstremiVersamento.toXmlCodiceBarre(root, doc);

				// Aggiungiamo le parti
				root = getPartiEsec(root, doc);

				// In SIEC, getProcuratori holds only the main lawyer. The extra lawyers are
				// appended by getAltriProcuratori as separate avvocati documents directly under
				// root, numbered from 2.
				root.appendChild(getProcuratori(doc));
				getAltriProcuratori(doc, root);

				// Elementi necessari solo per un certo oggetto
				if (oggetto.equals("510001") || oggetto.equals("510002") || oggetto.equals("610001")) {

					// Dati Titoli
					PannelloTorsaNo datiTitoli = owner.getPannello("DatiTitoli");
					PannelloTableGenerale tabletitoli = (PannelloTableGenerale) datiTitoli.getCampo("DatiTitoli");
					DialogTitoli dialogtit = (DialogTitoli) tabletitoli.getDialog();
					String[][] valorititoli = tabletitoli.getValori();
					if (valorititoli != null) {
						// Each title row becomes a titoli document numbered by its 1-based row
						// position and filled by the dialog from that row. The container is added
						// only when it received a child, so an empty table adds nothing.
						Element titoli = UtilityXML.createChild(doc, "subDocuments", "class", "titoli");
						Element titolo = null;
						Integer j = new Integer(0);
						for (int i = 0; i < valorititoli.length; i++) {

							j = new Integer(i + 1);

							titolo = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "titoli", j.toString() });
							titoli.appendChild(dialogtit.toXmlCodiceBarre(valorititoli[i], doc, titolo));

						}
						if (titoli.getChildNodes().getLength() > 0)
							root.appendChild(titoli);
					}

					// 610001 takes the DialogBeniImmobili path with cadastral data attached to
					// each asset; 510001 and 510002 take the DialogBeniMobili path.
					if (oggetto.equals("610001")) {

						// Dati Beni Immobiliari
						PannelloTorsaNo datiBeni = owner.getPannello("DatiBeni");
						PannelloTableGenerale tablebeniimm = (PannelloTableGenerale) datiBeni.getCampo("DatiBeni");
						DialogBeniImmobili dialogbeniimm = (DialogBeniImmobili) tablebeniimm.getDialog();
						String[][] valoribeniimm = tablebeniimm.getValori();
						if (valoribeniimm != null) {
							Element beneimm = UtilityXML.createChild(doc, "subDocuments", "class", "beni");
							Element bene = null;
							String refbene = "";
							Integer j = new Integer(0);
							for (int i = 0; i < valoribeniimm.length; i++) {

								try {

									// Row i becomes asset docid i+1, and the same number goes to
									// getDatiCatastali as refbene. Cadastral rows must therefore
									// name their asset by its 1-based row position, so the third
									// row is asset "3". A row that throws is skipped and the loop
									// goes on with the next one.
									bene = dialogbeniimm.toXmlCodiceBarre(valoribeniimm[i], doc, new Integer(i + 1));

									// Aggiungiamo i dati catastali
									j = new Integer(i + 1);
									refbene = j.toString();
									bene = getDatiCatastali(bene, doc, refbene);

									beneimm.appendChild(bene);

								} catch (Throwable e) {
								}

							}
							if (beneimm.getChildNodes().getLength() > 0)
								root.appendChild(beneimm);
						}

					}
					else if (oggetto.equals("510001") || oggetto.equals("510002")) {

						// Dati Beni Mobili
						PannelloTorsaNo datiBeni = owner.getPannello("DatiBeni");
						PannelloTableGenerale tablebenimob = (PannelloTableGenerale) datiBeni.getCampo("DatiBeni");
						DialogBeniMobili dialogbenimob = (DialogBeniMobili) tablebenimob.getDialog();
						String[][] valoribenimob = tablebenimob.getValori();
						if (valoribenimob != null) {
							Element benimob = UtilityXML.createChild(doc, "subDocuments", "class", "beni");
							Element bene = null;
							String refparte = "";
							for (int i = 0; i < valoribenimob.length; i++) {

								try {

									bene = dialogbenimob.toXmlCodiceBarre(valoribenimob[i], doc, new Integer(i + 1));

									// refparte is dropped from the written asset.
									// getDirittiBeniMobili reads it again from a fresh build of
									// the same row to link the asset to its owner. A row with no
									// refparte child throws here before being appended and is
									// therefore left out.
									refparte = bene.getElementsByTagName("refparte").item(0).getFirstChild().getNodeValue();

									if (refparte != null)
										bene.removeChild(bene.getElementsByTagName("refparte").item(0));

									benimob.appendChild(bene);

								} catch (Throwable e) {
								}

							}
							if (benimob.getChildNodes().getLength() > 0)
								root.appendChild(benimob);
						}

					}

				}

			} else if (sistema == "APC") {

				// The APC root carries class params but no docid, and its content comes from the
				// DatiConcorsuali panel followed by the party, curator, debtor and lawyer
				// sub-documents.
				doc = UtilityXML.createDocument("document");

				Element root = doc.getDocumentElement();

				Attr attributo1 = doc.createAttribute("class");
				attributo1.setNodeValue("params");
				root.setAttributeNode(attributo1);

				PannelloTorsaNo concorsuali = owner.getPannello("DatiConcorsuali");
				root = concorsuali.toXmlCodiceBarre(root, doc);

				// Decides where lawyer links go. With tipoIscrizione PREF and a tipoApertura other
				// than 0002 they go on the applicant party from getPartiAPC; otherwise they go on
				// the debtor. For example, PREF with 0004 writes parti, curatore, debitore and
				// avvocati in that order, taking ids 0, 1 and 2 from getNewId on a fresh instance.
				boolean linkAvvocatoDeb = true;
				// parte debitore
				PannelloConcorsuali p_concorsuali = (PannelloConcorsuali) owner.getPannello("DatiConcorsuali");
				PannelloDatiConcorsuali dati_concorsuali = p_concorsuali.getDati();
				String tipoIscrizione = dati_concorsuali.getCodiceTipoIscrizione();
				if (tipoIscrizione.equalsIgnoreCase("PREF")) {
					String tipoApertura = dati_concorsuali.getTipoApertura();
					if (!tipoApertura.equalsIgnoreCase("0002")) {
						root.appendChild(getPartiAPC(doc));
						linkAvvocatoDeb = false;
					}
					if (tipoApertura.equalsIgnoreCase("0004")) {
						root.appendChild(getCuratoreAPC(doc));
					}

				}

				root.appendChild(getDebitoreAPC(doc, linkAvvocatoDeb));
				// The lawyer sub-document comes last. Its document, docid 1, is the target of
				// refavvocato 1 in the link documents.
				root.appendChild(getAvvocato(doc));

			} else {

				// The third layout builds named elements under an IscrizioneNotaRuolo root instead
				// of document/property pairs.
				doc = UtilityXML.createDocument("IscrizioneNotaRuolo");

				Element root = doc.getDocumentElement();

				PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
				root = estremiAttoIntroduttivo.toXmlCodiceBarre(root, doc);

				// il valore controversia e' l'ultimo accessibile, quindi
				// toglierlo e aggiungere il resto
				Node valoreControversia = UtilityXML.getChildByName(root.getChildNodes(), "ValoreControversia");
				// Removing and re-appending moves ValoreControversia to the end, behind the new
				// CodiceAvvocato. For example, children [A, ValoreControversia] become [A,
				// CodiceAvvocato, ValoreControversia].
				root.removeChild(valoreControversia);
				root.appendChild(getCodiceAvvocato(doc));
				root.appendChild(valoreControversia);

				PannelloTorsaNo attribuzioneRuoloMateriaOggetto = owner.getPannello("AttribuzioneRuoloMateriaOggetto");
				root.appendChild(attribuzioneRuoloMateriaOggetto.toXmlCodiceBarre(root, doc));

				PannelloTorsaNo dateEstremiVersamento = owner.getPannello("DateEstremiVersamento");
				root = dateEstremiVersamento.toXmlCodiceBarre(root, doc);

				// getParti numbers the parties from 1 for the claimant onward, with lawyers
				// written in full rather than as links.
				root.appendChild(getParti(doc));

				// oggetto qualunque
				if (PannelloDatiGradoProcedimento.isNecessario(owner)) {
					PannelloTorsaNo datiGradoProcedimento = owner.getPannello("DatiGradoProcedimento");
					root.appendChild(datiGradoProcedimento.toXmlCodiceBarre(null, doc));
				}

				if (PannelloDatiRiassunzione.isNecessario(owner)) {
					PannelloTorsaNo datiRiassunzione = owner.getPannello("DatiRiassunzione");
					root.appendChild(datiRiassunzione.toXmlCodiceBarre(null, doc));
				}

				if (PannelloDatiSpecificiCausa.isNecessario(owner)) {
					PannelloTorsaNo datiSpecificiCausa = owner.getPannello("DatiSpecificiCausa");
					root.appendChild(datiSpecificiCausa.toXmlCodiceBarre(null, doc));
				}

			}

			return doc;

		} catch (ParserConfigurationException pce) {
			// A parser configuration failure yields null rather than a partial document.
			return null;
		}

	}

	/**
	 * Builds a curatore sub-document holding one document with a fresh id. The Curatore panel
	 * fills it first, then the ImpresaCuratore panel, and each returns the element to keep
	 * filling.
	 */
	private Element getCuratoreAPC(Document doc) {
		// crea contenitore per tutti i curatori
		Element curatoreSubdoc = UtilityXMLTorsaNo.createSubDocument(doc, "curatore");
		// crea contenitore per singolo curatore
		Element curatoreDoc = UtilityXMLTorsaNo.createDocumentApc(curatoreSubdoc.getOwnerDocument(), "curatore", getNewId());
		PannelloTorsaNo pCuratore = owner.getPannello("Curatore");
		curatoreDoc = pCuratore.toXmlCodiceBarre(curatoreDoc, doc);
		// dati dell'impresa fallita, dal pannello che segue quello del curatore
		curatoreDoc = owner.getPannello("ImpresaCuratore").toXmlCodiceBarre(curatoreDoc, doc);
		curatoreSubdoc.appendChild(curatoreDoc);
		return curatoreSubdoc;
	}

	/**
	 * Builds a debitore sub-document holding one document with a fresh id, filled by the Debitore
	 * panel. When linkAvvocato is true it also gets a linkavvocatideb link container; the
	 * extra-lawyer links inside that container carry class linkavvocati.
	 */
	private Element getDebitoreAPC(Document doc, boolean linkAvvocato) {

		// crea contenitore per tutti i debitori
		Element debitoreSubdoc = UtilityXMLTorsaNo.createSubDocument(doc, "debitore");
		// crea contenitore per singolo debitore
		Element debitoreDoc = UtilityXMLTorsaNo.createDocumentApc(debitoreSubdoc.getOwnerDocument(), "debitore", getNewId());
		PannelloTorsaNo pdebitore = owner.getPannello("Debitore");
		debitoreDoc = pdebitore.toXmlCodiceBarre(debitoreDoc, doc);
		if (linkAvvocato) {
			debitoreDoc.appendChild(getLinkProcuratoriAPC(doc, "linkavvocatideb"));
		}
		debitoreSubdoc.appendChild(debitoreDoc);
		return debitoreSubdoc;

	}

	/**
	 * getDocument calls this only when tipoIscrizione is PREF, so the outer check always holds
	 * there. The id is taken before the panel is chosen, so it is consumed even when no panel
	 * fills the party.
	 */
	private Element getPartiAPC(Document doc) {

		Element parti = UtilityXMLTorsaNo.createSubDocument(doc, "parti");
		Element parte = UtilityXMLTorsaNo.createDocumentApc(parti.getOwnerDocument(), "parti", getNewId());
		PannelloConcorsuali p_concorsuali = (PannelloConcorsuali) owner.getPannello("DatiConcorsuali");
		PannelloDatiConcorsuali dati_concorsuali = p_concorsuali.getDati();
		String tipoIscrizione = dati_concorsuali.getCodiceTipoIscrizione();

		if (tipoIscrizione.equalsIgnoreCase("PREF")) {
			String tipoApertura = dati_concorsuali.getTipoApertura();
			// Picks the panel that supplies the applicant party from the opening type. For a type
			// not listed, such as "0003" (d'ufficio, which has no party panel), only the empty
			// party element with its lawyer links is written.
			if (tipoApertura.equalsIgnoreCase("0000")) {
				PannelloTorsaNo creditore = owner.getPannello("Creditore");
				parte = creditore.toXmlCodiceBarre(parte, doc);
			} else if (tipoApertura.equalsIgnoreCase("0004")) {
				PannelloTorsaNo curatore = owner.getPannello("Curatore");
				parte = curatore.toXmlCodiceBarre(parte, doc);
			} else if (tipoApertura.equalsIgnoreCase("0001")) {
				PannelloTorsaNo pubblicoMinistero = owner.getPannello("PubblicoMinistero");
				parte = pubblicoMinistero.toXmlCodiceBarre(parte, doc);
			}

		}
		// The links are added whatever the opening type, so refavvocato 1 always points the party
		// at the main lawyer.
		parte.appendChild(getLinkProcuratoriAPC(doc, "linkavvocati"));
		parti.appendChild(parte);
		return parti;
	}

	/**
	 * Post-increment returns the current value and then advances it: on a fresh instance the first
	 * call gives "0" and the second "1".
	 */
	private String getNewId() {

		return String.valueOf(currentid++);

	}

	/**
	 * Numbering runs: claimant 1, each extra claimant next, then the respondent, then the extra
	 * respondents. With two extra claimants and one extra respondent, the claimants are 1, 2 and
	 * 3, the respondent is 4 and the extra respondent is 5. The respondent's number is used even
	 * when its panel returns null, so a gap can appear.
	 */
	private Element getParti(Document doc) {

		Element parti = doc.createElement("Parti");

		// Composizione parte attrice
		parti.appendChild(getDatiAttoreRicorrenteAppellante(doc));

		Element conv = null;
		Integer j = new Integer(1);

		// Verifica l'esistenza di altre parti Attrici e le aggiunge
		PannelloTorsaNo datiAttoreRicorrenteAppellante = owner.getPannello("DatiAttoreRicorrenteAppellante");
		// Extra claimants are read only when the InserimentoAltriAttori check box is ticked.
		// Otherwise the DatiAltriAttori table is ignored whatever it holds.
		JCheckBox inserimentoAltriAttori = (JCheckBox) datiAttoreRicorrenteAppellante.getCampo("InserimentoAltriAttori");
		if (inserimentoAltriAttori.isSelected()) {
			PannelloTorsaNo datiAltriAttori = owner.getPannello("DatiAltriAttori");
			PannelloTable table = (PannelloTable) datiAltriAttori.getCampo("DatiAltri");
			String[][] valori = table.getValori();
			if (valori != null) {
				for (int i = 0; i < valori.length; i++) {

					// Creiamo le parti attrici
					j = new Integer(j.intValue() + 1);
					// Each extra claimant receives the lawyers when they assist the claimant's side.
					parti.appendChild(PannelloDati.toXmlCodiceBarre(valori[i], "AS", doc, getProcuratoriLato(doc, "AttoreAppellanteRicorrente"), sistema, j.toString()));

				}
			}
		}

		j = new Integer(j.intValue() + 1);
		// composizione della parte convenuta
		conv = getDatiConvenutoAppellatoResistente(doc, j);
		if (conv != null)
			parti.appendChild(conv);

		PannelloTorsaNo datiConvenutoAppellatoResistente = owner.getPannello("DatiConvenutoAppellatoResistente");
		JCheckBox inserimentoAltriConvenuti = (JCheckBox) datiConvenutoAppellatoResistente.getCampo("InserimentoAltriConvenuti");
		if (inserimentoAltriConvenuti.isSelected()) {
			PannelloTorsaNo datiAltriConvenuti = owner.getPannello("DatiAltriConvenuti");
			PannelloTable table = (PannelloTable) datiAltriConvenuti.getCampo("DatiAltri");
			String[][] valori = table.getValori();
			if (valori != null) {
				for (int i = 0; i < valori.length; i++) {

					// Creiamo le parti convenute
					j = new Integer(j.intValue() + 1);
					// getProcuratoriLato is called once per row, so each party receives newly
					// built lawyer elements. This matters because a DOM node can sit under only
					// one parent.
					parti.appendChild(PannelloDati.toXmlCodiceBarre(valori[i], "CS", doc, getProcuratoriLato(doc, "ConvenutoAppellatoResistente"), sistema, j.toString()));

				}
			}
		}

		return parti;

	}

	/**
	 * SIEC counterpart of getParti. It builds a parti sub-document, appends it to parent and
	 * returns parent. After the claimants and respondents it adds the custodian and the third
	 * party, each with its extra rows, continuing the same counter.
	 */
	private Element getPartiEsec(Element parent, Document doc) {

		Element parti = null;
		Integer j = new Integer(1);

		parti = UtilityXML.createChild(doc, "subDocuments", "class", "parti");

		// Composizione parte attrice
		parti.appendChild(getDatiAttoreRicorrenteAppellante(doc));

		// Verifica l'esistenza di altre parti Attrici e le aggiunge
		PannelloTorsaNo datiAttoreRicorrenteAppellante = owner.getPannello("DatiAttoreRicorrenteAppellante");
		JCheckBox inserimentoAltriAttori = (JCheckBox) datiAttoreRicorrenteAppellante.getCampo("InserimentoAltriAttori");
		if (inserimentoAltriAttori.isSelected()) {
			PannelloTorsaNo datiAltriAttori = owner.getPannello("DatiAltriAttori");
			PannelloTable table = (PannelloTable) datiAltriAttori.getCampo("DatiAltri");
			String[][] valori = table.getValori();
			if (valori != null)
				for (int i = 0; i < valori.length; i++) {

					// Creiamo le parti attrici
					j = new Integer(j.intValue() + 1);
					parti.appendChild(PannelloDati.toXmlCodiceBarre(valori[i], "AS", doc, getProcuratoriLato(doc, "AttoreAppellanteRicorrente"), sistema, j.toString()));

				}
		}

		// composizione della parte convenuta
		j = new Integer(j.intValue() + 1);
		Element convenuto = getDatiConvenutoAppellatoResistente(doc, j);
		if (convenuto != null)
			parti.appendChild(convenuto);

		PannelloTorsaNo datiConvenutoAppellatoResistente = owner.getPannello("DatiConvenutoAppellatoResistente");
		JCheckBox inserimentoAltriConvenuti = (JCheckBox) datiConvenutoAppellatoResistente.getCampo("InserimentoAltriConvenuti");
		if (inserimentoAltriConvenuti.isSelected()) {
			PannelloTorsaNo datiAltriConvenuti = owner.getPannello("DatiAltriConvenuti");
			PannelloTable table = (PannelloTable) datiAltriConvenuti.getCampo("DatiAltri");
			String[][] valori = table.getValori();
			Element parte = null;
			if (valori != null) {
				for (int i = 0; i < valori.length; i++) {

					j = new Integer(j.intValue() + 1);
					// Extra respondents go through the same refparte step as the main one: the key
					// picks this party's rights for the current oggetto and is then removed. Any
					// failure in that step is swallowed and the party is still appended.
					parte = PannelloDati.toXmlCodiceBarre(valori[i], "CS", doc, getProcuratoriLato(doc, "ConvenutoAppellatoResistente"), sistema, j.toString());

					try {

						String refparte = parte.getElementsByTagName("refparte").item(0).getFirstChild().getNodeValue();

						parte.removeChild(parte.getElementsByTagName("refparte").item(0));

						// A seconda dell'oggetto invoco e appendo al nodo
						// figlio, getDiritti Immobili o Mobili, relativi alla
						// parte in questione.
						if (oggetto.equals("610001"))
							parte.appendChild(getDirittiBeniImmobili(parte, doc, refparte));

						else if (oggetto.equals("510001"))
							parte.appendChild(getDirittiBeniMobili(parte, doc, refparte));

					} catch (Throwable e) {
					}

					// Creiamo le parti convenute
					parti.appendChild(parte);

				}
			}
		}

		// CUSTODE
		PannelloDatiCustode Custode = (PannelloDatiCustode) owner.getPannello("DatiCustode");
		// When the DatiCustode panel is null, the whole custodian block, extra custodians
		// included, is skipped and the counter is left as it was.
		if (Custode != null) {
			Element datiCustode = null;

			j = new Integer(j.intValue() + 1);
			datiCustode = Custode.toXmlCodiceBarre(null, doc, j.toString());
			// A null custodian hands its number back, keeping the numbers contiguous. For example,
			// j is 4, rises to 5 for the custodian, drops back to 4 on null, and the next party
			// gets 5.
			if (datiCustode != null)
				parti.appendChild(datiCustode);
			else
				j = new Integer(j.intValue() - 1);

			JCheckBox inserimentoAltriCustodi = (JCheckBox) Custode.getCampo("InserimentoAltriCustodi");
			if (inserimentoAltriCustodi.isSelected()) {
				PannelloTorsaNo datiAltriCustodi = owner.getPannello("DatiAltriCustodi");
				PannelloTable table = (PannelloTable) datiAltriCustodi.getCampo("DatiAltri");
				String[][] valori = table.getValori();
				Element parte = null;
				if (valori != null) {
					for (int i = 0; i < valori.length; i++) {

						j = new Integer(j.intValue() + 1);
						// Extra custodians get no lawyers, since null is passed, and no refparte
						// handling.
						parte = PannelloDati.toXmlCodiceBarre(valori[i], "CU", doc, null, sistema, j.toString());

						// Aggiungiamo i custodi
						parti.appendChild(parte);

					}
				}
			}

		}

		// Terzo PIGNORATO
		PannelloDatiTerzoPignorato TerzoPignorato = (PannelloDatiTerzoPignorato) owner.getPannello("DatiTerzoPignorato");
		if (TerzoPignorato != null) {
			String refparte = "";
			Element datiTerzoPignorato = null;

			j = new Integer(j.intValue() + 1);
			// The third party is numbered like the custodian, and its number is handed back when
			// the panel returns null.
			datiTerzoPignorato = TerzoPignorato.toXmlCodiceBarre(null, doc, j.toString());

			if (datiTerzoPignorato != null) {

				// Only 510002 attaches movable-asset rights to the main third party. For other
				// objects its refparte child is not removed.
				if (oggetto.equals("510002")) {

					try {

						refparte = datiTerzoPignorato.getElementsByTagName("refparte").item(0).getFirstChild().getNodeValue();

						datiTerzoPignorato.removeChild(datiTerzoPignorato.getElementsByTagName("refparte").item(0));

						datiTerzoPignorato.appendChild(getDirittiBeniMobili(datiTerzoPignorato, doc, refparte));

					} catch (Throwable e) {
					}

				}

				// Aggiungiamo il terzo pignorato
				parti.appendChild(datiTerzoPignorato);

			} else
				j = new Integer(j.intValue() - 1);

			JCheckBox inserimentoAltriPignorati = (JCheckBox) TerzoPignorato.getCampo("InserimentoAltriTerziPignorati");
			if (inserimentoAltriPignorati.isSelected()) {

				PannelloTorsaNo datiAltriPignorati = owner.getPannello("DatiAltriTerziPignorati");
				PannelloTable table = (PannelloTable) datiAltriPignorati.getCampo("DatiAltri");
				String[][] valori = table.getValori();
				Element parte = null;
				if (valori != null) {
					for (int i = 0; i < valori.length; i++) {

						j = new Integer(j.intValue() + 1);
						// Unlike the main third party, every extra one has its refparte removed
						// whatever the object, and rights are attached only for 510002.
						parte = PannelloDati.toXmlCodiceBarre(valori[i], "TP", doc, null, sistema, j.toString());

						try {

							refparte = parte.getElementsByTagName("refparte").item(0).getFirstChild().getNodeValue();

							parte.removeChild(parte.getElementsByTagName("refparte").item(0));

							if (oggetto.equals("510002"))
								parte.appendChild(getDirittiBeniMobili(parte, doc, refparte));

						} catch (Throwable e) {
						}

						// Aggiungiamo gli altri terzi pignorati
						parti.appendChild(parte);

					}
				}

			}

		}
		// parti is appended even when it holds only the claimant.
		parent.appendChild(parti);

		return parent;

	}

	/**
	 * Attaches to parent the rights rows from DatiDiritti whose refparte equals parte, only for
	 * 610001, and returns parent. Every row is built through the dialog first, and rows that do
	 * not match are discarded.
	 */
	private Element getDirittiBeniImmobili(Element parent, Document doc, String parte) {

		if (oggetto.equals("610001")) {

			PannelloTorsaNo datiDiritti = owner.getPannello("DatiDiritti");
			PannelloTableGenerale tablediritti = (PannelloTableGenerale) datiDiritti.getCampo("DatiDiritti");
			DialogDiritti dialogdiritti = (DialogDiritti) tablediritti.getDialog();
			String[][] valoridiritti = tablediritti.getValori();
			Element diritto = null;
			String refparte = "";
			Integer j = new Integer(0);

			if (valoridiritti != null) {

				Element diritti = UtilityXML.createChild(doc, "subDocuments", "class", "diritti");

				for (int i = 0; i < valoridiritti.length; i++) {

					try {

						diritto = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "diritti", "1" });
						diritto = dialogdiritti.toXmlCodiceBarre(valoridiritti[i], doc, diritto);

						// Appendiamoli solo a chi ne possiede uno
						refparte = diritto.getElementsByTagName("refparte").item(0).getFirstChild().getNodeValue();

						// Matching rows are renumbered 1, 2, and so on in table order. If rows 1
						// to 3 name parties "3", "4" and "3" and parte is "3", rows 1 and 3 are
						// written with docid 1 and 2, without their refparte.
						if (refparte != null && refparte.equals(parte)) {

							j = new Integer(j.intValue() + 1);

							diritto.setAttribute("docid", j.toString());
							diritto.removeChild(diritto.getElementsByTagName("refparte").item(0));

							diritti.appendChild(diritto);
						}
					} catch (Throwable e) {
					}

				}

				// The diritti container is attached only when at least one row matched, so a party
				// with no rights gets no empty sub-document.
				if (diritti.getChildNodes().getLength() > 0)
					parent.appendChild(diritti);

			}

		}

		return parent;

	}

	/**
	 * Attaches to the asset element every DatiCatasto row whose refbene equals bene, renumbered
	 * from 1 in table order like the immovable rights, with refbene removed. A row that throws,
	 * including one with no refbene child, is skipped.
	 */
	private Element getDatiCatastali(Element parent, Document doc, String bene) {

		PannelloTorsaNo datiCatasto = owner.getPannello("DatiCatasto");
		PannelloTableGenerale tableCatasto = (PannelloTableGenerale) datiCatasto.getCampo("DatiCatasto");
		DialogCatasto dialogCatasto = (DialogCatasto) tableCatasto.getDialog();
		String[][] valoriCatasto = tableCatasto.getValori();
		Element datocatastale = null;
		String refbene = "";
		Integer j = new Integer(0);

		if (valoriCatasto != null) {

			Element datibeni = UtilityXML.createChild(doc, "subDocuments", "class", "datibene");

			for (int i = 0; i < valoriCatasto.length; i++) {

				try {

					datocatastale = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "datibene", "1" });
					datocatastale = dialogCatasto.toXmlCodiceBarre(valoriCatasto[i], doc, datocatastale);

					// Appendiamo ad ogni bene solo i suoi dati catastali
					refbene = datocatastale.getElementsByTagName("refbene").item(0).getFirstChild().getNodeValue();

					if (refbene != null && refbene.equals(bene)) {

						j = new Integer(j.intValue() + 1);

						datocatastale.setAttribute("docid", j.toString());
						datocatastale.removeChild(datocatastale.getElementsByTagName("refbene").item(0));

						datibeni.appendChild(datocatastale);
					}

				} catch (Throwable e) {
				}

			}

			// Unlike the rights builders, the datibene container is appended whenever the table
			// returned an array, even if no row matched this asset, which gives an empty
			// sub-document.
			parent.appendChild(datibeni);
		}

		return parent;

	}

	/**
	 * Derives a party's rights from the asset table itself. Each asset row whose refparte equals
	 * parte yields one diritti document with tipodiritto "1", and frazione and totalefrazioni both
	 * "1". Only 510001 and 510002 produce anything; for other objects parent comes back unchanged.
	 */
	private Element getDirittiBeniMobili(Element parent, Document doc, String parte) {

		if (oggetto.equals("510001") || oggetto.equals("510002")) {

			PannelloTorsaNo datiBeni = owner.getPannello("DatiBeni");
			PannelloTableGenerale tablebenimob = (PannelloTableGenerale) datiBeni.getCampo("DatiBeni");
			DialogBeniMobili dialogbenimob = (DialogBeniMobili) tablebenimob.getDialog();
			String[][] valoribenimob = tablebenimob.getValori();
			Element bene = null;
			Element diritto = null;
			String refparte = "";

			if (valoribenimob != null) {

				Element diritti = UtilityXML.createChild(doc, "subDocuments", "class", "diritti");

				for (int i = 0; i < valoribenimob.length; i++) {

					try {

						// The row is built again only to read its refparte. This element is not
						// attached anywhere.
						bene = dialogbenimob.toXmlCodiceBarre(valoribenimob[i], doc, new Integer(i + 1));
						refparte = bene.getElementsByTagName("refparte").item(0).getFirstChild().getNodeValue();

						if (refparte != null && refparte.equals(parte)) {

							// docid and refbene both keep the asset's 1-based row number rather
							// than being renumbered, so they line up with the asset docids written
							// in getDocument. For example, rows 2 and 4 owned by this party give
							// docids "2" and "4".
							Integer j = new Integer(i + 1);

							diritto = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" },
									new String[] { "diritti", j.toString() });
							diritto.appendChild(UtilityXML.createChild(doc, "property", j.toString(), new String[] { "name", "type" }, new String[] {
									"refbene", "string" }));
							diritto.appendChild(UtilityXML.createChild(doc, "property", "1", new String[] { "name", "type" }, new String[] {
									"tipodiritto", "string" }));
							diritto.appendChild(UtilityXML.createChild(doc, "property", "1", new String[] { "name", "type" }, new String[] {
									"frazione", "integer" }));
							diritto.appendChild(UtilityXML.createChild(doc, "property", "1", new String[] { "name", "type" }, new String[] {
									"totalefrazioni", "integer" }));

							diritti.appendChild(diritto);

						}

					} catch (Throwable e) {
					}

				}

				if (diritti.getChildNodes().getLength() > 0)
					parent.appendChild(diritti);

			}

		}

		return parent;

	}

	/**
	 * The lawyers of a party on the side named by lato (links to them in SIEC), or null when the
	 * radio button lato of EstremiAttoIntroduttivo is not selected.
	 */
	private Element getProcuratoriLato(Document doc, String lato) {

		// The field named by lato must be a JRadioButton or the cast throws.
		JRadioButton scelto = (JRadioButton) owner.getPannello("EstremiAttoIntroduttivo").getCampo(lato);
		if (!scelto.isSelected())
			return null;
		// SIEC parties get link documents that refer to lawyers listed elsewhere in the document;
		// the other layouts embed the lawyers themselves.
		return sistema == "SIEC" ? getLinkProcuratori(doc) : getProcuratori(doc);

	}

	/**
	 * Outside SIEC, the main lawyer and every extra lawyer sit together under Procuratori. In SIEC
	 * the container holds only the main one, and the rest are added by getAltriProcuratori.
	 */
	private Element getProcuratori(Document doc) {

		Element procuratori = null;

		if (sistema == "SIEC") {

			procuratori = UtilityXML.createChild(doc, "subDocuments", "class", "avvocati");

			procuratori.appendChild(getAvvocato(doc));

		} else {

			procuratori = doc.createElement("Procuratori");

			procuratori.appendChild(getAvvocato(doc));

			PannelloTorsaNo datiAvvocato = owner.getPannello("DatiAvvocato");
			PannelloTable avvocati = (PannelloTable) datiAvvocato.getCampo("AltriAvvocati");
			String[][] valori = avvocati.getValori();

			if (valori != null) {

				for (int i = 0; i < valori.length; i++) {

					// i + 2 keeps extra lawyers after the main lawyer's number 1, although the
					// non-SIEC element built by getAltriAvvocati does not write that number.
					procuratori.appendChild(getAltriAvvocati(valori[i], doc, new Integer(i + 2)));

				}

			}

		}
		return procuratori;

	}

	/**
	 * Appends one lawyer element per AltriAvvocati row straight to parent, numbered from 2. A null
	 * table adds nothing.
	 */
	private void getAltriProcuratori(Document doc, Element parent) {

		PannelloTorsaNo datiAvvocato = owner.getPannello("DatiAvvocato");
		PannelloTable avvocati = (PannelloTable) datiAvvocato.getCampo("AltriAvvocati");
		String[][] valori = avvocati.getValori();

		if (valori != null) {

			for (int i = 0; i < valori.length; i++) {

				parent.appendChild(getAltriAvvocati(valori[i], doc, new Integer(i + 2)));

			}

		}

	}

	/**
	 * Link container of class classe. Its first link points to lawyer 1 at address 1 with
	 * domiciliato false, and the links to the extra lawyers follow.
	 */
	private Element getLinkProcuratoriAPC(Document doc, String classe) {

		Element procuratori = UtilityXML.createChild(doc, "subDocuments", "class", classe);
		Element procuratore = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { classe, "1" });
		procuratore.appendChild(UtilityXML
				.createChild(doc, "property", "1", new String[] { "name", "type" }, new String[] { "refavvocato", "string" }));
		procuratore.appendChild(UtilityXML.createChild(doc, "property", "1", new String[] { "name", "type" }, new String[] { "refindirizzo", "string" }));
		procuratore.appendChild(UtilityXML.createChild(doc, "property", "false", new String[] { "name", "type" }, new String[] { "domiciliato",
				"boolean" }));
		procuratori.appendChild(procuratore);

		procuratori = getLinkAltriProcuratori(doc, procuratori);

		return procuratori;

	}

	/**
	 * Same structure as getLinkProcuratoriAPC with the class fixed to linkavvocati. SIEC parties
	 * receive it through getProcuratoriLato, so every call builds a separate copy.
	 */
	private Element getLinkProcuratori(Document doc) {

		Element procuratori = UtilityXML.createChild(doc, "subDocuments", "class", "linkavvocati");
		Element procuratore = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "linkavvocati", "1" });
		procuratore.appendChild(UtilityXML
				.createChild(doc, "property", "1", new String[] { "name", "type" }, new String[] { "refavvocato", "string" }));
		procuratore.appendChild(UtilityXML.createChild(doc, "property", "1", new String[] { "name", "type" }, new String[] { "refindirizzo", "string" }));
		procuratore.appendChild(UtilityXML.createChild(doc, "property", "false", new String[] { "name", "type" }, new String[] { "domiciliato",
				"boolean" }));
		procuratori.appendChild(procuratore);

		procuratori = getLinkAltriProcuratori(doc, procuratori);

		return procuratori;

	}

	/**
	 * Adds one link per AltriAvvocati row, with docid and refavvocato both i+2 to match the
	 * numbers given by getAltriAvvocati. For example, the first extra lawyer is linked as "2".
	 * refindirizzo is left empty, because only the main lawyer gets an indirizzi document, and the
	 * class is always linkavvocati whatever the container's class.
	 */
	private Element getLinkAltriProcuratori(Document doc, Element procuratori) {

		PannelloTorsaNo datiAvvocato = owner.getPannello("DatiAvvocato");
		PannelloTable avvocati = (PannelloTable) datiAvvocato.getCampo("AltriAvvocati");
		String[][] valori = avvocati.getValori();

		if (valori != null && valori.length > 0) {

			Element procuratore = null;

			for (int i = 0; i < valori.length; i++) {

				Integer j = new Integer(i + 2);

				procuratore = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "linkavvocati", j.toString() });
				procuratore.appendChild(UtilityXML.createChild(doc, "property", j.toString(), new String[] { "name", "type" }, new String[] {
						"refavvocato", "string" }));
				procuratore.appendChild(UtilityXML
						.createChild(doc, "property", "", new String[] { "name", "type" }, new String[] { "refindirizzo", "string" }));
				procuratore.appendChild(UtilityXML.createChild(doc, "property", "false", new String[] { "name", "type" }, new String[] { "domiciliato",
						"boolean" }));
				procuratori.appendChild(procuratore);

			}

		}

		return procuratori;

	}

}
