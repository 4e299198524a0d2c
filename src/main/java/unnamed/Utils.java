package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public class Utils {

	/** Sets the file's time to now, creating it where it is missing. */
	public static void touch(File file) throws IOException {
		if (!file.createNewFile() && !file.setLastModified(System.currentTimeMillis()))
			throw new IOException(file.getPath());
	}
}
