package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * The environment of this process, as the basis of a started process's environment.
 */
public class TextResources {
	private Map<String, String> entries;

	/** The variables of this process's environment, names sorted without regard to case. */
	public synchronized Map<String, String> loadEntries() {
		if (entries == null) {
			// Names that differ only in case share one entry, and only one of their values is
			// kept.
			entries = new TreeMap<>(new CaseInsensitiveComparator(this));
			entries.putAll(System.getenv());
		}
		// The map itself is returned, so a caller's changes are seen by every later call.
		return entries;
	}

	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }
}
