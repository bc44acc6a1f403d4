/*
 * Wraps a java.lang.Class and forwards most reflection calls to it. Constructor and method lookups
 * come back wrapped in MyConstructor or MyMethod. The lookups that take type names as strings turn
 * each name into a Class with Class.forName, or with CLASS_PRIMITIVE for primitive names. If the
 * exact lookup fails they scan the public members by name and return null when nothing matches.
 * newInstance(Object[]) works out the constructor's parameter types from the argument values
 * through getTypes and getType.
 */
package libreria.util;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;

/**
 * Estensione del concetto di classe di tipo Object.
 *
 */
public class MyClass {

  /**
   * The wrapped class, read by every instance method; a null here fails only when one of them is
   * called.
   */
  private Class classe = null;
  /**
   * Il costruttore
   *
   * @param   classe l'oggetto di tipo Class che fa riferimento alla classe che voglio
   * modellare
   */
  public MyClass(Class classe) { this.classe = classe; }

  public static MyClass forName(String nomeClasse) throws ClassNotFoundException { return new MyClass(Class.forName(nomeClasse)); }

  public static MyClass forName(String name, boolean initialize, ClassLoader loader) throws ClassNotFoundException { return new MyClass(Class.forName(name, initialize, loader)); }

  public Class[] getClasses() { return classe.getClasses(); }

  public ClassLoader getClassLoader() { return classe.getClassLoader(); }

  public Class getComponentType() { return classe.getComponentType(); }

  public MyConstructor getConstructor(Class[] parameterTypes) throws NoSuchMethodException, SecurityException { return new MyConstructor(classe.getConstructor(parameterTypes)); }

  /**
   * Two passes, and any exception in the first pass sends control to the second. So a lookup that
   * finds nothing returns null rather than throwing NoSuchMethodException. For example, {"int",
   * "java.lang.String"} resolves to int.class and String.class and is looked up exactly.
   */
  public MyConstructor getConstructor(String[] parameterTypeNames) throws NoSuchMethodException, SecurityException {
    try {
      Class[] parameterType = new Class[parameterTypeNames.length];
      for (int i = 0; i < parameterType.length; i++) {
        try {
          parameterType[i] = Class.forName(parameterTypeNames[i]);
        } catch (Exception e) {
          // Class.forName rejects primitive names, so "int" is resolved here to int.class; a name
          // missing from the map leaves a null entry, and the exact lookup that follows lands in
          // the outer catch.
          parameterType[i] = (Class) CLASS_PRIMITIVE.get(parameterTypeNames[i]);
        }
      }
      return new MyConstructor(classe.getConstructor(parameterType));
    } catch (Exception e) {
      // Fallback: returns the first public constructor, in getConstructors order, with the same
      // parameter count whose parameter types' getName values equal the given strings one by one.
      Constructor[] costruttori = classe.getConstructors();
      for (int i = 0; i < costruttori.length; i++) {
        if (costruttori[i].getParameterTypes().length == parameterTypeNames.length) {
          boolean trovato = true;
          for (int j = 0; j < parameterTypeNames.length && trovato; j++) {
            trovato = parameterTypeNames[j].equals(costruttori[i].getParameterTypes()[j].getName());
          }
          if (trovato) return new MyConstructor(costruttori[i]);
        }
      }
      return null;
    }
  }

  public MyConstructor getConstructor(String parameterTypeName) throws NoSuchMethodException, SecurityException  { return getConstructor(new String[]{parameterTypeName}); }

  public Constructor[] getConstructors() throws SecurityException  { return classe.getConstructors(); }

  public Class[] getDeclaredClasses() throws SecurityException  { return classe.getDeclaredClasses(); }

  public Constructor getDeclaredConstructor(Class[] parameterTypes) throws NoSuchMethodException, SecurityException  { return classe.getDeclaredConstructor(parameterTypes); }

  public Constructor[] getDeclaredConstructors() throws SecurityException  { return classe.getDeclaredConstructors(); }

  public Field getDeclaredField(String name) throws NoSuchFieldException, SecurityException  { return classe.getDeclaredField(name); }

  public Field[] getDeclaredFields() throws SecurityException  { return classe.getDeclaredFields(); }

  public Method getDeclaredMethod(String name, Class[] parameterTypes) throws NoSuchMethodException, SecurityException  { return classe.getDeclaredMethod(name, parameterTypes); }

  public Method[] getDeclaredMethods() throws SecurityException  { return classe.getDeclaredMethods(); }

  public Class getDeclaringClass() { return classe.getDeclaringClass(); }

  public Field getField(String name) throws NoSuchFieldException, SecurityException  { return classe.getField(name); }

  public Field[] getFields() throws SecurityException  { return classe.getFields(); }

  public Class[] getInterfaces() { return classe.getInterfaces(); }

  /**
   * A null parameter-type array is taken by Class.getMethod as an empty one, so this finds the
   * public no-argument method with that name.
   */
  public MyMethod getMethod(String name) throws NoSuchMethodException, SecurityException { return new MyMethod(classe.getMethod(name, null)); }

  public MyMethod getMethod(String name, Class[] parameterTypes) throws NoSuchMethodException, SecurityException { return new MyMethod(classe.getMethod(name, parameterTypes)); }

  public MyMethod getMethod(String name, String[] parameterTypeNames) throws NoSuchMethodException, SecurityException {
    // A null or empty name array goes straight to the no-argument lookup, which throws
    // NoSuchMethodException when absent, unlike the null returned by the fallback below.
    if(parameterTypeNames == null || parameterTypeNames.length == 0) return getMethod(name);
    else {
      try {
        Class[] parameterType = new Class[parameterTypeNames.length];
        for (int i = 0; i < parameterType.length; i++) {
          try {
            parameterType[i] = Class.forName(parameterTypeNames[i]);
          } catch (Exception e) {
            parameterType[i] = (Class) CLASS_PRIMITIVE.get(parameterTypeNames[i]);
          }
        }
        return new MyMethod(classe.getMethod(name, parameterType));
      } catch (Exception e) {
        // Same scan as in getConstructor, but the method name must also match; with overloads, the
        // order of getMethods decides which match is returned.
        Method[] metodi = classe.getMethods();
        for (int i = 0; i < metodi.length; i++) {
          if (metodi[i].getName().equals(name) && metodi[i].getParameterTypes().length == parameterTypeNames.length) {
            boolean trovato = true;
            for (int j = 0; j < parameterTypeNames.length && trovato; j++) {
              trovato = parameterTypeNames[j].equals(metodi[i].getParameterTypes()[j].getName());
            }
            if (trovato) return new MyMethod(metodi[i]);
          }
        }
        return null;
      }
    }
  }

  public MyMethod getMethod(String name, String parameterTypeName) throws NoSuchMethodException, SecurityException { return getMethod(name, new String[]{parameterTypeName}); }

  public Method[] getMethods() throws SecurityException  { return classe.getMethods(); }

  public int getModifiers() { return classe.getModifiers(); }

  public String getName() { return classe.getName(); }

  public URL getResource(String name) { return classe.getResource(name); }

  public InputStream getResourceAsStream(String name) { return classe.getResourceAsStream(name); }

  public Object[] getSigners() { return classe.getSigners(); }

  public Class getSuperclass() { return classe.getSuperclass(); }

  /**
   * Wrapper objects expose a public static TYPE field, read with get(null), so an Integer argument
   * yields int.class and the constructor matched must take an int. Objects without TYPE, such as a
   * String, throw NoSuchFieldException and fall to the catch.
   */
  static private Class getType(Object args) {
    try {
      Field f = args.getClass().getField("TYPE");
      return (Class)f.get(null);
    } catch (Exception nsfe) {
      // If the runtime class name contains '$', the object's toString text is tried as a class
      // name; if no class has that name, the object's own class is used. A null argument throws
      // NullPointerException from this catch block.
      if (args.getClass().getName().indexOf("$") != -1) {
        try {
          return Class.forName(args.toString());
        } catch (ClassNotFoundException cnfe) {}
      }
      return args.getClass();
    }
  }
  static Class[] getTypes(Object[] args) {
    // con args null viene ritornato un array vuoto
    Class[] type = new Class[args != null ? args.length : 0];
    for (int i = 0; i < type.length; i++) {
      type[i] = getType(args[i]);
    }
    return type;
  }

  public boolean isArray() { return classe.isArray(); }

  public boolean isAssignableFrom(Class cls) { return classe.isAssignableFrom(cls); }

  public boolean isInstance(Object obj) { return classe.isInstance(obj); }

  public boolean isInterface() { return classe.isInterface(); }

  public boolean isPrimitive() { return classe.isPrimitive(); }

  /**
   * Calls the public no-argument constructor through Class.newInstance.
   */
  public Object newInstance() throws InstantiationException, IllegalAccessException { return classe.newInstance(); }

  /**
   * The lookup is exact on the derived types, so a constructor declared with a supertype of an
   * argument's class, such as Object, is not found and NoSuchMethodException is thrown.
   */
  public Object newInstance(Object[] args) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
    Class[] type = getTypes(args);
    Constructor costruttore = classe.getConstructor(type);
    return costruttore.newInstance(args);
  }

  /**
   * The single value becomes a one-element array, so a null argument is one null element, not an
   * empty argument list.
   */
  public Object newInstance(Object args) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException { return newInstance(new Object[]{args}); }

  public String toString() { return classe.toString(); }

  /**
   * Keys are the primitive type names as given by Class.getName; the string-based lookups above
   * use this map to resolve names that Class.forName cannot load.
   */
  public static final HashMap CLASS_PRIMITIVE = new HashMap();
  /**
   * Maps the same seven primitive names to their wrapper classes, for example "int" to Integer.
   */
  public static final HashMap CLASS_WRAP = new HashMap();

  static {
    CLASS_PRIMITIVE.put("byte", byte.class);
    CLASS_PRIMITIVE.put("double", double.class);
    CLASS_PRIMITIVE.put("float", float.class);
    CLASS_PRIMITIVE.put("int", int.class);
    CLASS_PRIMITIVE.put("long", long.class);
    CLASS_PRIMITIVE.put("short", short.class);
    CLASS_PRIMITIVE.put("boolean", boolean.class);

    CLASS_WRAP.put("byte", Byte.class);
    CLASS_WRAP.put("double", Double.class);
    CLASS_WRAP.put("float", Float.class);
    CLASS_WRAP.put("int", Integer.class);
    CLASS_WRAP.put("long", Long.class);
    CLASS_WRAP.put("short", Short.class);
    CLASS_WRAP.put("boolean", Boolean.class);
  }
}
