/*
 * Lets the user pick one object from a hierarchy of roles, subjects and objects for the current
 * system, either from a tree of all objects or from a table of recently used ones, and exposes
 * that choice as valoreSelezionato. The system name is read from the SelezioneSistema panel in
 * initialize and again in setSistema. It decides both the tree model and which recent-objects XML
 * file is loaded. Components are built lazily by their getters, and both selection handlers write
 * the same two pieces of state: valoreSelezionato and the read-only text area. The chosen object's
 * code is later written into the barcode XML, and the text shown to the user goes into the
 * entered-data XML.
 */
package torsaNo.view.pannelli;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import libreria.xml.utility.UtilityXML;

import torsaNo.ruoli.FileOggettiRecenti;
import torsaNo.ruoli.FileRuoli;
import torsaNo.ruoli.Materia;
import torsaNo.ruoli.Oggetto;
import torsaNo.ruoli.Ruolo;
import torsaNo.ruoli.RuoloMateriaOggetto;
import torsaNo.ruoli.TreeRuoloModel;
import torsaNo.view.TorsaNo;
import torsaNo.view.TreeXML;
import torsaNo.view.beans.MyTextArea;
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;


public class PannelloAttribuzioneRuoloMateriaOggetto extends PannelloTorsaNo
{				
	/**
	 * These strings equal the names the getters give to the tree, the table and the text area, and
	 * they follow the same order as the indices of getCampo.
	 */
	public static final String OGGETTI = "TreeOggetti";
    public static final String OGGETTI_RECENTI = "TableOggettiRecenti";
    public static final String OGGETTO_SELEZIONATO = "TextOggettoSelezionato";
    
	private JLabel label2 = null;
	private JTabbedPane tabbedPane = null;
    private JScrollPane scrollPaneTree = null;
    /**
     * Current choice: null until a tree object or a table row resolves to an object, and set back
     * to null when the system changes.
     */
    private RuoloMateriaOggetto valoreSelezionato = null;
    private JScrollPane scrollPaneTable = null;
	private TreeXML treeOggetti = null;
	private MyTextArea textOggettoSelezionato = null;
    private JTable tableOggettiRecenti = null;

    /**
     * Starts empty and is replaced in initialize before any component that depends on it is
     * created.
     */
    private String nomeSistema = "";

public PannelloAttribuzioneRuoloMateriaOggetto()
{        
	super();		
	initialize();  
}

public PannelloAttribuzioneRuoloMateriaOggetto(TorsaNo owner)
{        
	super(owner);		
	initialize();  
}

public PannelloAttribuzioneRuoloMateriaOggetto(TorsaNo owner, PannelloTorsaNo pannelloPrecedente)
{
	super(owner, pannelloPrecedente);			
	initialize();
}

public PannelloAttribuzioneRuoloMateriaOggetto(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo)
{        
	super(owner, pannelloPrecedente, pannelloSuccessivo);		
	initialize();   
}

/**
 * The bean is not consulted; the same message is returned whatever is missing.
 */
protected String createMessaggioErrore(TorsaNoBean bean)
{
	return "Si deve selezionare un oggetto";
}

/**
 * Builds a read-only two-column view over the loaded file: rows and values are fetched from
 * oggettiRecenti on every call, column 0 is the object code and column 1 its description, and any
 * other column index yields null.
 */
protected TableModel createTableModel(final FileOggettiRecenti oggettiRecenti, final String nomiColonne[])
{           
    		return new AbstractTableModel()
    		{                
    		    			public String getColumnName(int column) 
    		    			{
    		    				return nomiColonne[column];
    		    			}
    		    			public int getRowCount() { return oggettiRecenti.getNumeroValori(); }
    		    			public int getColumnCount() { return nomiColonne.length; }
    		    			public Object getValueAt(int row, int col)
    		    			{
    		    				switch (col) 
    		    				{
    							case 0:
    								return oggettiRecenti.getValore(row).getOggetto().getCodice();
    							case 1:
    								return oggettiRecenti.getValore(row).getOggetto().getDescrizione();
    						}
    						return null;
    					}
    		    			public boolean isCellEditable(int row, int column) { return false; }
    		    };
}

/**
 * Indices 0, 1 and 2 give the tree, the recent table and the text area, matching the count of 3
 * from getNumeroCampi; any other index gives null.
 */
public Object getCampo(int indice)
{
	switch (indice) 
	{
		case 0:
			return getTreeOggetti();
        case 1:
            return getTableOggettiRecenti();
        case 2: 
            return getTextOggettoSelezionato();
		default:
			return null;
	}
}

public Class getClassePannelloSuccessivo() 
{
	return PannelloDateEstremiVersamento.class;
}

private JLabel getLabel2()
{
	if (label2 == null) 
	{
		try 
		{
			label2 = new JLabel();
			label2.setName("Label2");	
			label2.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			label2.setText("*Selezionare un oggetto");
			label2.setBounds(14, 362, 200, 14);
			label2.setForeground(java.awt.Color.black);
		} 
		catch (java.lang.Throwable ex) 
		{
			handleException(ex);
		}
	}
	return label2;
}

public int getNumeroCampi()
{
	return 3;
}

private JScrollPane getScrollPaneTable()
{
    if (scrollPaneTable == null) 
    {
        try 
        {
            scrollPaneTable = new JScrollPane();
            scrollPaneTable.setName("ScrollPaneTable");
            scrollPaneTable.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            scrollPaneTable.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // scrollPaneTable is already assigned at this point, so the nested getScrollPaneTable
            // calls inside getTableOggettiRecenti return this instance instead of recursing.
            getScrollPaneTable().setViewportView(getTableOggettiRecenti());
        } 
        catch (java.lang.Throwable ex)
        {
            handleException(ex);
        }
    }
    return scrollPaneTable;
}

private JScrollPane getScrollPaneTree()
{
    if (scrollPaneTree == null) 
    {
        try 
        {
            scrollPaneTree = new JScrollPane();
            scrollPaneTree.setName("ScrollPaneTree");
            getScrollPaneTree().setViewportView(getTreeOggetti());
        } 
        catch (java.lang.Throwable ex) 
        {
            handleException(ex);
        }
    }
    return scrollPaneTree;
}

private JTabbedPane getTabbedPane()
{
	if (tabbedPane == null) 
	{
		try 
		{
			tabbedPane = new JTabbedPane();
			tabbedPane.setName("TabbedPane");
			tabbedPane.setBounds(0, 0, 678, 296);
            tabbedPane.insertTab("Tutti gli Oggetti", null, getScrollPaneTree(), null, 0);
            tabbedPane.insertTab("Oggetti recenti", null, getScrollPaneTable(), null, 1);
            // Opens on the recent tab when the file yielded rows; with an empty or newly created
            // file the first tab, the tree, stays selected.
            if (getTableOggettiRecenti().getRowCount() > 0)
            {
                getTabbedPane().setSelectedIndex(1);
            }
		} 
		catch (java.lang.Throwable ex) 
		{
			handleException(ex);
		}
	}
	return tabbedPane;
}

private JTable getTableOggettiRecenti()
{
    if (tableOggettiRecenti == null) 
    {
        try 
        {
            tableOggettiRecenti = new JTable();
            tableOggettiRecenti.setName("TableOggettiRecenti");
            getScrollPaneTable().setColumnHeaderView(tableOggettiRecenti.getTableHeader());
            getScrollPaneTable().getViewport().putClientProperty("EnableWindowBlit", Boolean.TRUE);
            // With auto-resize off, the preferred widths set after loading stay the real column
            // widths, and the table scrolls horizontally if it grows wider than the view.
            tableOggettiRecenti.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            tableOggettiRecenti.setBounds(0, 0, 200, 200);
           	getTableOggettiRecenti().getTableHeader().setReorderingAllowed(false);
            getTableOggettiRecenti().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Added once here, since each reload keeps the same selection model.
            getTableOggettiRecenti().getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(javax.swing.event.ListSelectionEvent e)
                {
                    valueChangedTable(e);
                            
                }
            });
            // Loading runs after the listener is attached, so the automatic selection of row 0
            // already fills valoreSelezionato and the text area.
            CaricaTabellaOggettiRecenti();
        } 
        catch (java.lang.Throwable ex) 
        {
            handleException(ex);
        }
    }
    return tableOggettiRecenti;
}


private MyTextArea getTextOggettoSelezionato()
{
	if (textOggettoSelezionato == null) 
	{
		try 
		{
			textOggettoSelezionato = new MyTextArea();
			textOggettoSelezionato.setName("TextOggettoSelezionato");
            textOggettoSelezionato.setLineWrap(true);
			textOggettoSelezionato.setBackground(new java.awt.Color(204,204,204));
			textOggettoSelezionato.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
			textOggettoSelezionato.setBounds(5, 310, 668, 30);
			// Not editable: only the tree and table handlers change this text, and
			// toXmlDatiInseriti reads it back.
			textOggettoSelezionato.setEditable(false);
			textOggettoSelezionato.setObbligatorio(true);
		} 
		catch (java.lang.Throwable ex) 
		{
			handleException(ex);
		}
	}
	return textOggettoSelezionato;
}

public String getTitolo(){ return "ATTRIBUZIONE RUOLO / MATERIA / OGGETTO"; }

private static String getSistemaSelezionato(TorsaNo owner)
{
	// Casts whatever panel the owner returns for SelezioneSistema; a panel of another type raises
	// ClassCastException here.
	PannelloSelezioneSistema attribuzioneSistema = (PannelloSelezioneSistema)owner.getPannello("SelezioneSistema");
	return attribuzioneSistema.getNomeSistema();
}

private TreeXML getTreeOggetti()
{
	if (treeOggetti == null) 
	{
		try 
		{
			treeOggetti = new TreeXML();
			treeOggetti.setName("TreeOggetti");
			treeOggetti.setBounds(0, 0, 160, 120);
			getTreeOggetti().setModel(new TreeRuoloModel(nomeSistema));
			getTreeOggetti().addTreeSelectionListener(new TreeSelectionListener() 
			{
				public void valueChanged(javax.swing.event.TreeSelectionEvent e)
				{
					valueChangedTree(e);
				}
			});
		} 
		catch (java.lang.Throwable ex) 
		{
			handleException(ex);
		}
	}
	return treeOggetti;
}

private void CaricaAlberoOggetti()
{
	// Replacing the model clears the tree selection; the event that follows is handled by the
	// reset in setSistema.
	getTreeOggetti().setModel(new TreeRuoloModel(nomeSistema));
}

/**
 * Chooses the file by comparing nomeSistema with the listed system names, and uses
 * OggettiRecenti.xml when none of the comparisons holds. For example, a matching SIL and a file
 * with three entries give three rows with row 0 selected.
 */
private void CaricaTabellaOggettiRecenti()
{
    try
    {
        // ogni sistema ha il proprio file degli oggetti recenti
        String nomeFile = "";
        if (nomeSistema == "SICC")
        {
            nomeFile = "OggettiRecentiSicc.xml";
        }
        else if (nomeSistema == "SIL")
        {
             nomeFile = "OggettiRecentiSil.xml";
        }
        else if (nomeSistema == "SIVG")
        {
            nomeFile = "OggettiRecentiSivg.xml";
        }
        else if (nomeSistema == "SIEC")
        {
            nomeFile = "OggettiRecentiSiec.xml";
        }
        else if (nomeSistema == "APC")
        {
            nomeFile = "OggettiRecentiApc.xml";
        }
        else
        {
            nomeFile = "OggettiRecenti.xml";
        }
        File file = new File(nomeFile);
        
        String nomiColonne[] = new String [] { "Codice", "Descrizione" };
        
        // A missing file is created empty. An empty file gets a zero-row model with the same
        // columns, so nothing can be selected from the table.
        if (!file.exists())
        {
            // If creation throws, handleException prints the error and the table keeps whatever
            // model it had.
            file.createNewFile();
        }
        if (file.length() > 0)
        {
            FileOggettiRecenti oggettiRecenti = new FileOggettiRecenti(file);
            getTableOggettiRecenti().setModel(createTableModel(oggettiRecenti, nomiColonne));
            if (oggettiRecenti.getNumeroValori() > 0)
            {
                // Fires valueChangedTable through the selection listener, which makes the first
                // recent object the current choice.
                getTableOggettiRecenti().getSelectionModel().setSelectionInterval(0, 0);
            }
        }
        else
        {
            getTableOggettiRecenti().setModel(new DefaultTableModel(nomiColonne, 0));
        }
        // 60 plus 606 gives 666 pixels, which fits inside the 678-pixel tabbed pane.
        getTableOggettiRecenti().getColumn(getTableOggettiRecenti().getColumnName(0)).setPreferredWidth(60);
        getTableOggettiRecenti().getColumn(getTableOggettiRecenti().getColumnName(1)).setPreferredWidth(606);
    }
    catch (java.lang.Throwable ex)
    {
        handleException(ex);
    }
}

/**
 * Reloads only for a non-empty system that differs from the current one. The tree must be rebuilt
 * before the table, because row 0 of the new table is resolved by trovaValore against the tree's
 * current model.
 */
public void setSistema()
{
	String sistemaSelezionato = getSistemaSelezionato(owner);
	if (sistemaSelezionato != nomeSistema && !sistemaSelezionato.equals(""))
	{
		nomeSistema = sistemaSelezionato;
		CaricaAlberoOggetti();
		// an object of the previous system's tree is no longer a valid choice (the new model
		// clears the tree selection, and that event hands the old object back)
		valoreSelezionato = null;
		getTextOggettoSelezionato().setText("");
        CaricaTabellaOggettiRecenti();
	}
}

public String getSistema()
{
	return nomeSistema;
}

public RuoloMateriaOggetto getValoreSelezionato()
{
	return valoreSelezionato;
}

/**
 * Prints to standard output and lets the caller carry on, so a getter that fails returns its field
 * only as far as it was built, possibly null.
 */
private void handleException(Throwable exception) 
{
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}

private void initialize() 
{
	try 
	{
		// Read first so that the tree model and the recent-objects file built by the getters below
		// use this system.
		nomeSistema = getSistemaSelezionato(owner);
		setName("AttribuzioneRuoloMateriaOggetto");
		// With no layout manager, each child is placed by the setBounds call in its getter: the
		// tabbed pane at the top, the text area at y 310 and the note label at y 362.
		setLayout(null);
		setSize(678, 380);
		add(getLabel2(), getLabel2().getName());
		add(getTabbedPane(), getTabbedPane().getName());
		add(getTextOggettoSelezionato(), getTextOggettoSelezionato().getName());
	} 
	catch (java.lang.Throwable ex) 
	{
		handleException(ex);
	}
}

/**
 * Shows the panel alone in a frame that ends the JVM when the window is closed.
 */
public static void main(String[] args) 
{
	try 
	{
		JFrame frame = new JFrame();
		PannelloAttribuzioneRuoloMateriaOggetto pannello = new PannelloAttribuzioneRuoloMateriaOggetto();
		frame.setContentPane(pannello);
		frame.setSize(pannello.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent e) { System.exit(0); }
		});
		frame.show();
		// The frame is shown first so that its insets are known. The size is then grown by them so
		// the content area matches the panel, for example 678 by 380 plus the border widths.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
		exception.printStackTrace(System.out);
	}
}

public Element toXmlCodiceBarre(Element parent, Document doc)
{
	// Needs a current choice, since getValoreSelezionato() is dereferenced in both branches. For
	// SIEC the code goes into a property element with the name and type values codiceoggetto and
	// string; otherwise it goes into a CodiceRuoloMateriaOggetto element.
	if (nomeSistema == "SIEC")
    {
        return UtilityXML.createChild(doc, "property", getValoreSelezionato().getOggetto().getCodice(), new String[] { "name", "type" }, new String[] { "codiceoggetto", "string" });
    }
    else
    {
	    return UtilityXML.createChild(doc, "CodiceRuoloMateriaOggetto", getValoreSelezionato().getOggetto().getCodice());
    }
}

public Element toXmlDatiInseriti(Element parent, Document doc)
{
	Element dati = UtilityXML.createChild(doc, "AttribuzioneRuolo", "desc", "Attribuzione Ruolo/Materia/Oggetto");
	// Passes the name given to the text area in getTextOggettoSelezionato, so the written
	// description is the "code - description" text shown to the user.
	String descrizioneOggetto = getValoreCampo("TextOggettoSelezionato");
	dati.appendChild(UtilityXML.createChildCDATASection(doc, "DescrizioneMateriaOggetto", descrizioneOggetto, "desc", "Descrizione Oggetto"));
	return dati;
}

/**
 * Scans roles, then their subjects, then their objects under the tree's root, and returns the
 * first object whose code equals codice, so with duplicate codes the earliest in that order wins.
 * Returns null when nothing matches, as for a recent code that is absent from the current system's
 * tree.
 */
private RuoloMateriaOggetto trovaValore(String codice)
{
    FileRuoli fileRuoli = (FileRuoli)getTreeOggetti().getModel().getRoot();
    for (int i = 0; i < fileRuoli.getNumeroRuoli(); i++)
    {
        for (int j = 0; j < fileRuoli.getRuolo(i).getNumeroMaterie(); j++)
        {
            for (int k = 0; k < fileRuoli.getRuolo(i).getMateria(j).getNumeroOggetti(); k++)
            {
                if (fileRuoli.getRuolo(i).getMateria(j).getOggetto(k).getCodice().equals(codice))
                {
                    return new RuoloMateriaOggetto(fileRuoli.getRuolo(i), fileRuoli.getRuolo(i).getMateria(j), 
                            fileRuoli.getRuolo(i).getMateria(j).getOggetto(k));
                }
            }
        }
    }
    return null;
}

private void valueChangedTable(ListSelectionEvent e)
{
    final int indice = getTableOggettiRecenti().getSelectedRow();
    // A row of -1 means the selection was cleared, as happens on a model reload, and is ignored so
    // the previous choice stays.
    if (indice != -1)
    {
        String codice = (String)getTableOggettiRecenti().getValueAt(indice, 0);
        String descrizione = (String)getTableOggettiRecenti().getValueAt(indice, 1);
        
	    // Becomes null when the code is not in the tree, while the text area still shows the row.
	    valoreSelezionato = trovaValore(codice); 
        getTextOggettoSelezionato().setText(codice + " - " + descrizione);
    }
}

private void valueChangedTree(TreeSelectionEvent e)
{
	// Only leaf objects count, so selecting a role or subject node leaves the previous choice
	// untouched. Component 0 is the root, so components 1 to 3 are the role, the subject and the
	// object.
	if (e.getPath().getLastPathComponent() instanceof Oggetto)
	{
		valoreSelezionato = new RuoloMateriaOggetto((Ruolo)e.getPath().getPathComponent(1), (Materia)e.getPath().getPathComponent(2), (Oggetto)e.getPath().getPathComponent(3));
		getTextOggettoSelezionato().setText(valoreSelezionato.getOggetto().getCodice() + " - " + valoreSelezionato.getOggetto().getDescrizione());
	}
}
}
