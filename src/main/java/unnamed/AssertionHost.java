/*
 * Keeps a map from PackedKey to PlainEntry; put replaces any entry under an equal key, and lookup
 * returns null when none is stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AssertionHost {
	private Map<PackedKey, PlainEntry> entries;

	public AssertionHost() {
		entries = new HashMap<PackedKey, PlainEntry>();
	}

	public void clear() {
		entries.clear();
	}

	public void remove(PackedKey cacheKey) {
		entries.remove(cacheKey);
	}

	public PlainEntry lookup(PackedKey cacheKey) {
		return entries.get(cacheKey);
	}

	public void put(PackedKey cacheKey, PlainEntry data) {
		entries.put(cacheKey, data);
	}
}
