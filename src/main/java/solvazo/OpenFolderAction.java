/*
 * Menu action that reads the file under the chooser's popup from its FileTreeChooserUI and passes
 * it to the main window's openSelected.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeChooserUI;

/**
 * Open Selected Folder Menu Action
 * 
 */
class OpenFolderAction implements ActionListener {

	final MainWindow control;
	
	OpenFolderAction(MainWindow control) {
		this.control = control;
	}

	@Override
	public void actionPerformed(final ActionEvent ae) {
		final File file = ((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile();;
		control.openSelected(file);
	}
}
