package libreria.util;

import java.util.Observable;

/**
 * Estensione del concetto di Observable.
 *
 */
public class MyObservable extends Observable {

  /**
   * This is set by interrupt() and cleared only by deleteObservers(). Notifying does not reset it.
   */
  protected boolean interrupt = false;

  static public class ParamObservers {

    private int value;
    private String note = null;
    private int minimum;
    private int maximum;

    public ParamObservers() { this(0, null, 0, 0); }

    public ParamObservers(int maximum) { this(0, null, 0, maximum); }

    public ParamObservers(String note, int maximum) { this(0, note, 0, maximum); }

    /**
     * minimum is stored but nothing here reads it.
     */
    public ParamObservers(int value, String note, int minimum, int maximum) {
      this.value = value;
      this.note = note;
      this.minimum = minimum;
      this.maximum = maximum;
    }

    public int getValue() { return value; }
    public String getNote() { return note; }
    public int getMaximum() { return maximum; }

    public void setValue(int value) { this.value = value; }
    public void setNote(String note) { this.note = note; }
    public void setMaximum(int maximum) { this.maximum = maximum; }

  }

  synchronized public void deleteObservers() {
    super.deleteObservers();
    // Removing all observers also resets the flag, so a new round of notifications starts
    // uninterrupted.
    this.interrupt = false;
  }

  /**
   * Interrompe una iterazione tra questo MyObservable e i suoi osservatori.
   */
  synchronized public void interrupt() { this.interrupt = true; }

  /**
   * Indica se e' stata interrotta la iterazione tra questo MyObservable e
   * i suoi osservatori.
   */
  synchronized public boolean isInterrupted() { return this.interrupt; }

  /**
   * Segna il cambiamento e notifica gli osservatori.
   *
   * @param  arg  l'argomento passato agli osservatori
   */
  public void notifyObservers(Object arg) {
    // setChanged is needed because Observable.notifyObservers does nothing unless the changed flag
    // is set. The flag is cleared again during notification.
    setChanged();
    super.notifyObservers(arg);
  }

  /**
   * Segna il cambiamento e notifica tutti gli osservatori, nell'ordine
   * in cui si sono registrati, passando l'argomento arg ai loro metodi
   * update().
   *
   * @param  arg l'argomento da passare agli osservatori.
   * @param exceptionInterrupted indica se il lancio della eccezione deve essere
   * notificata al chiamante di questo metodo. Verra' lanciata una
   * InterruptedException se la elaborazione e' stata interrotta
   * con l'operazione {@link #interrupt interrupt}.
   * @throws InterruptedException se exceptionInterrupted e' posto a vero e
   * l'elaborazione e' stata interrotta
   * con l'operazione {@link #interrupt interrupt}.
   * @see java.util.Observable#setChanged
   * @see java.util.Observable#clearChanged
   */
  public void notifyObservers(Object arg, boolean exceptionInterrupted) throws InterruptedException {
    setChanged();
    super.notifyObservers(arg);
    // The flag is checked only after every observer has been notified, so an interrupt does not
    // stop the loop midway. The flag stays set after the throw.
    if (exceptionInterrupted && this.interrupt) {
      throw new InterruptedException();
    }
  }

}
