/*
 * Holds one subject's code, description and objects, reached by index in the order FileRuoli read
 * them. toString returns the description, which labels the subject's node in a tree.
 */
package torsaNo.ruoli;

public class Materia
{
  private String codice = null;
  private String descrizione = null;
  private Oggetto[] oggetti = null;

  public Materia(String codice, String descrizione, Oggetto[] oggetti)
  {
    this.codice = codice;
    this.descrizione = descrizione;
    this.oggetti = oggetti;
  }

  public String getCodice()
  {
    return codice;
  }

  public String getDescrizione()
  {
    return descrizione;
  }

  public int getNumeroOggetti()
  {
    return oggetti.length;
  }

  public Oggetto getOggetto(int indice)
  {
    return oggetti[indice];
  }

  public String toString()
  {
    return descrizione;
  }
}
