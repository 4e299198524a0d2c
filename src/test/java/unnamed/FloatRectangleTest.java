/*
 * Checks that FloatRectangle.fromPointAndSize uses the first vector as the location and the second
 * as the size, (1, 2) and (3, 4).
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FloatRectangleTest {

	@Test
	void fromPointAndSizeStartsAtThePointWithThatSize() {
		final FloatRectangle r = FloatRectangle.fromPointAndSize(new Vector2F(1, 2), new Vector2F(3, 4));
		assertEquals(new Vector2F(1, 2), r.getLocation());
		assertEquals(new Vector2F(3, 4), r.getSize());
	}
}
