package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public class Utils {

	/** Sets the file's time to now, creating it where it is missing. */
	public static void touch(File file) throws IOException {
		// createNewFile returns false when the file exists, so only then is its time set; if both
		// fail, this throws.
		if (!file.createNewFile() && !file.setLastModified(System.currentTimeMillis()))
			throw new IOException(file.getPath());
	}

	/** The name of text with the folder prefix before it. */
	public static String addPrefix(String prefix, String text) {
		// Any folder already on text is stripped before the prefix goes on.
		return prefix + File.separator + PathPrefix.stripPrefix(text);
	}

	/** The name of text, without its folder. */
	public static String removePrefix(String text) {
		return PathPrefix.stripPrefix(text);
	}
}
