package unnamed;

import java.io.File;

/**
 * A path shown with or without its folder: the folder is the prefix, the name after the last separator the rest.
 */
public class PathPrefix {

	/** The text without its folder: what follows the last separator. */
	public static String stripPrefix(String text) {
		// Either '/' or the platform separator counts. With neither, -1 + 1 keeps the whole text.
		return text.substring(Math.max(text.lastIndexOf('/'), text.lastIndexOf(File.separatorChar)) + 1);
	}
}
