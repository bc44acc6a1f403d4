package libreria.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Estensione del concetto di Method, restituita da MyClass.getMethod.
 *
 */
public class MyMethod {

  /**
   * For a static method the target object is ignored. A primitive result comes back boxed, void
   * gives null, and an exception thrown inside is wrapped in InvocationTargetException.
   */
  private Method metodo = null;

  /**
   * Il costruttore
   *
   * @param metodo il metodo da modellare
   */
  public MyMethod(Method metodo) {this.metodo = metodo;}

  /**
   * Invoca il metodo sull'oggetto con gli argomenti indicati.
   *
   * @param oggetto l'oggetto su cui invocare il metodo, null per un metodo statico
   * @param args gli argomenti del metodo
   * @return il valore restituito dal metodo
   */
  public Object invoke(Object oggetto, Object[] args) throws IllegalAccessException, InvocationTargetException {return metodo.invoke(oggetto, args);}
}
