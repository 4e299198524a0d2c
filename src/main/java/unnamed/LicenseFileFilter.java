package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and files in the licence panel's file chooser; the licence manager checks the file.
 */
public class LicenseFileFilter extends FileFilter {

	final LicensePanel owner;

	public LicenseFileFilter(LicensePanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean accept(File f) {
		// Shows every file and folder; the licence manager checks the file's content after it is
		// chosen.
		return f.isDirectory() || f.isFile();
	}

	@Override
	public String getDescription() {
		// The chooser shows no text for this filter.
		return "";
	}
}
