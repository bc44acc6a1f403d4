/*
 * Groups a role, a subject and an object into one value. FileOggettiRecenti fills only the role
 * and the object and passes null for the subject.
 */
package torsaNo.ruoli;

public class RuoloMateriaOggetto
{
  private Ruolo ruolo = null;
  private Materia materia = null;
  private Oggetto oggetto = null;

  public RuoloMateriaOggetto(Ruolo ruolo, Materia materia, Oggetto oggetto)
  {
    this.ruolo = ruolo;
    this.materia = materia;
    this.oggetto = oggetto;
  }

  public Materia getMateria()
  {
    return materia;
  }

  public Oggetto getOggetto()
  {
    return oggetto;
  }

  public Ruolo getRuolo()
  {
    return ruolo;
  }
}
