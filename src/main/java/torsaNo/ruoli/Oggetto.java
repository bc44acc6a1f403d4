package torsaNo.ruoli;

/**
 * Leaf of the tree: the object of the case, with its code and description.
 */
public class Oggetto
{
  private String codice = null;
  private String descrizione = null;

  public Oggetto(String codice, String descrizione)
  {
    this.codice = codice;
    this.descrizione = descrizione;
  }

  public String getCodice()
  {
    return codice;
  }

  public String getDescrizione()
  {
    return descrizione;
  }

  /**
   * JTree labels the leaf with this; a null description gives an empty label.
   */
  public String toString()
  {
    return descrizione;
  }
}
