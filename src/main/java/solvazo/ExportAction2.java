/*
 * With a valid and activated license, it opens a project for the chooser's popup file with three
 * boolean options. Otherwise it opens the folder browser with a translated message instead.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FileTreeChooserUI;
import unnamed.Obfuscated;
import unnamed.TextKeyTable;

class ExportAction2 implements ActionListener {
	final MainWindow control;

	public void actionPerformed(final ActionEvent e) {
		if (SolvaZoMain.licenseManager.isValid() && SolvaZoMain.licenseManager.isActivated())
			control.projectManager.openProject(TextKeyTable.text(""), ((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile(), true, true, false);
		else
			control.browseFolder(Strings.translate(new Obfuscated(new long[] {}).toString()), null, true);
		
	}
	
	ExportAction2(MainWindow control) {
		this.control = control;
	}
}
