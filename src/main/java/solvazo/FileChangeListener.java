/*
 * Reacts to chooser property changes by switching the open project to a newly selected file.
 * propertyChange filters by property name and pulls the old and new files from the event. It calls
 * openFile when the new file differs from the current path. openFile closes any open folder and
 * may ask the user to restart a load or cancel a running task. It then loads the project directly
 * or through SaveFileTask after a save prompt. The static MainWindow.confirmReload flag carries
 * the marked-photos state through these steps.
 */
package solvazo;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.BackgroundTask;
import unnamed.FolderChangeKeys;
import unnamed.FolderChangeText;
import unnamed.OptionDialog;
import unnamed.TaskManager;

class FileChangeListener implements PropertyChangeListener {

	final MainWindow mainFrame;

	/**
	 * sourceFile is the previously selected file and targetFile the new one; several branches call
	 * cancelLoad only when sourceFile is not null.
	 */
	public void openFile(File sourceFile, File targetFile) {

		int result = -1;

		if (sourceFile != null) {
			SolvaZoMain.getInstance().prepareOutputFolder();
		}

		// Computed before closeProject so it reflects the project being left; the branches below
		// clear it once their dialog has been answered yes.
		MainWindow.confirmReload = mainFrame.getPhotoList() != null && mainFrame.getPhotoList().hasAnyMarked();

		if (mainFrame.isFolderOpen())
			mainFrame.closeProject();

		// All seven conditions must hold: a photo list, licensed, activated, photos loaded, some
		// photo lacking metadata, a positive frame count and at least one invalid photo.
		if (mainFrame.getPhotoList() != null && SolvaZoMain.licenseManager.isLicensed() && SolvaZoMain.licenseManager.isActivated() && mainFrame.isPhotosLoaded()
				&& !mainFrame.getPhotoList().allHaveMetadata() && MainWindow.frameCounter.getCount() > 0 && !mainFrame.getPhotoList().allValid()) {
			if (MainWindow.confirmReload) {
				mainFrame.refreshSelection();
				MainWindow.confirmReload = false;
			}

			JPanel panel = new JPanel(new BorderLayout(20, 20));

			final JCheckBox open = new JCheckBox(Messages.translate(FolderChangeText.decode("")));
			open.setRolloverIcon(ThemeDefaults.fontSize16Header);
			open.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
			panel.add(open, FolderChangeKeys.decode(""));
			panel.add(new JLabel(Messages.translate(FolderChangeText.decode(""))), FolderChangeKeys.decode(""));

			result = OptionDialog.show(mainFrame, panel, Messages.translate(FolderChangeText.decode("")), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, new String[] { Messages.translate("YES"), Messages.translate("") }, Messages.translate(""));

			// On yes the window is unlocked, a one-second pause runs on the calling thread, and
			// the checkbox picks openFolder over openFolderInMode.
			if (result == JOptionPane.YES_OPTION) {
				mainFrame.setLocked(false);

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}

				if (sourceFile != null)
					mainFrame.cancelLoad();

				if (open.isSelected())
					mainFrame.folderOpener.openFolder(sourceFile, false, true);
				else
					mainFrame.folderOpener.openFolderInMode(FolderChangeKeys.decode(""), sourceFile, true, true, true, false);

			} else if (sourceFile != null)
				mainFrame.cancelLoad();
		} else if (SolvaZoMain.licenseManager.isLicensed() && SolvaZoMain.licenseManager.isActivated()
				&& ((mainFrame.currentTask != null && mainFrame.currentTask.getTitle().equals(FolderChangeText.decode("")) && !mainFrame.currentTask.isCancelled()
						&& !mainFrame.currentTask.isDone()) || MainWindow.taskRunner.hasTask(FolderChangeKeys.decode("")))) {
			// Reached when a matching current task is still running or the task runner holds one;
			// yes cancels it and, if sourceFile exists, submits a ReloadFolderWorker.
			result = OptionDialog.show(mainFrame, Messages.translate(FolderChangeText.decode("")), Messages.translate(FolderChangeKeys.decode("")), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, new String[] { Messages.translate("YES"), Messages.translate("") }, Messages.translate(""));

			if (result == JOptionPane.YES_OPTION) {
				MainWindow.confirmReload = false;
				mainFrame.setLocked(false);

				if (mainFrame.currentTask != null)
					mainFrame.currentTask.cancel(true);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}

				if (sourceFile != null) {
					BackgroundTask<String, Void> task = new ReloadFolderWorker(this, FolderChangeText.decode(""), Messages.translate(FolderChangeKeys.decode("")), false, sourceFile, targetFile);
					TaskManager.getInstance().submit(task);
				}
			} else if (sourceFile != null)
				mainFrame.cancelLoad();
		} else if (sourceFile != null)
			mainFrame.cancelLoad();

		// A closed dialog restores the chooser selection and returns without loading; yes defers
		// loading to SaveFileTask; no discards dirty changes before loading directly.
		if (MainWindow.confirmReload) {
			mainFrame.setDirty(true);
			mainFrame.prepareSave();

			String title = Messages.translate(FolderChangeText.decode(""));
			result = OptionDialog.show(mainFrame, "" + title + "" + Messages.translate(FolderChangeKeys.decode("")), Messages.translate(FolderChangeText.decode("")),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { Messages.translate("YES"), Messages.translate("") }, Messages.translate("YES"));
			if (result == JOptionPane.CLOSED_OPTION) {
				mainFrame.chooser.setSelectedFile(sourceFile);
				return;
			} else if (result == JOptionPane.YES_OPTION) {
				mainFrame.currentTask = new SaveFileTask(this, FolderChangeKeys.decode(""), Messages.translate(FolderChangeText.decode("")), false, sourceFile, targetFile);
				TaskManager.getInstance().submit(mainFrame.currentTask);
			} else {
				if (mainFrame.getPhotoList().isDirty()) {
					mainFrame.discardChanges();
				}
				mainFrame.loadProject(sourceFile, targetFile);
			}
		} else {
			mainFrame.loadProject(sourceFile, targetFile);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		File lastFile = null, selectedFile = null;

		// Events for any other property return early; the array case below reads only the first
		// element of each File array.
		if (!prop.equals(FolderChangeText.decode("")))
			return;

		if (prop.equals(FolderChangeKeys.decode(""))) {
			if (evt.getOldValue() != null)
				lastFile = ((File[]) evt.getOldValue())[0];
			if (evt.getNewValue() != null)
				selectedFile = ((File[]) evt.getNewValue())[0];
		} else {
			if (evt.getOldValue() != null)
				lastFile = (File) evt.getOldValue();
			if (evt.getNewValue() != null)
				selectedFile = (File) evt.getNewValue();
		}

		// Nothing happens when the new selection is null, no current path is set, or the path is
		// unchanged.
		if (selectedFile != null && mainFrame.currentPath != null && !mainFrame.currentPath.equals(selectedFile.getPath())) {
			openFile(lastFile, selectedFile);
		}
	}

	public FileChangeListener(MainWindow mainFrame) {
		this.mainFrame = mainFrame;
	}
}
