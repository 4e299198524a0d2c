/*
 * Hides the given dialog whenever the action fires; setVisible(false) keeps the dialog so it can
 * be shown again.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogCloseListener2 implements ActionListener
{
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		dialog.setVisible(false);
	}
	
	DialogCloseListener2(MainWindow window, JDialog dialog) { this.dialog=dialog;}
	final JDialog dialog;
}
