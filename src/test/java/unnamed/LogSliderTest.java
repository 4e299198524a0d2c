/*
 * Checks that LogSlider installs SliderUIImpl and places its standard labels on each power of ten
 * across its 100 to 10,000,000 range, rejecting invalid arguments.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class LogSliderTest {

	@Test
	void labelsEveryDecadeOnALogTrack() {
		LogSlider slider = new LogSlider(100, 10000000, 1000);
		assertTrue(slider.getUI() instanceof SliderUIImpl);
		Hashtable<?, ?> labels = slider.createStandardLabels(10, 100);
		// The labels are keyed by slider value, and a TreeSet sorts the keys so they can be
		// compared as one string.
		assertEquals("[100, 1000, 10000, 100000, 1000000, 10000000]", new TreeSet<>(labels.keySet()).toString());
		// Changing either argument, 100 to 50 or 10 to 0, is rejected with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> slider.createStandardLabels(10, 50));
		assertThrows(IllegalArgumentException.class, () -> slider.createStandardLabels(0, 100));
	}
}
