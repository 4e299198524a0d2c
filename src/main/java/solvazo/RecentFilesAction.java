/*
 * Collects the stored file paths, keeps those still on disk, and shows a file list dialog for them
 * over the main window.
 */
package solvazo;

import com.twelvemonkeys.image.ConvolveWithEdgeOp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.FileListDialog;
import unnamed.PathText;

/**
 * Opens the import dialog for the stored paths that still exist.
 * 
 */
class RecentFilesAction implements ActionListener {

	final MainWindow control;
	
	RecentFilesAction(MainWindow control) {
		this.control = control;
	}

	@Override
	public void actionPerformed(final ActionEvent evt) {
		String[] files = control.getModel().getFileList().getValues(PathText.text(""));
		final Vector temp = new Vector();
		for (final String file : files) {
			// A missing path is recorded back into the file list under another key and logged,
			// which keeps it out of the dialog.
			if (new File(file).exists())
				temp.add(file);
			else {
				control.getModel().getFileList().putValue(ConvolveWithEdgeOp.H(""), file);
				Log.log("" + file);
			}
		}
		files = (String[]) temp.toArray(new String[0]);
		// No dialog appears when none of the stored paths still exists.
		if (files != null && files.length != 0) {
			final FileListDialog dialog = new FileListDialog(SolvaZoMain.mainWindow, true, files, control.getRootFolder());
			dialog.setLocationRelativeTo(SolvaZoMain.mainWindow);
			dialog.setVisible(true);
			dialog.repaint();
		}
	}
}
