/*
 * Checks a parser of value pairs per level: with 2 levels, "128 64 32 16" gives 128 and 64 at
 * level 2 and 32 and 16 at level 1, and a string of only 100 and 64 must be refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jj2000.j2k.IntegerSpec;

import org.junit.jupiter.api.Test;

class CodingOptionsParserTest {

	@Test
	void valuePairsAreIndexedFromTheHighestLevelDown() {
		IntegerSpec levels = new IntegerSpec(1, 1, (byte) 2);
		levels.setDefault(2);
		CodingOptionsParser sizes = new CodingOptionsParser(1, 1, (byte) 2, null, levels, null, "128 64 32 16");
		assertEquals(128, sizes.primaryValue(-1, -1, 2));
		assertEquals(64, sizes.secondaryValue(-1, -1, 2));
		assertEquals(32, sizes.primaryValue(0, 0, 1));
		// below the levels given, the last pair holds
		assertEquals(16, sizes.secondaryValue(0, 0, 0));
		assertThrows(IllegalArgumentException.class, () -> new CodingOptionsParser(1, 1, (byte) 2, null, levels, null, "100 64"));
	}
}
