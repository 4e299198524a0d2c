/*
 * Checks that ListenerAdapter forwards a received change to onTrigger and a dispatched change to
 * onLegacy only for the event whose value changed, and that driverActivated reaches neither.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListenerAdapterTest {

	/** Only a change that changed the value reaches the edit callbacks, each side its own. */
	@Test
	void valueChangesOnEitherSideReachTheirEditCallbacks() {
		List<String> heard = new ArrayList<>();
		DriverListener listener = new ListenerAdapter() {
			@Override
			public void onTrigger(Driver a) {
				heard.add("source");
			}

			@Override
			public void onLegacy(Driver a) {
				heard.add("target");
			}
		};
		ChangeEvent2 changed = new ChangeEvent2(this, "k", true, 1, 2, false, true);
		// The unchanged event has equal old and new values and is heard by neither callback, so
		// exactly two entries are recorded.
		ChangeEvent2 unchanged = new ChangeEvent2(this, "k", false, 1, 1, false, true);
		listener.eventReceived(null, changed);
		listener.eventReceived(null, unchanged);
		listener.eventDispatched(null, changed);
		listener.driverActivated(null);
		assertEquals(List.of("source", "target"), heard);
	}
}
