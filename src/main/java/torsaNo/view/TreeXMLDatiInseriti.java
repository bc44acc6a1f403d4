package torsaNo.view;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import libreria.xml.utility.UtilityXML;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TreeXMLDatiInseriti extends TreeXML { 
	protected TreeCellRenderer createCellRenderer() {
		return new DefaultTreeCellRenderer() {
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
				JLabel cellRendererComponent=(JLabel)super.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, hasFocus);
	
				// Removes the default folder and leaf icons so only the text is shown.
				cellRendererComponent.setIcon(null);
		
				//personalizzo l'etichetta con il valore dato dall'attributo desc
				//a meno che l'elemento non abbia come bambino un elemento di 
				//testo, in tal caso l'etichetta sarà
				//ET: valore
				if (value instanceof Element) {
					Element nodo=(Element)value;
				
					String etichetta=null;
					
					// Only an element with exactly one child that is text or CDATA shows "desc:
					// value"; whitespace between child elements makes the child count exceed one.
					if (nodo.getChildNodes().getLength()==1 && 
							(nodo.getFirstChild().getNodeType()==Node.CDATA_SECTION_NODE ||
							nodo.getFirstChild().getNodeType()==Node.TEXT_NODE))
						etichetta=new StringBuffer().append(UtilityXML.getAttributeByName(nodo.getAttributes(),"desc").getNodeValue()).
									append(": ").append(nodo.getFirstChild().getNodeValue()).toString();
					else
						//prendo il valore dell'attributo desc...
						etichetta=UtilityXML.getAttributeByName(nodo.getAttributes(),"desc").getNodeValue();
						
					//setto l'etichetta
					cellRendererComponent.setText(String.valueOf(etichetta));
				}
				
				return cellRendererComponent;
			} 
		};
	}
}
