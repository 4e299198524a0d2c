/*
 * Key listener for a NumberCellEditor's text field. Confirming keys commit the edit and cancel
 * keys discard it; any other key passes through untouched.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class CellEditorKeyAdapter extends KeyAdapter
{
	public final NumberCellEditor editor;
	
	public CellEditorKeyAdapter(NumberCellEditor editor) {
		this.editor = editor;
	}
	
    @Override
    public void keyPressed(KeyEvent e)
    {
      int code = e.getKeyCode();
      
      // The cast needs the event source to be a JTextField, or it throws ClassCastException.
      JComponent textField = (JTextField)e.getComponent();
      
      new DefaultFocusManager();

      // Enter, Down, Page Up, Page Down and Tab all commit through stopCellEditing.
      if ((code == KeyEvent.VK_ENTER) || (code == KeyEvent.VK_DOWN) || (code == KeyEvent.VK_PAGE_UP) || (code == KeyEvent.VK_PAGE_DOWN) || (code == KeyEvent.VK_TAB)) {
        this.editor.stopCellEditing();
      }
      if ((code == KeyEvent.VK_CANCEL) || (code == KeyEvent.VK_ESCAPE)) {
        this.editor.cancelCellEditing();
      }
    }
}
