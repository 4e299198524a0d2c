/*
 * Checks that setting the second flag turns on only the bit worth 2 in the flags word and leaves
 * the third flag clear.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CameraSettingsTest {

	@Test
	void secondFlagIsItsOwnBit() {
		CameraSettings settings = new CameraSettings();
		settings.setSecondFlag(true);
		assertTrue(settings.isSecondFlagSet());
		assertFalse(settings.isThirdFlagSet());
		assertEquals(2, settings.getFlags());
	}
}
