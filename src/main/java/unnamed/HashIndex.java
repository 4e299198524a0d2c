package unnamed;

/**
 * A hash table of chained entries, the table that {@link HashTableIterator} walks
 * and {@link KeySetView} views. Its keys all hash into one chain per bucket.
 */
public class HashIndex {
	/** The bucket at which a walk over all keys starts. */
	public static final int KEYS = 0;
	/** The part of an entry that is its value ({@link HashEntry#getValue(int)}). */
	public static final int BITS = 1;

	/**
	 * There is a single bucket, so every key sits in one chain and lookups are linear.
	 */
	public final HashEntry[] buckets = new HashEntry[1];
	public int modCount;

	/**
	 * Returns the head as given, and index is not used.
	 */
	public static HashEntry createEntry(HashEntry head, int index) {
		return head;
	}

	public static HashEntry nextEntry(HashEntry entry, int index) {
		return entry.next;
	}

	/**
	 * The size walks every entry, so it costs time linear in the count.
	 */
	public int size() {
		int n = 0;
		for (HashEntry head : buckets) {
			for (HashEntry e = head; e != null; e = e.next) {
				n++;
			}
		}
		return n;
	}

	public void clear() {
		java.util.Arrays.fill(buckets, null);
		// modCount rises on every structural change shown here: clear and removal.
		modCount++;
	}

	private HashEntry find(Object key) {
		for (HashEntry head : buckets) {
			for (HashEntry e = head; e != null; e = e.next) {
				// Null keys are allowed and match only a null key.
				if (key == null ? e.key == null : key.equals(e.key)) {
					return e;
				}
			}
		}
		return null;
	}

	public boolean containsKey(Object key) {
		return find(key) != null;
	}

	public Object remove(Object key) {
		HashEntry e = find(key);
		if (e == null) {
			return null;
		}
		removeEntry(e);
		// Null is returned both for a missing key and for a key mapped to null.
		return e.value;
	}

	public void removeEntry(HashEntry entry) {
		for (int i = 0; i < buckets.length; i++) {
			HashEntry prev = null;
			for (HashEntry e = buckets[i]; e != null; prev = e, e = e.next) {
				// Entries are matched by identity, not by key.
				if (e == entry) {
					if (prev == null) {
						buckets[i] = e.next;
					} else {
						prev.next = e.next;
					}
					modCount++;
					return;
				}
			}
		}
	}
}
