/*
 * Handles the open action from the file chooser's popup. It takes the file the popup was opened on
 * and loads it as a folder. If that path already equals the open folder's path, it shows an info
 * message instead of reloading.
 */
package solvazo;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeChooserUI;
import unnamed.OpenFolderText;

class ActionOpenListener implements ActionListener {

	final MainWindow mainFrame;

	@Override
	public void actionPerformed(ActionEvent arg0) {
		File selected = ((FileTreeChooserUI) mainFrame.chooser.getUI()).getPopupFile();
		boolean same = false;

		// With no folder open the path is null, so same stays false and the selection is loaded.
		if (mainFrame.folderModel.getFolderPath() != null)
			same = mainFrame.folderModel.getFolderPath().equals(selected.getPath());

		if (!same)
			mainFrame.loadFolder(selected);
		else
			mainFrame.showInfo(Messages.translate(UInt32ColorModel.H("")), Messages.translate(OpenFolderText.decode("")), true);
	}

	ActionOpenListener(MainWindow mainFrame) {
		this.mainFrame = mainFrame;
	}
}
