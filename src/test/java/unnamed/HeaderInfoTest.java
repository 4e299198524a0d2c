package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HeaderInfoTest {

	@Test
	void readsTheFixedFlagAfterTheFiveFlagsOfAVersionTwoHeader() {
		// version two: the kind at byte 11, the five flags at 12 to 16, the fixed flag at 17
		final byte[] header = { '0', '1', '0', '1', 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7 };
		final String text = new HeaderInfo(header).toString();
		assertTrue(text.endsWith("234567"), text);
	}
}
