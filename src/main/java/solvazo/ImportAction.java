/*
 * Without a valid, activated license it opens the folder browser. Otherwise it hands the chooser's
 * popup folder to the project manager for import.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FileTreeChooserUI;

class ImportAction implements ActionListener {
	final MainWindow control;
	
	ImportAction(final MainWindow control) {
		this.control = control;
	}

	public void actionPerformed(final ActionEvent e) {
		if (!SolvaZoMain.licenseManager.isValid() || !SolvaZoMain.licenseManager.isActivated())
			control.browseFolder(null, null, true);
		else {
			control.projectManager.importFolder(((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile());
		}
	}
}
