/*
 * Provides static helpers for a Swing desktop program: string splitting and number reformatting,
 * temp directory cleanup, classpath resource and image lookup, multi-field input and warning
 * dialogs, and opening HTML files in a browser by OS. The methods share no state. The only links
 * between them are the two-argument showInputDialog delegating to the four-argument one, the
 * warning dialog loading its icon through getImmagine, and the HTML viewer using path4Win32 before
 * handing a path to BrowserLauncher.
 */
package torsaNo.utility;

import java.awt.Component;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class Utility
{
    /**
     * Cuts the string into consecutive chunks of maxCaratteri characters, the last one shorter;
     * e.g. "abcdefg" with 3 gives an array of 7/3+1 = 3 cells: "abc", "def", "g". A string no
     * longer than the limit comes back as a one-cell array holding the string itself.
     */
    public static String[] dividiString(String stringa, int maxCaratteri)
    {
        if (stringa.length() <= maxCaratteri)
            return new String[]{stringa};
        else
        {
            int indice = 0;
            String[] risultato = new String[stringa.length() / maxCaratteri + 1];
            for (int i = 0; i< risultato.length; i++)
            {
                // The last chunk is cut at the string end, since indice + maxCaratteri would run
                // past it and substring would throw.
                if (indice + maxCaratteri < stringa.length())
                    risultato[i] = stringa.substring(indice, indice + maxCaratteri);
                else
                    risultato[i] = stringa.substring(indice, stringa.length());
                indice += maxCaratteri;
            }
            return risultato;
        }
    }

    // Ottiene i parametri necessari, su piattaforme Windows, ad
    // eseguire un comando su console
    public static String[] getExecParamWindows(String comando)
    {
        // Only four exact os.name values are recognised, case-insensitively; any other name,
        // including later Windows releases, gives null, so callers must check for it.
        String osName = System.getProperty("os.name");
        String paramWindows1 = "/c";
        String paramWindows2 = "start";
        if (osName.equalsIgnoreCase("Windows 95") || osName.equalsIgnoreCase("Windows 98"))
            return new String[]{"command.com", paramWindows1, paramWindows2, comando};
        else if (osName.equalsIgnoreCase("Windows NT") || osName.equalsIgnoreCase("Windows 2000"))
            return new String[]{"cmd.exe", paramWindows1, paramWindows2, comando};
        return null;
    }

    /**
     * Turns a number written with '.' thousands separators and ',' decimals into '.' decimals;
     * e.g. "1.234,56" becomes "1234,56" after the first loop, then "1234.56". A null input gives
     * the empty string.
     */
    public static String ConvertToInternationalFormat(String valore)
    {
        String valoreConvertito1 = "";
        String valoreConvertito2 = "";
        if (valore != null)
        {
            // Dots must be stripped before commas are turned into dots, or the new decimal point
            // would be removed as well.
            for (int i = 0; i < valore.length(); i++)
            {
                if (!valore.substring(i, i + 1).equals("."))
                    valoreConvertito1 += valore.substring(i, i + 1);
            }
            for (int i = 0; i < valoreConvertito1.length(); i++)
            {
                if (!valoreConvertito1.substring(i, i + 1).equals(","))
                    valoreConvertito2 += valoreConvertito1.substring(i, i + 1);
                else
                    valoreConvertito2 += ".";
            }
        }
        return valoreConvertito2;
    }

    /**
     * Deletes the direct entries of dir and, if delDir is set, dir itself; subdirectories that
     * still hold files survive, because File.delete removes only files and empty directories. True
     * means only that dir existed: the delete results are not checked.
     */
    public static boolean cleanTemp(String dir, boolean delDir)
    {
        try
        {
            File delenda = new File(dir);
            // A missing directory is reported as false without touching anything.
            if (!delenda.exists())
                return false;
            String listaFile[] = delenda.list();
            if (listaFile != null && listaFile.length != 0)
                for (int i = 0; i < listaFile.length; i++)
                {
                    File innerFile = new File(dir, listaFile[i]);
                    innerFile.delete();
                }
            if (delDir)
                delenda.delete();
            return true;
        }
        catch(NullPointerException e)
        {
            // A null dir makes new File throw NullPointerException, which lands here and yields
            // false.
            System.out.println(new StringBuffer().append("FileUtility.cancellaContenutoDirectory() :: Errore = ").append(e).toString());
            return false;
        }

    }

    public static InputStream getFileResourcesAsInputStream(String filename)
    {
        // The stream is looked up from the classpath root under /resources/, through this class,
        // whose module holds the project's resources; the result is null when the resource does
        // not exist.
        return Utility.class.getResourceAsStream(new StringBuffer().append("/resources/").append(filename).toString());
    }

    /**
     * Builds the icon from /images/<nomeFile> on the classpath, resolved through this class; e.g.
     * "warning.gif" is looked up as /images/warning.gif.
     */
    public static Icon getImmagine(String nomeFile)
    {
        return new ImageIcon(Utility.class.getResource(new StringBuffer().append("/images/").append(nomeFile).toString()));
    }

    public static void setTextLabel(JLabel label, String stringa)
    {
        // Appends to the existing label text after one space, so "Nome:" plus "Rossi" gives "Nome:
        // Rossi"; repeated calls keep adding.
        label.setText(new StringBuffer().append(label.getText()).append(" ").append(stringa).toString());
    }

    /**
     * Shows one labelled text field per message and returns a map from each message to the typed
     * text, or null when message is null or empty or the user does not press OK. Duplicate
     * messages share one key, so the later field's text wins.
     */
    public static HashMap showInputDialog(
            Component parentComponent,
            String[] message,
            String[] valori,
            String titolo)
    {
        if (message != null && message.length > 0)
        {
            JLabel[] labels = new JLabel[message.length];
            JTextField[] textFields = new JTextField[message.length];
            for (int i = 0; i < message.length; i++)
            {
                labels[i] = new JLabel(message[i]);
                textFields[i] = new JTextField();
            }

            // Initial values are applied only when their count matches the fields exactly;
            // otherwise all fields start empty.
            if (valori != null && valori.length == message.length)
                for (int i = 0; i < message.length; i++)
                {
                    textFields[i].setText(valori[i]);
                }

            // Labels and fields are interleaved, label at even index and field at the next, so
            // JOptionPane stacks each label above its field.
            Object[] componenti = new Object[message.length * 2];
            for (int i = 0; i < componenti.length; i += 2)
            {
                componenti[i] = labels[i / 2];
                componenti[i + 1] = textFields[i / 2];
            }
            int tastoPremuto = JOptionPane.showOptionDialog(
                    parentComponent,
                    componenti,
                    titolo,
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[]{"OK", "Annulla"},
                    "OK");
            // showOptionDialog returns the index of the chosen option, and "OK" is index 0, equal
            // to OK_OPTION. "Annulla" (1) and closing the window (-1) both lead to null.
            if (tastoPremuto == JOptionPane.OK_OPTION)
            {
                HashMap values = new HashMap();
                for (int i = 0; i < message.length; i++)
                {
                    values.put(message[i], textFields[i].getText());
                }
                return values;
            }
        }
        return null;
    }

    public static HashMap showInputDialog(
            Component parentComponent,
            String[] message,
            String titolo)
    {
        // Passing null for the values leaves every field empty.
        return showInputDialog(parentComponent, message,null, titolo);
    }

    public static void showWarningMessageDialog(Component parentComponent, String messaggio)
    {
        // Uses the title "Attenzione..." and the warning.gif icon from the images folder instead
        // of the look-and-feel icon.
        JOptionPane.showMessageDialog(
                parentComponent,
                messaggio,
                "Attenzione...",
                JOptionPane.WARNING_MESSAGE,
                getImmagine("warning.gif"));
    }

    public static boolean visualizzaFileHTML(File file)
    {
        String osName = System.getProperty("os.name");
        String osPath = "";
        try
        {
            if( osName.startsWith("Windows"))
            {
                if( osName.startsWith("Windows 9"))
                    osPath = file.getPath();
                else
                    osPath = "file:///"+path4Win32(file.getPath());
            }
            else if( osName.equals("Mac OS X"))
            {
                osPath = "file://"+file.getPath();
            }
            else if( osName.equals("Linux"))
            {
                // On Linux the absolute path is passed, so the browser finds the file wherever it
                // was written (the previews are in Temp/).
                osPath = file.getAbsolutePath();
            }
            BrowserLauncher.openURL(osPath);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Trims the path, then replaces each Unicode space separator, not only the ASCII blank, with
     * %20 and copies every other character unchanged; e.g. " a b " becomes "a%20b".
     */
    public static String path4Win32(String path)
    {
        StringBuffer path4win = new StringBuffer();
        path = path.trim();
        for(int i = 0 ; i < path.length() ; i++)
        {
            if(Character.isSpaceChar(path.charAt(i)))
                path4win.append("%20");
            else
                path4win.append(path.charAt(i));
        }
        return path4win.toString();
    }
    /**
     * Wraps the string in a File and applies the same OS-specific handling as the File overload.
     */
    public static boolean visualizzaFileHTML(String file)
    {
         return visualizzaFileHTML(new File(file));
    }

}
