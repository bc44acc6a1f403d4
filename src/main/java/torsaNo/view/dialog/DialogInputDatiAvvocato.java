/*
 * Shows a fixed-size form of four text fields, described as Cognome, Nome, Codice fiscale and N.
 * Iscrizione Albo, and returns their trimmed values keyed by component name. A caller goes through
 * visualizza, which preloads the fields from a map and shows the dialog. Once OK or Annulla has
 * disposed it, visualizza builds the result according to tastoPremuto. Every component is created
 * lazily by its getter and cached in a field; initialize builds the tree through the content-pane
 * getter, then initConnections wires the buttons and four two-way links between each field's
 * descrizione and its label's text. OK closes the dialog only when the first three fields pass
 * their checks, and the index-based methods expose the same four fields in a fixed order from 0 to
 * 3.
 */
package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import libreria.model.CodiceFiscaleDocument;

import torsaNo.utility.Utility;
import torsaNo.view.beans.CodiceFiscaleTextField;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.NomeCognomeTextField;

/**
 * Dialog per l'inserimento dei dati dell'avvocato
 */
public class DialogInputDatiAvvocato extends JDialog implements DialogInserimento {

    /**
     * Each ivj component field stays null until its getter first runs, and then holds the single
     * instance that getter built and configured.
     */
    private JPanel ivjJDialogContentPane = null;
    private JPanel ivjPanel = null;
    private JButton ivjButtonAnnulla = null;
    private JButton ivjButtonOK = null;
    private CodiceFiscaleTextField ivjCodiceFiscale = null;
    private MyTextField ivjCognome = null;
    private MyTextField ivjNome = null;
    private MyTextField ivjNumeroIscrizioneAlbo = null;
    private JLabel ivjLabelCognome = null;
    private JLabel ivjLabelCodiceFiscale = null;
    private JLabel ivjLabelNome = null;
    private JLabel ivjLabelNumeroIscrizioneAlbo = null;
    private JLabel ivjLabel1 = null;
    private JLabel ivjLabel2 = null;
    // 0 = OK, 1 = Annulla
    private int tastoPremuto;
    private String[] nomiCampi = null;
    /**
     * One guard per field/label pair. While one direction of a pair is copying, the property
     * change it causes on the other side finds the flag set and does nothing, so the two sides do
     * not keep writing back to each other.
     */
    private boolean ivjConnPtoP1Aligning = false;
    private boolean ivjConnPtoP2Aligning = false;
    private boolean ivjConnPtoP3Aligning = false;
    private boolean ivjConnPtoP4Aligning = false;

    /**
     * Builds the whole form at once through initialize; the two constructors below differ only in
     * passing an owner and asking for modality.
     */
    public DialogInputDatiAvvocato() {
        super();
        initialize();
    }

    /**
     * Passing true makes the dialog modal over the given owner, and visualizza positions it
     * relative to that owner through getParent.
     */
    public DialogInputDatiAvvocato(Dialog owner) {
        super(owner, true);
        initialize();
    }

    public DialogInputDatiAvvocato(Frame parent) {
        super(parent, true);
        initialize();
    }

    /**
     * Records 1 for visualizza and disposes, which releases a caller blocked in show(); the fields
     * keep their text for any later call on the same dialog.
     */
    public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
        tastoPremuto = 1;
        this.dispose();
    }

    /**
     * Validates in a fixed order: Cognome, Nome, Codice fiscale. It stops at the first failure
     * with a warning naming the field by its descrizione, leaves the dialog open and keeps the 1
     * that visualizza set. N. Iscrizione Albo is not checked, so it may be left empty.
     */
    public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
        //Verifico che sia stato impostato il campo Cognome
        if (!getCognome().isValorizzato()) {
            Utility.showWarningMessageDialog(this, "E' necessario impostare il campo '" + getCognome().getDescrizione() + "'");
            return;
        }

        //Verifico che sia stato impostato il campo Nome
        if (!getNome().isValorizzato()) {
            Utility.showWarningMessageDialog(this, "E' necessario impostare il campo '" + getNome().getDescrizione() + "'");
            return;
        }

        //Verifico che sia stato impostato il campo Codice Fiscale
        if (!getCodiceFiscale().isValorizzato() || !getCodiceFiscale().isCorretto()) {
            // The fiscal code must be both filled in and pass isCorretto; either failure produces
            // the same message.
            Utility.showWarningMessageDialog(this, "E' necessario impostare il campo '" + getCodiceFiscale().getDescrizione() + "'");
            return;
        }

        // Reached only after all three checks pass, so a 0 seen by visualizza means the first
        // three fields were validated.
        tastoPremuto = 0;
        this.dispose();
    }

    /**
     * Event glue for Annulla: any Throwable from the handler is logged by handleException instead
     * of propagating out of the listener.
     */
    private void connEtoC1(ActionEvent evento) {
        try {
            this.buttonAnnulla_ActionPerformed(evento);
        } catch (Throwable ivjExc) {
            this.handleException(ivjExc);
        }
    }

    /**
     * Same wrapping for OK, so a failure during validation is logged and the dialog simply stays
     * open.
     */
    private void connEtoC2(ActionEvent evento) {
        try {
            this.buttonOK_ActionPerformed(evento);
        } catch (Throwable ivjExc) {
            this.handleException(ivjExc);
        }
    }

    /**
     * Copies the label text into the field's descrizione when the label's text property changes.
     * The flag check skips the copy when the change came from connPtoP1SetTarget writing the
     * label.
     */
    private void connPtoP1SetSource() {
        /* Set the source from the target */
        try {
            if (!ivjConnPtoP1Aligning) {
                ivjConnPtoP1Aligning = true;
                getCognome().setDescrizione(getLabelCognome().getText());
                ivjConnPtoP1Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            // Reset here as well, because a throw between setting and clearing the flag above
            // would otherwise leave it true and silence this pair for good.
            ivjConnPtoP1Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Reverse direction: pushes the field's descrizione into the visible label. It runs when the
     * field reports a descrizione change, and once from initConnections to replace the placeholder
     * label text.
     */
    private void connPtoP1SetTarget() {
        /* Set the target from the source */
        try {
            if (!ivjConnPtoP1Aligning) {
                ivjConnPtoP1Aligning = true;
                getLabelCognome().setText(getCognome().getDescrizione());
                ivjConnPtoP1Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP1Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Same pattern as connPtoP1SetSource for the Nome pair, guarded by its own flag so the pairs
     * never block each other.
     */
    private void connPtoP2SetSource() {
        /* Set the source from the target */
        try {
            if (!ivjConnPtoP2Aligning) {
                ivjConnPtoP2Aligning = true;
                getNome().setDescrizione(getLabelNome().getText());
                ivjConnPtoP2Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP2Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Field-to-label copy for Nome; the initial call in initConnections replaces the "LabelNome"
     * placeholder.
     */
    private void connPtoP2SetTarget() {
        /* Set the target from the source */
        try {
            if (!ivjConnPtoP2Aligning) {
                ivjConnPtoP2Aligning = true;
                getLabelNome().setText(getNome().getDescrizione());
                ivjConnPtoP2Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP2Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Label-to-field copy for the fiscal-code pair, guarded by ivjConnPtoP3Aligning.
     */
    private void connPtoP3SetSource() {
        /* Set the source from the target */
        try {
            if (!ivjConnPtoP3Aligning) {
                ivjConnPtoP3Aligning = true;
                getCodiceFiscale().setDescrizione(getLabelCodiceFiscale().getText());
                ivjConnPtoP3Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP3Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Field-to-label copy for the fiscal-code pair, run by the field's descrizione listener and
     * once during initConnections.
     */
    private void connPtoP3SetTarget() {
        /* Set the target from the source */
        try {
            if (!ivjConnPtoP3Aligning) {
                ivjConnPtoP3Aligning = true;
                getLabelCodiceFiscale().setText(getCodiceFiscale().getDescrizione());
                ivjConnPtoP3Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP3Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Label-to-field copy for the registration-number pair, guarded by ivjConnPtoP4Aligning.
     */
    private void connPtoP4SetSource() {
        /* Set the source from the target */
        try {
            if (!ivjConnPtoP4Aligning) {
                ivjConnPtoP4Aligning = true;
                getNumeroIscrizioneAlbo().setDescrizione(getLabelNumeroIscrizioneAlbo().getText());
                ivjConnPtoP4Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP4Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Field-to-label copy for the registration-number pair; its label is black because this field
     * is not mandatory.
     */
    private void connPtoP4SetTarget() {
        /* Set the target from the source */
        try {
            if (!ivjConnPtoP4Aligning) {
                ivjConnPtoP4Aligning = true;
                getLabelNumeroIscrizioneAlbo().setText(getNumeroIscrizioneAlbo().getDescrizione());
                ivjConnPtoP4Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP4Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Under the content pane's null layout, these bounds are the button's only placement: on the
     * same row as OK and to its right, 388 against 290.
     */
    private JButton getButtonAnnulla() {
        if (ivjButtonAnnulla == null) {
            try {
                ivjButtonAnnulla = new JButton();
                ivjButtonAnnulla.setName("ButtonAnnulla");
                ivjButtonAnnulla.setText("Annulla");
                ivjButtonAnnulla.setBounds(388, 200, 85, 25);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonAnnulla;
    }

    private JButton getButtonOK() {
        if (ivjButtonOK == null) {
            try {
                ivjButtonOK = new JButton();
                ivjButtonOK.setName("ButtonOK");
                ivjButtonOK.setText("OK");
                ivjButtonOK.setBounds(290, 200, 85, 25);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonOK;
    }

    public Object getCampo(int indice) {
        return null;
    }

    /**
     * The document installed here replaces the default text model, so its insertion rules apply
     * both to typing and to the text set by visualizza. The field is mandatory, and
     * buttonOK_ActionPerformed also checks it with isCorretto.
     */
    private CodiceFiscaleTextField getCodiceFiscale() {
        if (ivjCodiceFiscale == null) {
            try {
                ivjCodiceFiscale = new CodiceFiscaleTextField();
                ivjCodiceFiscale.setName("CodiceFiscale");
                ivjCodiceFiscale.setDocument(new CodiceFiscaleDocument());
                ivjCodiceFiscale.setBounds(142, 60, 154, 20);
                ivjCodiceFiscale.setObbligatorio(true);
                ivjCodiceFiscale.setDescrizione("Codice fiscale");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCodiceFiscale;
    }

    /**
     * Declared as MyTextField but built as NomeCognomeTextField, so that subclass's behaviour
     * applies while this class uses only the MyTextField API. If the constructor throws, the error
     * is logged and the field stays null.
     */
    private MyTextField getCognome() {
        if (ivjCognome == null) {
            try {
                ivjCognome = new NomeCognomeTextField();
                ivjCognome.setName("Cognome");
                ivjCognome.setBounds(142, 9, 316, 20);
                ivjCognome.setObbligatorio(true);
                ivjCognome.setDescrizione("Cognome");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCognome;
    }

    /**
     * Shares its index map with getNomeCampo and getNumeroCampi: 0 Cognome, 1 Nome, 2 Codice
     * fiscale, 3 N. Iscrizione Albo, and any other index gives "". The descrizione passes through
     * getText, so "Cognome *" comes back as "Cognome", while "Nome" is returned unchanged.
     */
    public String getDescrizioneCampo(int indice) {
        switch (indice) {
            case 0:
                return getText(getCognome().getDescrizione());
            case 1:
                return getText(getNome().getDescrizione());
            case 2:
                return getText(getCodiceFiscale().getDescrizione());
            case 3:
                return getText(getNumeroIscrizioneAlbo().getDescrizione());
            default:
                return "";
        }
    }

    /**
     * The field is assigned before the add calls, so the nested getJDialogContentPane() calls
     * return this same panel instead of recursing. With a null layout, each child is placed only
     * by the bounds its getter set: the bordered panel at the top, the asterisk note below it,
     * then the two buttons.
     */
    private JPanel getJDialogContentPane() {
        if (ivjJDialogContentPane == null) {
            try {
                ivjJDialogContentPane = new JPanel();
                ivjJDialogContentPane.setName("JDialogContentPane");
                ivjJDialogContentPane.setLayout(null);
                getJDialogContentPane().add(getPanel(), getPanel().getName());
                getJDialogContentPane().add(getLabel1(), getLabel1().getName());
                getJDialogContentPane().add(getButtonOK(), getButtonOK().getName());
                getJDialogContentPane().add(getButtonAnnulla(), getButtonAnnulla().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJDialogContentPane;
    }

    /**
     * A note under the field panel, in plain italic and black, which sets it apart from the bold
     * field labels.
     */
    private JLabel getLabel1() {
        if (ivjLabel1 == null) {
            try {
                ivjLabel1 = new JLabel();
                ivjLabel1.setName("Label1");
                ivjLabel1.setFont(new Font("Arial", Font.ITALIC, 12));
                ivjLabel1.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
                ivjLabel1.setBounds(8, 160, 476, 14);
                ivjLabel1.setForeground(Color.black);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel1;
    }

    /**
     * The initial text is a placeholder that connPtoP3SetTarget replaces with the field's
     * descrizione during initConnections. The dark red matches the Cognome and Nome labels, while
     * the optional field's label is black.
     */
    private JLabel getLabelCodiceFiscale() {
        if (ivjLabelCodiceFiscale == null) {
            try {
                ivjLabelCodiceFiscale = new JLabel();
                ivjLabelCodiceFiscale.setName("LabelCodiceFiscale");
                ivjLabelCodiceFiscale.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
                ivjLabelCodiceFiscale.setText("LabelCodiceFiscale");
                ivjLabelCodiceFiscale.setBounds(5, 63, 130, 14);
                ivjLabelCodiceFiscale.setForeground(new Color(132, 0, 0));
                ivjLabelCodiceFiscale.setHorizontalAlignment(JLabel.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelCodiceFiscale;
    }

    /**
     * Right-aligned in a box from x 5 to 135, so the text ends just left of the Cognome field at x
     * 142; the placeholder text is replaced by connPtoP1SetTarget.
     */
    private JLabel getLabelCognome() {
        if (ivjLabelCognome == null) {
            try {
                ivjLabelCognome = new JLabel();
                ivjLabelCognome.setName("LabelCognome");
                ivjLabelCognome.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
                ivjLabelCognome.setText("LabelCognome");
                ivjLabelCognome.setBounds(5, 12, 130, 14);
                ivjLabelCognome.setForeground(new Color(132, 0, 0));
                ivjLabelCognome.setHorizontalAlignment(JLabel.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelCognome;
    }

    /**
     * Same layout as the Cognome label one row lower, at y 38 beside the Nome field at y 35.
     */
    private JLabel getLabelNome() {
        if (ivjLabelNome == null) {
            try {
                ivjLabelNome = new JLabel();
                ivjLabelNome.setName("LabelNome");
                ivjLabelNome.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
                ivjLabelNome.setText("LabelNome");
                ivjLabelNome.setBounds(5, 38, 130, 14);
                ivjLabelNome.setForeground(new Color(132, 0, 0));
                ivjLabelNome.setHorizontalAlignment(JLabel.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelNome;
    }

    /**
     * Black rather than dark red, in line with setObbligatorio(false) on its field.
     */
    private JLabel getLabelNumeroIscrizioneAlbo() {
        if (ivjLabelNumeroIscrizioneAlbo == null) {
            try {
                ivjLabelNumeroIscrizioneAlbo = new JLabel();
                ivjLabelNumeroIscrizioneAlbo.setName("LabelNumeroIscrizioneAlbo");
                ivjLabelNumeroIscrizioneAlbo.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
                ivjLabelNumeroIscrizioneAlbo.setText("LabelNumeroIscrizioneAlbo");
                ivjLabelNumeroIscrizioneAlbo.setBounds(5, 89, 130, 14);
                ivjLabelNumeroIscrizioneAlbo.setForeground(Color.black);
                ivjLabelNumeroIscrizioneAlbo.setHorizontalAlignment(JLabel.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelNumeroIscrizioneAlbo;
    }

    /**
     * Built the same way as getCognome, one row lower: y 35 instead of 9.
     */
    private MyTextField getNome() {
        if (ivjNome == null) {
            try {
                ivjNome = new NomeCognomeTextField();
                ivjNome.setName("Nome");
                ivjNome.setBounds(142, 35, 316, 20);
                ivjNome.setObbligatorio(true);
                ivjNome.setDescrizione("Nome");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjNome;
    }

    /**
     * Returns the component name for an index, which is also the key in the maps visualizza reads
     * and returns; for example, index 2 gives "CodiceFiscale". Indices outside 0 to 3 give "".
     */
    public String getNomeCampo(int indice) {
        switch (indice) {
            case 0:
                return getCognome().getName();
            case 1:
                return getNome().getName();
            case 2:
                return getCodiceFiscale().getName();
            case 3:
                return getNumeroIscrizioneAlbo().getName();
            default:
                return "";
        }
    }

    /**
     * Must stay equal to the number of cases in getNomeCampo and getDescrizioneCampo, which cover
     * indices 0 to 3.
     */
    public int getNumeroCampi() {
        return 4;
    }

    /**
     * A plain MyTextField that is not mandatory and not checked by buttonOK_ActionPerformed, so an
     * empty entry comes back from visualizza as "".
     */
    private MyTextField getNumeroIscrizioneAlbo() {
        if (ivjNumeroIscrizioneAlbo == null) {
            try {
                ivjNumeroIscrizioneAlbo = new MyTextField();
                ivjNumeroIscrizioneAlbo.setName("NumeroIscrizioneAlbo");
                ivjNumeroIscrizioneAlbo.setBounds(142, 86, 154, 20);
                ivjNumeroIscrizioneAlbo.setObbligatorio(false);
                ivjNumeroIscrizioneAlbo.setDescrizione("N. Iscrizione Albo");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjNumeroIscrizioneAlbo;
    }

    /**
     * Children's bounds are relative to this panel, so with the panel at (8, 8) the Cognome field
     * at (142, 9) sits at (150, 17) in the content pane. As in getJDialogContentPane, assigning
     * the field first keeps the nested getPanel() calls from recursing.
     */
    private JPanel getPanel() {
        if (ivjPanel == null) {
            try {
                ivjPanel = new JPanel();
                ivjPanel.setName("Panel");
                ivjPanel.setBorder(new EtchedBorder());
                ivjPanel.setLayout(null);
                ivjPanel.setBounds(8, 8, 476, 116);
                getPanel().add(getCognome(), getCognome().getName());
                getPanel().add(getLabelCognome(), getLabelCognome().getName());
                getPanel().add(getNome(), getNome().getName());
                getPanel().add(getLabelNome(), getLabelNome().getName());
                getPanel().add(getCodiceFiscale(), getCodiceFiscale().getName());
                getPanel().add(getLabelCodiceFiscale(), getLabelCodiceFiscale().getName());
                getPanel().add(getNumeroIscrizioneAlbo(), getNumeroIscrizioneAlbo().getName());
                getPanel().add(getLabelNumeroIscrizioneAlbo(), getLabelNumeroIscrizioneAlbo().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel;
    }

    // Toglie il " *" dei campi obbligatori dalla descrizione
    private String getText(String testo) {
        return testo.endsWith(" *") ? testo.substring(0, testo.length() - 2) : testo;
    }

    /**
     * Prints a banner and the stack trace to standard output and swallows the throwable; every
     * caller carries on after its catch block.
     */
    private void handleException(Throwable exception) {
        System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Each field/label pair gets two listeners: a descrizione change on the field runs the pair's
     * SetTarget, and a text change on the label runs its SetSource. The field side reacts only to
     * a change reported under the name "descrizione".
     */
    private void initConnections() throws java.lang.Exception {
        getButtonOK().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                connEtoC2(e);
            }
        });
        getButtonAnnulla().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                connEtoC1(e);
            }
        });
        getCognome().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("descrizione")) {
                    connPtoP1SetTarget();
                }
            }
        });
        getLabelCognome().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("text")) {
                    connPtoP1SetSource();
                }
            }
        });
        getNome().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("descrizione")) {
                    connPtoP2SetTarget();
                }
            }
        });
        getLabelNome().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("text")) {
                    connPtoP2SetSource();
                }
            }
        });
        getNumeroIscrizioneAlbo().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("descrizione")) {
                    connPtoP4SetTarget();
                }
            }
        });
        getLabelNumeroIscrizioneAlbo().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("text")) {
                    connPtoP4SetSource();
                }
            }
        });
        getCodiceFiscale().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("descrizione")) {
                    connPtoP3SetTarget();
                }
            }
        });
        getLabelCodiceFiscale().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("text")) {
                    connPtoP3SetSource();
                }
            }
        });

        // Initial sync from field to label, so that, for example, the label text "LabelCognome"
        // becomes the Cognome field's descrizione before the dialog is first shown.
        connPtoP1SetTarget();
        connPtoP2SetTarget();
        connPtoP4SetTarget();
        connPtoP3SetTarget();
    }

    /**
     * The size is fixed and resizing is disabled because the null layouts place everything at
     * absolute positions.
     */
    private void initialize() {
        try {
            setName("DialogInputDatiAvvocato");
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            setTitle("Dati Avvocato");
            setSize(494, 260);
            setResizable(false);
            // Building the content pane creates every component through the lazy getters, so
            // initConnections finds all of them already configured.
            setContentPane(getJDialogContentPane());
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * main entrypoint - starts the part when it is run as an application
     *
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        // A standalone launcher for trying the form; closing it through the window button ends the
        // JVM.
        try {
            DialogInputDatiAvvocato aDialogInputDatiAvvocato;
            aDialogInputDatiAvvocato = new DialogInputDatiAvvocato();
            // The no-argument constructor does not set modality, so it is set here explicitly.
            aDialogInputDatiAvvocato.setModal(true);
            aDialogInputDatiAvvocato.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            aDialogInputDatiAvvocato.show();
            java.awt.Insets insets = aDialogInputDatiAvvocato.getInsets();
            // Grows the window by its frame insets; for example, 4-pixel side borders add 8 to the
            // width.
            aDialogInputDatiAvvocato.setSize(aDialogInputDatiAvvocato.getWidth() + insets.left + insets.right, aDialogInputDatiAvvocato.getHeight() + insets.top + insets.bottom);
            aDialogInputDatiAvvocato.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Eccezione verificatasi in main() di javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Preloads the fields, shows the dialog and returns the entered values, or null unless the
     * dialog ended through OK. Keys are the component names returned by getNomeCampo, and each
     * value present must be a String, or the cast throws ClassCastException.
     */
    public HashMap visualizza(HashMap valoriIniziali) {
        this.setLocationRelativeTo(getParent());
        // With a map, only the keys present are written, so a field whose key is absent keeps its
        // current text, including text left from an earlier call. A null map clears all four
        // fields.
        if (valoriIniziali != null) {
            if (valoriIniziali.containsKey(getCognome().getName())) {
                getCognome().setText((String) valoriIniziali.get(getCognome().getName()));
            }
            if (valoriIniziali.containsKey(getNome().getName())) {
                getNome().setText((String) valoriIniziali.get(getNome().getName()));
            }
            if (valoriIniziali.containsKey(getCodiceFiscale().getName())) {
                getCodiceFiscale().setText((String) valoriIniziali.get(getCodiceFiscale().getName()));
            }
            if (valoriIniziali.containsKey(getNumeroIscrizioneAlbo().getName())) {
                getNumeroIscrizioneAlbo().setText((String) valoriIniziali.get(getNumeroIscrizioneAlbo().getName()));
            }
        } else {
            getCognome().setText("");
            getNome().setText("");
            getCodiceFiscale().setText("");
            getNumeroIscrizioneAlbo().setText("");
        }

        // For a modal dialog show() blocks until OK or Annulla calls dispose(), so tastoPremuto is
        // read only after the user has finished. The Dialog and Frame constructors make the dialog
        // modal; the no-argument one does not. Closing with the window button leaves the 1 set
        // here.
        tastoPremuto = 1;
        this.show();
        getCognome().requestFocus();

        if (tastoPremuto == 0) {
            // Every value is trimmed, so "  abc " is returned as "abc", and all four keys are
            // always present in the returned map.
            HashMap hm = new HashMap();
            hm.put(getCognome().getName(), getCognome().getText().trim());
            hm.put(getNome().getName(), getNome().getText().trim());
            hm.put(getCodiceFiscale().getName(), getCodiceFiscale().getText().trim());
            hm.put(getNumeroIscrizioneAlbo().getName(), getNumeroIscrizioneAlbo().getText().trim());
            return hm;
        }
        return null;
    }

    public void setTitolo(String titolo) {
        this.setTitle(titolo);
    }
}
