package libreria.view;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

/**
 * Metodi di utilita' per le componenti Swing.
 *
 */
public class MySwingUtilities {

  /**
   * Restituisce il <code>Frame</code> che contiene la componente, o la componente stessa se e' un Frame.
   *
   * @param componente la componente di cui cercare il Frame
   * @return il Frame, o <b>null</b> se la componente non e' ancora in un Frame
   */
  static public Frame frameForComponent(Component componente) {
    // The walk starts at the component itself. A null component, or one not yet added to a Frame,
    // gives null.
    for (Component c = componente; c != null; c = c.getParent()) {
      if (c instanceof Frame) return (Frame) c;
    }
    return null;
  }

  /**
   * Centra la componente, di norma una finestra, sullo schermo.
   *
   * @param componente la componente da centrare
   */
  static public void setLocationRelativeToScreen(Component componente) {
    // Call this after pack or setSize. With a width still 0, the corner lands at the center: on a
    // 1920-pixel screen an 800-pixel window gets x = 560, a 0-wide one gets x = 960.
    Dimension schermo = Toolkit.getDefaultToolkit().getScreenSize();
    // Una componente piu' grande dello schermo viene allineata al bordo in alto a sinistra.
    componente.setLocation(Math.max(0, (schermo.width - componente.getWidth()) / 2), Math.max(0, (schermo.height - componente.getHeight()) / 2));
  }
}
