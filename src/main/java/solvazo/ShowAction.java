/*
 * Menu action that ignores its event and navigates the main window to the value returned by
 * OperationException.text.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.OperationException;

class ShowAction implements ActionListener {
	final MainWindow control;
	
	ShowAction(final MainWindow control) {
		this.control = control;
	}
	
	public void actionPerformed(final ActionEvent e) {
		control.navigateTo(OperationException.text(""));
	}
}
