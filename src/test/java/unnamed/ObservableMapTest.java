/*
 * Checks which FieldVisitor callback ObservableMap calls for putting a new key, putting over an
 * existing key, removing and clearing, by recording each call in order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableMapTest {

	@Test
	void listenersHearAddsChangesAndRemovals() {
		final List<String> heard = new ArrayList<String>();
		ObservableMap<String, Integer> map = new ObservableMap<String, Integer>(new HashMap<String, Integer>());
		map.attach(new FieldVisitor() {
			// Receives the previous value: the second put of "a" reports 1, not 2.
			public void update(ListenerHost attributes, Object name, Object value) {
				heard.add("changed " + name + " " + value);
			}

			// Called when a key is new.
			public void set(ListenerHost attributes, Object name) {
				heard.add("added " + name);
			}

			// Called on removal with the value that was held.
			public void bind(ListenerHost attributes, Object name, Object value) {
				heard.add("removed " + name + " " + value);
			}
		});
		map.put("a", 1);
		map.put("a", 2);
		map.put("b", 3);
		map.remove("a");
		// clear reports each remaining entry; only "b" is left here.
		map.clear();
		assertEquals(List.of("added a", "changed a 1", "added b", "removed a 2", "removed b 3"), heard);
		assertEquals(0, map.size());
	}
}
