package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and colour profiles (ICC) in the settings' file chooser.
 */
public class IccProfileFileFilter extends FileFilter {

	final SettingsPanel owner;

	public IccProfileFileFilter(SettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean accept(File f) {
		// Lower-cased so that .ICC and .Icm match too.
		String name = f.getName().toLowerCase();
		// Folders must pass, or the chooser could not be navigated through them.
		return f.isDirectory() || name.endsWith(".icc") || name.endsWith(".icm");
	}

	@Override
	public String getDescription() {
		return "ICC";
	}
}
