/*
 * Checkbox listener that edits a prefix on a text field. When the box is checked, Utils.addPrefix
 * combines the collection of the photo at row indexes[0] with the field's current text. When the
 * box is unchecked, Utils.removePrefix is applied to the field's text.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.Utils;

class ItemLinkListener implements ItemListener
{
	final MainWindow app;
	final JTextField textField;
	final int[] indexes;
	
	ItemLinkListener(MainWindow app, JTextField textField, int[] indexes)
	{
		this.app = app;
		this.textField = textField;
		this.indexes = indexes;
	}
	
    public void itemStateChanged(ItemEvent e) 
    {
      JCheckBox cb = (JCheckBox)e.getSource();
      if(cb.isSelected())	
      {
    	  // indexes must hold at least one entry, and that entry must be a valid row in the photo
    	  // list, or checking the box throws.
    	  int row = indexes[0];
    	  //the first selected row is used
    	  textField.setText(Utils.addPrefix(app.getPhotos().get(row).getCollection(), textField.getText()));
      }
      else
      {
    	  textField.setText(Utils.removePrefix(textField.getText()));
      }
    } 
}
