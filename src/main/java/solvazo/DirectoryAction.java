/*
 * Menu action that asks the main window to navigate to the file last picked by the file chooser's
 * popup, read through its FileTreeChooserUI.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FileTreeChooserUI;

class DirectoryAction implements ActionListener {
	final MainWindow control;

	public void actionPerformed(final ActionEvent evt) {
		control.navigateTo(((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile());
	}
	
	DirectoryAction(MainWindow control) {
		this.control = control;
	}
}
