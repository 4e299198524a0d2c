package solvazo;

import java.io.File;
import java.io.FileFilter;

/** 
 * Simple class for filtering out hidden files names e.g. starting with ".".
 */
class HiddenFileFilter implements FileFilter {
	/** Filter function identifying if file is hidden */
	public boolean accept(final File pathname) {
		return !pathname.getName().startsWith(".");
	}

	HiddenFileFilter(final MainWindow control) {
	}
}
