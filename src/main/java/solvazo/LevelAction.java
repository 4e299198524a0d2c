/*
 * Menu action that applies a fixed level. For the root folder it sets the main window's level, and
 * for any other popup file it stores the level in that file's curve set.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import solvazo.photo.ColorProfileUtil;

import unnamed.CurveSet;
import unnamed.FileTreeChooserUI;
import unnamed.MessageText;

class LevelAction implements ActionListener {
	final MainWindow control;
	final int level;
	
	LevelAction(final MainWindow control, final int level) {
		this.control = control;
		this.level = level;
	}
	
	public void actionPerformed(final ActionEvent ae) {
		final File file = ((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile();
		// The paths are compared as strings, so a different spelling of the root path takes the
		// file branch.
		if (file.getPath().equals(control.getRootFolder())) {
			control.setLevel(level);
		} else {
			final String mode = CurveSet.read(file, ColorProfileUtil.xorDecode(""));
			int value = 0;
			if (mode != null) {
				try {
					value = Integer.parseInt(mode); 
				} catch (NumberFormatException nfe) {}
			}
			// The level is stored as decimal text; for example, level 3 is written as "3".
			CurveSet.write(((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile(), MessageText.text((Object) ""), "" + level);
		}
	}
}
