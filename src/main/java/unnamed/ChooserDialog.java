/*
 * File chooser that requires a FileTreeChooserUI and routes enabling, multi-selection and
 * selection refresh into it. setUI swaps in a FileTreeChooserUI for any UI that is not both a
 * Marker5 and a FileChooserUI. The casts in the other methods rely on that swap. createDialog pads
 * the dialog's content pane with an empty border of MainWindow.BORDER_GAP on every side.
 */
package unnamed;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.FileChooserUI;

import solvazo.MainWindow;

public class ChooserDialog extends FolderChooser {

	/**
	 * Only the no-argument constructor sets this flag; it is separate from
	 * setMultiSelectionEnabled.
	 */
	private boolean multiSelectionFlag = false;

	private boolean enabledFlag = false;

	@Override
	public JDialog createDialog(Component parent) throws HeadlessException {

		JDialog d = super.createDialog(parent);
		final JComponent utilityButtonsPanel = (JComponent) d.getContentPane();

		utilityButtonsPanel.setBorder(BorderFactory.createEmptyBorder(
				MainWindow.BORDER_GAP, MainWindow.BORDER_GAP, MainWindow.BORDER_GAP,
				MainWindow.BORDER_GAP));

		return d;
	}

	public ChooserDialog(String filename, FileSystemView fsv) {
		super(filename, fsv);
	}

	public ChooserDialog() {
		multiSelectionFlag = true;
	}

	public boolean isMultiSelection() {
		return multiSelectionFlag;
	}

	public DarkButton getChooserUI() {
		return ((FileTreeChooserUI) this.getUI()).getIconButton();
	}

	public boolean isEnabledFlag() {
		return enabledFlag;
	}

	public ChooserDialog(File currentDirectory) {
		super(currentDirectory);
	}

	public void setEnabledFlag(boolean flag) {
		this.enabledFlag = flag;
	}

	@Override
	public void setEnabled(boolean flag) {
		// The tree in the UI is enabled together with the chooser itself.
		super.setEnabled(flag);
		((FileTreeChooserUI) getUI()).setTreeEnabled(flag);
	}

	@Override
	public void setMultiSelectionEnabled(boolean flag) {
		super.setMultiSelectionEnabled(flag);
		((FileTreeChooserUI) getUI()).setMultiSelection(flag);
	}

	public ChooserDialog(String currentDirectoryPath) {
		super(currentDirectoryPath);
	}

	@Override
	public void setUI(ComponentUI newUI) {

		// Any other UI is replaced by a FileTreeChooserUI for this chooser.
		if (newUI instanceof Marker5
				&& newUI instanceof FileChooserUI) {
			super.setUI(newUI);
		} else {
			setUI(new FileTreeChooserUI(this));
		}
	}

	public void chooseDirectoryOrFile() {

		// With any file selected, the model is refreshed from the selected file; otherwise it is
		// refreshed with null.
		if (getSelectedFiles().length > 0) {
			updateSelection(getSelectedFile());
		} else {
			updateSelection(null);
		}
	}

	public void updateSelection(File currentFile) {

		// A null argument falls back to the single selected file, when there is exactly one.
		if (getSelectedFiles().length == 1 && currentFile == null) {
			currentFile = getSelectedFile();
		}

		((FileTreeChooserUI) getUI()).refreshModel(currentFile);
	}

	public File getChooserFile(File file) {
		return ((FileTreeChooserUI) getUI()).resolveVisibleFile(this, file);
	}

	public ChooserDialog(File currentDirectory, FileSystemView fsv) {
		super(currentDirectory, fsv);
	}

	public ChooserDialog(FileSystemView fsv) {
		super(fsv);
	}
}
