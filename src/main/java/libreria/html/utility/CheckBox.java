/*
 * Renders a checkbox input named nome with value Si, checked when isSelezionata is set, followed
 * by testo in italics.
 */
package libreria.html.utility;

public class CheckBox {
	
	private String nome=null;
	private boolean isSelezionata;
	private String testo=null;
	
	public String getCodeHTML(){
		StringBuffer codeHTML=new StringBuffer();
		codeHTML.append("<INPUT type=checkbox name=").
		append(nome).
		append(" value=Si").
		append(isSelezionata?" checked":"").
		append("><I>").
		append(testo).
		append("</I>");
		return codeHTML.toString();

	}

}
