/*
 * Handles the start action behind the same license check as preview. If licensed and activated,
 * the popup's file goes to openFolder with both flags true; otherwise an alert is shown.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.EncodedString;
import unnamed.FileTreeChooserUI;

class ActionStartListener implements ActionListener {

	final MainWindow mainFrame;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Check whether licensed
		if (SolvaZoMain.licenseManager.isLicensed() && SolvaZoMain.licenseManager.isActivated())
			mainFrame.folderOpener.openFolder(((FileTreeChooserUI) mainFrame.chooser.getUI()).getPopupFile(), true, true);
		else
			mainFrame.showAlert(Messages.translate(new EncodedString(new long[] {}).toString()), null, true);
	}

	ActionStartListener(MainWindow mainFrame) {
		this.mainFrame = mainFrame;
	}
}
