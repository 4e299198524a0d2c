/*
 * Checks that MixedFractionFormat2 reads a whole number before a proper fraction, and that a
 * signed fraction after a whole part is refused without moving the position.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.text.ParsePosition;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class MixedFractionFormat2Test {

	@Test
	void parsesAWholeNumberBeforeTheProperFraction() {
		MixedFractionFormat2 format = new MixedFractionFormat2(FractionFormat.getDefaultNumberFormat(Locale.US));
		// The sign applies to the whole value: -(2 + 1/4) = -9/4.
		assertEquals(new ValueKind2(-9, 4), format.parse("-2 1/4", new ParsePosition(0)));
		assertEquals(new ValueKind2(3, 4), format.parse("3/4", new ParsePosition(0)));
		ParsePosition pos = new ParsePosition(0);
		assertNull(format.parse("1 -1/2", pos));
		// On failure the parse position stays at 0.
		assertEquals(0, pos.getIndex());
	}
}
