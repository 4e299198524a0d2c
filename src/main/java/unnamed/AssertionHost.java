package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AssertionHost {
	private Map<PackedKey, Shape> entries;

	public AssertionHost() {
		entries = new HashMap<PackedKey, Shape>();
	}

	public void clear() {
		entries.clear();
	}

	public void remove(PackedKey cacheKey) {
		entries.remove(cacheKey);
	}

	public Shape lookup(PackedKey cacheKey) {
		return entries.get(cacheKey);
	}

	public void put(PackedKey cacheKey, Shape data) {
		entries.put(cacheKey, data);
	}
}
