/*
 * Checks parsing of a default value followed by tile and component overrides, and the refusal of a
 * negative value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class J2kOptionParserTest {

	@Test
	void defaultTileAndComponentValuesAreParsed() {
		// 3 is the default, t1 sets tile 1 to 5 and c1 sets component 1 to 7, so tile 0 component
		// 0 keeps 3.
		J2kOptionParser spec = new J2kOptionParser(2, 2, (byte) 2, null, "3 t1 5 c1 7");
		assertEquals(3, spec.getTileCompVal(0, 0));
		assertEquals(5, spec.getTileCompVal(1, 0));
		assertEquals(7, spec.getTileCompVal(0, 1));
		assertThrows(IllegalArgumentException.class, () -> new J2kOptionParser(1, 1, (byte) 2, null, "-4"));
	}
}
