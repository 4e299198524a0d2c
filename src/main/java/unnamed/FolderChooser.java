package unnamed;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * A chooser that shows the folders as a tree ({@link FileTreeChooserUI}).
 */
public class FolderChooser extends JFileChooser {

	public FolderChooser(String path) {
		super(path);
	}

	@Override
	public void updateUI() {
		setUI(new FileTreeChooserUI(this));
	}

	/** The folder itself when it is one; else the user's default folder. */
	public File validateDirectory(File dir) {
		if (dir != null && dir.isDirectory())
			return dir;
		return getFileSystemView().getDefaultDirectory();
	}

	/** Shows the chosen folder (or the current one) again in the tree. */
	public void refreshSelection() {
		File f = getSelectedFile() != null ? getSelectedFile() : getCurrentDirectory();
		if (f != null) {
			ensureFileIsVisible(f);
			setSelectedFile(f);
		}
	}
}
