/*
 * Flips a setting for the chooser's popup file. On the root folder it switches smart mode based on
 * the current option; elsewhere it toggles a value stored in that file's curve set.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.CurveSet;
import unnamed.FileTreeChooserUI;
import unnamed.SettingText;

/**
 * Toggle File Settings Flag Menu Action
 * 
 */
class ToggleFileSettingAction implements ActionListener {

	final MainWindow control;
	
	ToggleFileSettingAction(MainWindow control) {
		this.control = control;
	}

	@Override
	public void actionPerformed(final ActionEvent ae) {
		final File file = ((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile();
		if (file.getPath().equals(control.getRootFolder())) {
			control.setSmartMode(control.getModel().getSettings().getOption() == 0);
		} else {
			final String mode = CurveSet.read(file, SettingText.text(""));
			int value = 0;
			if (mode != null) {
				try {
					value = Integer.parseInt(mode); 
				} catch (NumberFormatException nfe) {}
			}
			// Missing or unparsable values count as 0 and so become 1. A value of 1 becomes 0, and
			// any other number, such as 2, becomes 1.
			value = value == 1?0:1;
			CurveSet.write(((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile(), SettingText.text(""), "" + value);
		}
	}
}
