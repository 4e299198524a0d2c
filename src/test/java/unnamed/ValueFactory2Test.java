/*
 * Checks that the ValueFactory2 create methods give LookupResult rules whose type code follows the
 * method (1, 6, 4) and keep their formula and format text, that ofArray carries list values, and
 * that wrap pairs a rule with a KeyframeList.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ValueFactory2Test {

	@Test
	void makesValidationRulesAndBindsThemToRanges() {
		Lookup2 factory = new ValueFactory2(null);
		LookupResult whole = factory.createCode1(1, "1", "10");
		assertEquals(1, whole.type);
		assertEquals("10", whole.formula2);
		assertEquals(6, factory.createCode6(0, "3", null).type);
		LookupResult date = factory.createTyped(2, "A1", "B1", "yyyy");
		assertEquals(4, date.type);
		assertEquals("yyyy", date.format);
		assertArrayEquals(new String[] {"a", "b"}, factory.ofArray(new String[] {"a", "b"}).values);
		KeyframeList ranges = new KeyframeList(0, 0, 3, 1);
		// The cast holds only if wrap returns a WrapperImpl, which is expected to hold the same
		// rule and ranges objects.
		WrapperImpl validation = (WrapperImpl) factory.wrap(whole, ranges);
		assertSame(ranges, validation.ranges);
		assertSame(whole, validation.rule);
	}
}
