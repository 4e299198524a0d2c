package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import solvazo.Log;

/**
 * The settings file of a folder (the one {@link CurveSet} reads and writes): the batch's state of the folder.
 */
public class FolderMetadata {

	private static File file(File folder) {
		return new File(folder.getPath() + File.separator + "");
	}

	/** The folder's settings; none where it has no settings file. */
	public static FolderAttributes load(File folder) {
		FolderAttributes attributes = new FolderAttributes();
		// A missing file leaves the settings empty.
		if (file(folder).isFile()) {
			try (InputStream in = new FileInputStream(file(folder))) {
				attributes.load(in);
			} catch (IOException ex) {
				// A read failure is logged at debug level, and the settings are returned as they
				// stand.
				Log.debug(folder.getPath(), ex);
			}
		}
		return attributes;
	}

	public static String getProperty(File folder, String key) {
		return CurveSet.read(folder, key);
	}

	public static void setProperty(File folder, String key, String value) {
		CurveSet.write(folder, key, value);
	}

	/** Drops the folder's settings. */
	public static void reset(File folder) {
		// Deletion is tried only when the file exists. A failed delete is logged, not thrown.
		if (file(folder).isFile() && !file(folder).delete())
			Log.log(folder.getPath());
	}
}
