package libreria.torta.view;

import java.awt.Rectangle;

/**
 * Rettangolo con uno spessore: la faccia superiore di una fetta e' il rettangolo,
 * lo spessore e' l'altezza in pixel del suo fianco.
 */
public class Rectangle3D extends Rectangle 
{
  /**
   * Public and mutable, like the x, y, width and height inherited from Rectangle.
   */
  public int spessore;

  public Rectangle3D(int x, int y, int width, int height, int spessore) 
  {
    super(x, y, width, height);
    this.spessore = spessore;
  }
}
