package unnamed;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

/**
 * A chooser that shows the folders as a tree ({@link FileTreeChooserUI}).
 */
public class FolderChooser extends JFileChooser {

	public FolderChooser(String path) {
		super(path);
	}

	public FolderChooser() {
	}

	public FolderChooser(File dir) {
		super(dir);
	}

	public FolderChooser(String path, FileSystemView fsv) {
		super(path, fsv);
	}

	public FolderChooser(File dir, FileSystemView fsv) {
		super(dir, fsv);
	}

	public FolderChooser(FileSystemView fsv) {
		super(fsv);
	}

	@Override
	public void updateUI() {
		// JFileChooser's constructor calls this before this class's fields are set. Every
		// look-and-feel change puts the tree UI back as well.
		setUI(new FileTreeChooserUI(this));
	}

	/** The folder itself when it is one; else the user's default folder. */
	public File validateDirectory(File dir) {
		if (dir != null && dir.isDirectory())
			return dir;
		// A null or a non-folder falls back to the default folder.
		return getFileSystemView().getDefaultDirectory();
	}

	/** Shows the chosen folder (or the current one) again in the tree. */
	public void refreshSelection() {
		// Uses the current folder when nothing is chosen. Does nothing if both are null.
		File f = getSelectedFile() != null ? getSelectedFile() : getCurrentDirectory();
		if (f != null) {
			ensureFileIsVisible(f);
			setSelectedFile(f);
		}
	}

	/** The tree shows the folders' details (photo counts, states) beside their names. */
	private boolean detailMode;

	public boolean isDetailMode() {
		return detailMode;
	}

	public void setDetailMode(boolean detailMode) {
		this.detailMode = detailMode;
	}

	/** Shows the folder in the tree and chooses it. */
	public void selectDirectory(File dir) {
		((FileTreeChooserUI) getUI()).resolveVisibleFile(this, dir);
		// Set after the tree has shown the folder. The cast above holds only while updateUI's
		// FileTreeChooserUI is installed.
		setSelectedFile(dir);
	}

	public void selectFolder(File dir) {
		selectDirectory(dir);
	}

	/** Reads the folders again. */
	public void refresh() {
		((FileTreeChooserUI) getUI()).refreshModel(getSelectedFile());
	}
}
