/*
 * Handles the preview action. When the license manager reports both licensed and activated, the
 * popup's file is passed to the folder opener's openFolderWithOptions with all three flags true.
 * Otherwise an alert is shown and nothing opens.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.EncodedString;
import unnamed.FileTreeChooserUI;
import unnamed.PreviewText;

class ActionPreviewListener implements ActionListener {

	final MainWindow mainFrame;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Check whether licensed
		if (SolvaZoMain.licenseManager.isLicensed() && SolvaZoMain.licenseManager.isActivated())
			mainFrame.folderOpener.openFolderWithOptions(PreviewText.decode(""), ((FileTreeChooserUI) mainFrame.chooser.getUI()).getPopupFile(), true, true, true);
		else
			mainFrame.showAlert(Messages.translate(new EncodedString(new long[] {}).toString()), null, true);
	}

	ActionPreviewListener(MainWindow mainFrame) {
		this.mainFrame = mainFrame;
	}
}
