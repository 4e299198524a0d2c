/*
 * Tests collection views over three map types: a Distribution and KeySetView over a HashIndex
 * chain, key-set views and an entry iterator over slot maps, and entry and value views over an
 * empty DualTreeMap.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class MapViewsTest {

	@Test
	void keySetWalksTheChainAndRemovesThroughTheTable() {
		HashIndex table = new HashIndex();
		HashEntry b = new HashEntry();
		b.key = "b";
		HashEntry a = new HashEntry();
		a.key = "a";
		a.next = b;
		// The two entries are linked through next in one bucket, so the views walk a and then b.
		table.buckets[HashIndex.KEYS] = a;
		a.value = 1;
		b.value = 2;
		assertEquals(List.of(1, 2), List.copyOf(new Distribution(table)));
		KeySetView keys = new KeySetView(table);
		Iterator it = keys.iterator();
		assertEquals("a", it.next());
		// Removing through the iterator goes through the table, so contains no longer finds a.
		it.remove();
		assertFalse(keys.contains("a"));
		assertEquals(List.of("b"), List.copyOf(keys));
		assertTrue(keys.remove("b"));
		// Removing a key that is already gone returns false, as Collection.remove does.
		assertFalse(keys.remove("b"));
		assertFalse(keys.iterator().hasNext());
	}

	@Test
	void slotMapKeySetsFollowTheirMap() {
		SimpleMap map = new SimpleMap();
		map.slots.put("k", new MapSlot("k", 1));
		map.resized();
		MapKeySetView keys = new MapKeySetView(map);
		assertEquals(1, keys.size());
		assertEquals(List.of("k"), List.copyOf(keys));
		assertTrue(keys.remove("k"));
		assertEquals(0, keys.size());
		// A second view over the same map sees the removal made through the first view.
		assertFalse(new MapKeySet(map).contains("k"));
		// next on an iterator over an empty EntryMap throws NoSuchElementException, as the
		// Iterator contract requires.
		assertThrows(NoSuchElementException.class, () -> new MapEntryIterator(new EntryMap()).next());
	}

	@Test
	void twoWayMapViewsOfAnEmptyMapAreEmpty() {
		DualTreeMap map = new DualTreeMap();
		EntrySetView entries = new EntrySetView(map);
		MapValueCollection values = new MapValueCollection(map);
		assertEquals(0, entries.size());
		assertFalse(entries.contains(Map.entry("k", "v")));
		assertFalse(entries.remove(Map.entry("k", "v")));
		assertFalse(values.remove("v"));
		// With no values, the first call to next throws instead of returning null.
		assertThrows(NoSuchElementException.class, () -> values.iterator().next());
	}
}
