/*
 * Opens the chooser's popup file in a titled view. The title is built from the translated command
 * text, with a three-character suffix trimmed off, joined with the file name.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.CmdText;
import unnamed.FileTreeChooserUI;

/**
 * Open Selected File Menu Action
 * 
 */
class OpenFileAction implements ActionListener {

	final MainWindow control;
	
	OpenFileAction(MainWindow control) {
		this.control = control;
	}

	@Override
	public void actionPerformed(final ActionEvent ae) {
		final File file = ((FileTreeChooserUI)control.fileChooser.getUI()).getPopupFile();
		String myCmd = Strings.translate(CmdText.text(""));
		if (myCmd.endsWith("")) {
			// This cut assumes the text is at least three characters long.
			myCmd = myCmd.substring(0, myCmd.length() - 3).trim();
		}
		control.openTitled(myCmd + "" + file.getName() + "", file, true);
	}
}
