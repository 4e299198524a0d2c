/*
 * Checks that a bounded parameter built without a value reports none and throws from requireValue,
 * while one built with a value returns that same tile and keeps its upper bound.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BoundedParameterTest {

	@Test
	void aParameterWithoutValueRefusesToGiveOne() {
		Tile low = new TileImpl(new double[] { 0 }, true);
		Tile high = new TileImpl(new double[] { 1 }, true);
		Tile mid = new TileImpl(new double[] { 0.5 }, true);
		AbstractParameter bounded = new BoundedParameter("x", 1, low, high, 2.0);
		assertFalse(bounded.hasValue());
		assertThrows(UnsupportedException.class, bounded::requireValue);
		AbstractParameter valued = new BoundedParameter("x", 1, low, high, mid, 2.0);
		assertSame(mid, valued.requireValue());
		assertSame(high, valued.getUpper());
	}
}
