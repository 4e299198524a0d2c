package unnamed;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The files last imported into each folder (by its path), so that an import can be made again from the folder tree.
 * Kept while the program runs.
 */
public class ImportRegistry {

	/**
	 * A ConcurrentHashMap needs no lock for reads and writes, and it rejects null path arrays.
	 */
	private static final Map<String, String[]> files = new ConcurrentHashMap<>();

	/** The files imported into folder; null where none were. */
	public static String[] getFiles(File folder) {
		return files.get(folder.getPath());
	}

	public static void setFiles(File folder, String[] paths) {
		// A later import into the same folder replaces the earlier list. Files with the same path
		// share one entry.
		files.put(folder.getPath(), paths);
	}
}
