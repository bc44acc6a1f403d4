package torsaNo.utility;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * Apre un file o un URL nel browser del sistema: su Linux con xdg-open, altrove con
 * java.awt.Desktop.
 */
public class BrowserLauncher {

	public static void openURL(String url) throws IOException {
		// Exact match on "Linux"; elsewhere text with "://" after its first character is browsed,
		// anything else opened as a file.
		if (System.getProperty("os.name").equals("Linux")) {
			Runtime.getRuntime().exec(new String[] { "xdg-open", url });
		} else if (url.indexOf("://") > 0) {
			Desktop.getDesktop().browse(URI.create(url));
		} else {
			Desktop.getDesktop().open(new File(url));
		}
	}
}
