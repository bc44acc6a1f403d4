package libreria.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Estensione del concetto di Constructor, restituita da MyClass.getConstructor.
 *
 */
public class MyConstructor {

  /**
   * newInstance passes args through unchanged, so primitives go as wrappers. An exception thrown
   * by the constructor arrives wrapped in InvocationTargetException.
   */
  private Constructor costruttore = null;

  /**
   * Il costruttore
   *
   * @param costruttore il costruttore da modellare
   */
  public MyConstructor(Constructor costruttore) {this.costruttore = costruttore;}

  /**
   * Crea una nuova istanza con gli argomenti indicati.
   *
   * @param args gli argomenti del costruttore
   * @return l'oggetto creato
   */
  public Object newInstance(Object[] args) throws InstantiationException, IllegalAccessException, InvocationTargetException {return costruttore.newInstance(args);}
}
