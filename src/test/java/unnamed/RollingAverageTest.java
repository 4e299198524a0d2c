/*
 * Feeds 1 to 5 into a window of 3 and checks both its plain and its weighted mean.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class RollingAverageTest {

	@Test
	void meanKeepsOnlyTheLastValuesOfTheWindow() {
		RollingAverage average = new RollingAverage(3);
		for (int i = 1; i <= 5; i++) {
			average.add(BigDecimal.valueOf(i));
		}
		// Only 3, 4 and 5 stay in the window, so the mean is 4.
		assertEquals(4.0, average.mean(), 1e-9);
		// weights 1, 2, 3 over 3, 4, 5
		assertEquals((3 + 8 + 15) / 6.0, average.average(), 1e-9);
	}
}
