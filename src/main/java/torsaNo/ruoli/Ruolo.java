/*
 * Holds one role's code, description and subjects, reached by index, and toString returns the
 * description. FileOggettiRecenti builds roles that have only a description, with code and materie
 * null.
 */
package torsaNo.ruoli;

public class Ruolo
{
  private String codice = null;
  private String descrizione = null;
  private Materia[] materie = null;

  public Ruolo(String codice, String descrizione, Materia[] materie)
  {
    this.codice = codice;
    this.descrizione = descrizione;
    this.materie = materie;
  }

  public String getCodice()
  {
    return codice;
  }

  public String getDescrizione()
  {
    return descrizione;
  }

  public Materia getMateria(int indice)
  {
    return materie[indice];
  }

  public int getNumeroMaterie()
  {
    return materie.length;
  }

  public String toString()
  {
    return descrizione;
  }
}
