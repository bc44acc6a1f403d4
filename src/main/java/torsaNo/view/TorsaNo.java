/*
 * Runs a step-by-step wizard window for filling in a court filing note, with Avanti/Indietro
 * buttons moving between step panels. The content pane holds the button bar (South, added first),
 * the information panel (North, added second) and the current step (Center), so the step is always
 * child index 2, which getPannelloCorrente reads. Forward moves ask the current step for its
 * successor class, take a cached instance or build one by reflection, and link it back to the
 * current step. Backward moves follow that link. After each move the MyObservable notifies the
 * information panel, which is registered as its observer in initialize.
 */
package torsaNo.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import libreria.util.MyObservable;
import libreria.view.MySwingUtilities;

import torsaNo.utility.BrowserLauncher;
import torsaNo.utility.Utility;
import torsaNo.view.pannelli.PannelloIniziale;
import torsaNo.view.pannelli.PannelloSelezioneSistema;
import torsaNo.view.pannelli.PannelloTorsaNo;

import org.w3c.dom.Document;

public class TorsaNo extends JFrame
{
    private PannelloTorsaNo pannelloIniziale = null;
    /**
     * Built lazily by getFrameContentPane; the child order set there is what getPannelloCorrente
     * relies on.
     */
    private JPanel ivjFrameContentPane = null;

	/**
	 * Kept as a field, unlike the other menus, which are local to initMenu.
	 */
	private JMenu menuAvvocato = null;

    private JButton ivjButtonAvanti = null;
    private JButton ivjButtonIndietro = null;
    private PannelloInformazioni ivjPannelloInformazioni = null;
    private JPanel ivjPannelloTasti = null;
    /**
     * Notified with this frame after every step change; its observer is the information panel.
     */
    private MyObservable osservato = null;
    /**
     * Maps a step's simple class name to its instance, so returning to a step reuses the same
     * panel with the data already entered in it.
     */
    private HashMap pannelli = null;

    public TorsaNo()
    {
        initialize();
    }

    /**
     * Cerca nel documento XML gli elementi della nota.
     *
     * @param fileXml documento XML
     */
    public void apri(Document fileXml)
    {
        // With a null map getKey falls back to the literal tag names.
        apri(fileXml, null);
    }

    /**
     * Cerca nel documento XML gli elementi della nota.
     *
     * @param fileXml documento XML
     * @param link HashMap che mappa i nomi dei nodi XML
     */
    public void apri(Document fileXml, HashMap link)
    {
        // The tag name is "TorsaNo" unless link maps that key to another name.
        fileXml.getElementsByTagName(getKey("TorsaNo", link));
    }

    /**
     * Moves forward only when the current step reports no error. A step with no successor class
     * leaves everything unchanged. The event argument is not read, so initialize calls this with
     * null.
     */
    public void buttonAvanti_ActionPerformed(ActionEvent e)
    {
        PannelloTorsaNo pannelloCorrente = this.getPannelloCorrente();
        // The step's own error message is shown as a warning and the wizard stays on the same
        // step.
        if (pannelloCorrente.hasErrore())
        {
            Utility.showWarningMessageDialog(this, pannelloCorrente.getErrore());
        }
        else
        {
            Class classePannelloSuccessivo = pannelloCorrente.getClassePannelloSuccessivo();
            if (classePannelloSuccessivo != null)
            {
                try
                {
                    // prende istanza del pannello succesivo e salva il riferimento del corrente dentro di esso
                    PannelloTorsaNo pannelloSuccessivo = getPannelloSuccessivo(classePannelloSuccessivo, this.getPannelloCorrente());

                    // rimuove il pannello corrente
                    this.getFrameContentPane().remove(this.getPannelloCorrente());

                    // adegua il pannello, anche gia' creato, al sistema scelto ora
                    pannelloSuccessivo.setSistema();
                    // inizializza il pannello successivo
                    pannelloSuccessivo.inizializza();

                    // mette il pannello nella finestra
                    this.getFrameContentPane().add(pannelloSuccessivo, "Center");

                    // abilita il pulsante indietro
                    this.getButtonIndietro().setEnabled(true);

                    // verifico se è l' ultimo pannello
                    classePannelloSuccessivo = pannelloSuccessivo.getClassePannelloSuccessivo();
                    // Checks for the last step. There, Avanti is either disabled or, when the step
                    // supplies a label, relabelled and given the step's own action.
                    if (classePannelloSuccessivo == null)
                    {
                        // The new step was added at Center above, so getPannelloCorrente now
                        // returns pannelloSuccessivo, not the step just left.
                        String textButtonAvanti = this.getPannelloCorrente().getTextButtonAvanti();
                        if (textButtonAvanti == null)
                        {
                            this.getButtonAvanti().setEnabled(false);
                        }
                        else
                        {
                            this.getButtonAvanti().setText(textButtonAvanti);
                            // This listener runs alongside the navigation listener from
                            // initConnections. On the last step that navigation call finds no
                            // successor class and does nothing past the error check.
                            ActionListener listener = this.getPannelloCorrente().getActionListenerButtonAvanti();
                            if (listener != null)
                                this.getButtonAvanti().addActionListener(listener);
                        }
                    }

                    // rende evidenti le modifiche
                    this.getFrameContentPane().revalidate();
                    // revalidate lays out the swapped Center child and repaint redraws it; both
                    // are needed after removing and adding components.
                    this.getFrameContentPane().repaint();
                    // Observers are told after the new step is in place, so the information panel
                    // reads the new current step.
                    osservato.notifyObservers(this);
                    // finalizza runs on the step being left only after the new one is shown, and
                    // is skipped if any earlier statement threw.
                    pannelloCorrente.finalizza();
                }
                catch(Exception ex)
                {
                    // rimette il passo corrente se era gia' stato tolto e mostra l'errore
                    handleException(ex);
                    // With the step removed, only the South and North children remain and the
                    // count is 2; re-adding puts the old step back at index 2. If the failure came
                    // before the removal, the count is already 3 and nothing is added.
                    if (this.getFrameContentPane().getComponentCount() < 3)
                        this.getFrameContentPane().add(pannelloCorrente, "Center");
                    this.getFrameContentPane().revalidate();
                    this.getFrameContentPane().repaint();
                    Utility.showWarningMessageDialog(this, "Errore nel passaggio al passo successivo: " + ex);
                }
            }
        }
    }
    //*****************************************************************************
    public void buttonIndietro_ActionPerformed(ActionEvent e)
    {
        // Goes back along the chain set by getPannelloSuccessivo. On the first step the link is
        // null and nothing happens. The previous step is shown as it was left: neither setSistema
        // nor inizializza runs on it.
        PannelloTorsaNo pannelloCorrente = this.getPannelloCorrente();
        PannelloTorsaNo pannelloPrecedente = pannelloCorrente.getPannelloPrecedente();
        if (pannelloPrecedente != null)
        {
            // rimuove il pannello corrente
            this.getFrameContentPane().remove(pannelloCorrente);

            // mette il pannello nella finestra
            this.getFrameContentPane().add(pannelloPrecedente, "Center");

            // abilita il pulsante indietro solo se esiste un pannello precedente
            this.getButtonIndietro().setEnabled(pannelloPrecedente.getPannelloPrecedente() != null);

            // cambia testo al bottone avanti, riabilitandolo se l'ultimo passo lo aveva disabilitato
            this.getButtonAvanti().setText(pannelloPrecedente.getTextButtonAvanti());
            this.getButtonAvanti().setEnabled(true);
            // The extra action that a last step attached to Avanti is detached when leaving it, so
            // earlier steps do not fire it.
            ActionListener listener = pannelloCorrente.getActionListenerButtonAvanti();
            if (listener != null)
                this.getButtonAvanti().removeActionListener(listener);

            // rende evidenti le modifiche
            this.getFrameContentPane().revalidate();
            this.getFrameContentPane().repaint();
            osservato.notifyObservers(this);
        }
    }
    //*****************************************************************************
    private void connEtoC2(ActionEvent e)
    {
        // Any Throwable from the back handler is logged here instead of reaching the Swing event
        // thread.
        try
        {
            buttonIndietro_ActionPerformed(e);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    //*****************************************************************************
    private void connEtoC3(ActionEvent e)
    {
        try
        {
            // Same guard as connEtoC2, for the forward handler.
            buttonAvanti_ActionPerformed(e);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    //*****************************************************************************
    private JButton getButtonAvanti()
    {
        // Created once on first request. setBounds gives its absolute position because the button
        // bar uses no layout manager.
        if (ivjButtonAvanti == null)
        {
            try
            {
                ivjButtonAvanti = new JButton();
                ivjButtonAvanti.setName("ButtonAvanti");
                ivjButtonAvanti.setText("Avanti >");
                // x 581 places Avanti to the right of Indietro at x 478, both 96 pixels wide.
                ivjButtonAvanti.setBounds(581, 13, 96, 28);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjButtonAvanti;
    }

    //*****************************************************************************
    private JButton getButtonIndietro()
    {
        if (ivjButtonIndietro == null)
        {
            try
            {
                ivjButtonIndietro = new JButton();
                ivjButtonIndietro.setName("ButtonIndietro");
                ivjButtonIndietro.setText("< Indietro");
                ivjButtonIndietro.setBounds(478, 13, 96, 28);
                // Starts disabled because the first step has no previous step.
                ivjButtonIndietro.setEnabled(false);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjButtonIndietro;
    }

    //*****************************************************************************
    private JPanel getFrameContentPane()
    {
        // Adds the button bar and then the information panel, making them children 0 and 1 so the
        // step added later is child 2. Inside the block the field is already set, so the nested
        // getFrameContentPane calls return this same panel.
        if (ivjFrameContentPane == null)
        {
            try
            {
                ivjFrameContentPane = new JPanel();
                ivjFrameContentPane.setName("FrameContentPane");
                ivjFrameContentPane.setLayout(new BorderLayout());
                this.getFrameContentPane().add(getPannelloTasti(), "South");
                this.getFrameContentPane().add(getPannelloInformazioni(), "North");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjFrameContentPane;
    }

    //*****************************************************************************
    private String getKey(String stringa, HashMap link)
    {
        // Example: with link {"TorsaNo" → "Nota"} the result is "Nota"; with a null map or a
        // missing key the key itself comes back.
        if (link != null && link.containsKey(stringa))
        {
            return (String) link.get(stringa);
        }
        return stringa;
    }

    //*****************************************************************************
    public PannelloTorsaNo getPannello(String nome)
    {
        // Scans the cache and matches each panel's component name, not its cache key. Only steps
        // already visited are cached, so an unvisited step gives null.
        Iterator keys = pannelli.keySet().iterator();
        String key = null;
        while (keys.hasNext())
        {
            key = (String) keys.next();
            PannelloTorsaNo pannello = (PannelloTorsaNo) pannelli.get(key);
            if (pannello.getName().equals(nome))
                return pannello;
        }
        return null;
    }

    //*****************************************************************************
    public PannelloTorsaNo getPannelloCorrente()
    {
        // Valid only while a step sits in the Center; with only the two fixed children,
        // getComponent(2) throws ArrayIndexOutOfBoundsException.
        return (PannelloTorsaNo) this.getFrameContentPane().getComponent(2);
    }

    //*****************************************************************************
    private PannelloInformazioni getPannelloInformazioni()
    {
        if (ivjPannelloInformazioni == null)
        {
            try
            {
                ivjPannelloInformazioni = new PannelloInformazioni();
                ivjPannelloInformazioni.setName("PannelloInformazioni");
                // BorderLayout stretches a North child to the full width and uses only its
                // preferred height, 136 pixels here.
                ivjPannelloInformazioni.setPreferredSize(new Dimension(0, 136));
                ivjPannelloInformazioni.setLayout(null);
                ivjPannelloInformazioni.setBackground(new Color(132, 132, 132));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPannelloInformazioni;
    }

    //*****************************************************************************
    private void initMenu()
    {
        /* setta alcune voci per MacOSX */
        if (System.getProperty("mrj.version") != null )
        {
          System.setProperty("com.apple.macos.useScreenMenuBar", "true");
          System.setProperty("com.apple.macos.useScreenMenuBar", "true");
        }

        JMenuBar menuBar = new JMenuBar();

        // The File menu with Esci is built only when mrj.version is absent, so its menu bar starts
        // with File. Otherwise it starts with Avvocato.
        if (System.getProperty("mrj.version") == null)
        {
            JMenu menuFile = new JMenu();
            menuFile.setText("File");

            JMenuItem menuFileExit = new JMenuItem();
            menuFileExit.setText("Esci");
            menuFileExit.addActionListener(new NIR_menuFileExit_ActionAdapter(this));
            menuFile.add(menuFileExit);
            menuBar.add(menuFile);
        }

		menuAvvocato = new JMenu();
		JMenuItem menuDatiAvvocato = new JMenuItem();

        JMenu menuHelp = new JMenu();
        JMenuItem menuHelpAbout = new JMenuItem();

        JMenu menuHelpOnline = new JMenu();
        JMenuItem itemHelpOnline = new JMenuItem();

        menuHelpOnline.setText("Guida");
        itemHelpOnline.setText("Guida in Linea");
        itemHelpOnline.addActionListener(new NIR_menuHelpOnline_ActionAdapter(this));
        menuHelpOnline.add(itemHelpOnline);

        // menu Avvocato
        menuAvvocato.setText("Avvocato");
        menuDatiAvvocato.setText("Dati Avvocato");
        menuDatiAvvocato.addActionListener(new NIR_menuDatiAvvocato_ActionAdapter(this));

        // Help menu
        menuHelp.setText("Credits");
        menuHelpAbout.addActionListener(new NIR_menuCredits_ActionAdapter(this));
        menuHelpAbout.setText("Credits");
        menuAvvocato.add(menuDatiAvvocato);
        // Menus are added in the order Avvocato, Credits, Guida, which is their left-to-right
        // order on the bar.
        menuBar.add(menuAvvocato);

		menuHelp.add(menuHelpAbout);
		menuBar.add(menuHelp);
        menuBar.add(menuHelpOnline);
        setJMenuBar(menuBar);
    }

    //*****************************************************************************
    private PannelloTorsaNo getPannelloSuccessivo(Class classePannelloSuccessivo, PannelloTorsaNo pannelloCorrente)
    {
        try
        {
            // The cache key is the simple class name: torsaNo.view.pannelli.PannelloX gives
            // PannelloX.
            String nomeClassePannelloSuccessivo = classePannelloSuccessivo.getName().substring(classePannelloSuccessivo.getName().lastIndexOf(".") + 1);
            if (pannelli.containsKey(nomeClassePannelloSuccessivo))
            {
                PannelloTorsaNo pannelloSuccessivo = (PannelloTorsaNo) pannelli.get(nomeClassePannelloSuccessivo);
                // A cached step has its back link reset to the step that is current now, so
                // Indietro follows the path actually taken.
                pannelloSuccessivo.setPannelloPrecedente(pannelloCorrente);
                return pannelloSuccessivo;
            }
            // Step classes need a public (TorsaNo, PannelloTorsaNo)
            // constructor. On failure this returns null, and the caller then stays on the current
            // step with a warning.
            Constructor costruttore = classePannelloSuccessivo.getConstructor(
                    new Class[]{TorsaNo.class, PannelloTorsaNo.class});
            // The new step receives this frame and the current step as its previous one, and is
            // cached before being returned.
            PannelloTorsaNo pannelloSuccessivo = (PannelloTorsaNo) costruttore.newInstance(new Object[]{this, pannelloCorrente});
            pannelli.put(nomeClassePannelloSuccessivo, pannelloSuccessivo);
            return pannelloSuccessivo;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    //*****************************************************************************
    private JPanel getPannelloTasti()
    {
        if (ivjPannelloTasti == null)
        {
            try
            {
                ivjPannelloTasti = new JPanel();
                ivjPannelloTasti.setName("PannelloTasti");
                ivjPannelloTasti.setPreferredSize(new Dimension(0, 55));
                ivjPannelloTasti.setLayout(null);
                // The names passed as constraints do not place the buttons, since there is no
                // layout manager; their own bounds do.
                this.getPannelloTasti().add(getButtonIndietro(), getButtonIndietro().getName());
                this.getPannelloTasti().add(getButtonAvanti(), getButtonAvanti().getName());
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPannelloTasti;
    }

    //*****************************************************************************
    private void handleException(Throwable exception)
    {
        // Failures go to standard output with a marker line, so callers carry on after logging.
        System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
        exception.printStackTrace(System.out);
    }
    //*****************************************************************************
    private void initConnections() throws Exception
    {
        getButtonIndietro().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                connEtoC2(e);
            }
        });
        getButtonAvanti().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                connEtoC3(e);
            }
        });
    }
    //*****************************************************************************
    private void initialize()
    {
        try
        {
            // The observable and the step cache are created first because the handlers and
            // getPannelloSuccessivo use them.
            osservato = new MyObservable();
            pannelli = new HashMap();
            setName("TorsaNo");
            // Closing only disposes this frame; the listener added in initializePanel is what ends
            // the program on close.
            setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
            setTitle("Nota di Iscrizione a Ruolo");
            setSize(684, 570);
            setResizable(false);
            initMenu();
            setContentPane(getFrameContentPane());
            initConnections();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        // These steps run even if the try block failed. PannelloIniziale becomes child 2, then the
        // forward handler at once replaces it with the step it names as its successor.
        this.osservato.addObserver(this.getPannelloInformazioni());
        this.getFrameContentPane().add(new PannelloIniziale(), "Center");
        this.buttonAvanti_ActionPerformed(null);
        osservato.notifyObservers(this);
        MySwingUtilities.setLocationRelativeToScreen(this);
    }

    //*****************************************************************************************
    public static void initializePanel()
    {
        try
        {
            TorsaNo aTorsaNo;
            aTorsaNo = new TorsaNo();
            aTorsaNo.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    System.exit(0);
                }
            });
            // Insets are read after show(), once the frame is displayed and its decorations are
            // known.
            aTorsaNo.show();
            Insets insets = aTorsaNo.getInsets();
            // Grows the frame by its borders so the inner area keeps the set size; e.g. 684×570
            // with insets 4/4/30/4 becomes 692×604.
            aTorsaNo.setSize(aTorsaNo.getWidth() + insets.left + insets.right, aTorsaNo.getHeight() + insets.top + insets.bottom);
            aTorsaNo.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Eccezione verificatasi in main() di javax.swing.JFrame");
            exception.printStackTrace(System.out);
        }
    }

    //*****************************************************************************************
    public void fileExit_actionPerformed(ActionEvent e)
    {
        // Exits only after a Yes in the confirmation dialog.
        if (okToAbandon())
            System.exit(0);
    }

    //*****************************************************************************************
    public void datiAvvocato_actionPerformed(ActionEvent e)
    {
		// The same action as the "Inserisci dati personali" button of step 1.
		((PannelloSelezioneSistema) getPannello("SelezioneSistema")).buttonImpostaDati_ActionPerformed(e);
    }

    //*****************************************************************************************
    public void menuCredits_actionPerformed(ActionEvent e)
    {
         // Shows a fixed text in an information dialog titled with the program name.
         JOptionPane.showMessageDialog(this, "Nota Iscrizione Ruolo (V 2.0.2.1)",
                      "Nota Iscrizione Ruolo", JOptionPane.INFORMATION_MESSAGE);
    }

    //*****************************************************************************************
    public void menuHelpOnline_actionPerformed(ActionEvent e)
    {
        try
        {
            // The help file is taken from the working directory, not the classpath, so the program
            // must be started from the folder that holds NIR.mht.
            BrowserLauncher.openURL(System.getProperty("user.dir")+ "/NIR.mht");
        }
        catch(Exception ex)
        {
            handleException(ex);
        }
    }

    //*****************************************************************************************
    boolean okToAbandon()
    {
        // Closing the dialog returns CLOSED_OPTION, which matches neither case and also gives
        // false.
        int value = JOptionPane.showConfirmDialog(this, "Uscire dall' applicazione?", "Nota Iscrizione Ruolo", JOptionPane.YES_NO_OPTION);
        switch (value)
        {
            case JOptionPane.YES_OPTION: return true;
            case JOptionPane.NO_OPTION: return false;
        }
        return false;
    }

    //*****************************************************************************************
    public static void main(String[] args)
    {
        // Builds and shows the wizard window.
        initializePanel();
    }
}
