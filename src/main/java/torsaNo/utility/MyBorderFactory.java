package torsaNo.utility;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Bordi comuni ai pannelli della nota.
 */
public class MyBorderFactory {

	/**
	 * Bordo inciso con titolo in Arial grassetto corsivo 12 rosso scuro, come gli altri bordi con
	 * titolo dei pannelli.
	 */
	public static Border createTitledBorder(String titolo) {
		// Each call builds a new border and font, so changing one panel's border never affects
		// another.
		TitledBorder bordo = new TitledBorder(new EtchedBorder(), titolo);
		bordo.setTitleFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
		bordo.setTitleColor(new Color(132, 0, 0));
		return bordo;
	}
}
