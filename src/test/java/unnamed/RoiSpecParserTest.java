/*
 * Checks the single default progression RoiSpecParser builds when no option string is given.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import jj2000.j2k.IntegerSpec;

import org.junit.jupiter.api.Test;

class RoiSpecParserTest {

	@Test
	void withoutOptionsOneProgressionCoversAllComponentsLevelsAndLayers() {
		IntegerSpec levels = new IntegerSpec(1, 3, (byte) 2);
		levels.setDefault(5);
		J2KImageWriteParamJava param = new J2KImageWriteParamJava();
		ProgressionEntry[] order = (ProgressionEntry[]) new RoiSpecParser(1, 3, 4, levels, (byte) 1, param, null).getDefault();
		assertEquals(1, order.length);
		assertEquals(0, order[0].fifth);
		// first and second echo the constructor's 3 and 4, and third is the default of 5 levels
		// plus one, so 6.
		assertEquals(3, order[0].first);
		assertEquals(6, order[0].third);
		assertEquals(4, order[0].second);
		// Any non-null option, here x, is refused.
		assertThrows(IllegalArgumentException.class, () -> new RoiSpecParser(1, 3, 4, levels, (byte) 1, param, "x"));
	}
}
