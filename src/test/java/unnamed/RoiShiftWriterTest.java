/*
 * Checks the regions parseRoiSpec builds from an option string for three components.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class RoiShiftWriterTest {

	@Test
	void readsTheRegionsOfItsOptionForTheNamedComponentsAndRefusesAShortOne() {
		// With c1 each region covers one component, so R and C give 2 regions, while a bare R
		// covers all 3.
		Vector regions = RoiShiftWriter.parseRoiSpec("c1 R 1 2 3 4 C 5 6 7", 3, new Vector());
		assertEquals(2, regions.size());
		// index, end and count take R's first, second and fourth numbers, and span takes C's last
		// number.
		ChannelSpec rectangle = (ChannelSpec) regions.get(0);
		assertEquals(1, rectangle.index);
		assertEquals(2, rectangle.end);
		assertEquals(4, rectangle.count);
		assertEquals(7, ((ChannelSpec) regions.get(1)).span);
		assertEquals(3, RoiShiftWriter.parseRoiSpec("R 1 2 3 4", 3, new Vector()).size());
		assertThrows(IllegalArgumentException.class, () -> RoiShiftWriter.parseRoiSpec("R 1 2 3", 3, new Vector()));
	}
}
