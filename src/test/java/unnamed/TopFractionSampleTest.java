/*
 * Builds six points whose x is their index and checks that a TopFractionSample over the last five
 * keeps the highest fraction of them in ascending order, and that a fraction of 1.5 is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TopFractionSampleTest {

	/** The trimmed sample keeps the highest values, of the window's last samples only. */
	@Test
	void keepsTheHighestFractionOfTheWindow() {
		List<SamplePoint> points = new ArrayList<>();
		for (double y : new double[] {100, 5, 3, 9, 1, 7}) {
			points.add(new SamplePoint(points.size(), y));
		}
		// The window of 5 drops the 100 and leaves 5, 3, 9, 1, 7; 0.6 of 5 is 3, so 5, 7 and 9
		// stay, in that order.
		SampleStatistic trimmed = new TopFractionSample(points, 5, 0.6).trimmed();

		List<SamplePoint> kept = trimmed.getSamples();
		assertEquals(3, kept.size());
		assertEquals(5.0, kept.get(0).getY());
		assertEquals(9.0, kept.get(2).getY());
		assertThrows(IllegalArgumentException.class, () -> new TopFractionSample(5, 0.5).setFraction(1.5));
	}
}
