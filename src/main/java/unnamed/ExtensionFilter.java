package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that end in one of the given extensions, without regard to case.
 */
public class ExtensionFilter implements FilenameFilter {
	private final String[] extensions;

	public ExtensionFilter(String[] extensions) {
		this.extensions = extensions;
	}

	public boolean accept(File dir, String name) {
		// Both sides are lower-cased, so .JPG matches .jpg; an empty array accepts no name at all.
		String lower = name.toLowerCase();
		for (String e : extensions) {
			if (lower.endsWith(e.toLowerCase())) {
				return true;
			}
		}
		return false;
	}
}
