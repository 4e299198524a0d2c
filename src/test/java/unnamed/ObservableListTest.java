/*
 * Checks which ListListener overload ObservableList calls for each kind of change, and with what
 * arguments, by recording every call as text in order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableListTest {

	/** Each change reaches the listeners: added (index, count), removed (index, elements), replaced (index, old). */
	@Test
	void listenersAreToldOfEachChange() {
		ObservableList<String> list = new ObservableList<>(new ArrayList<>(), false);
		List<String> events = new ArrayList<>();
		list.addListener(new ListListener() {
			public void changed(ObservableList l, int index, int count) { events.add("add " + index + " " + count); }
			public void changed(ObservableList l, int index, List removed) { events.add("remove " + index + " " + removed); }
			public void changed(ObservableList l, int index, Object old) { events.add("set " + index + " " + old); }
			// The expected events never include this overload.
			public void changed(ObservableList l, int index) { events.add("inside " + index); }
		});
		list.add("a");
		// addAll appends at index 1 and reports one event with count 2.
		list.addAll(Arrays.asList("b", "c"));
		// set reports the value it replaced, "b".
		list.set(1, "x");
		list.remove(0);
		// clear reports one event at index 0 with all remaining elements, [x, c].
		list.clear();
		assertEquals(Arrays.asList("add 0 1", "add 1 2", "set 1 b", "remove 0 [a]", "remove 0 [x, c]"), events);
	}
}
