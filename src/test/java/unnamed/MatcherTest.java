/*
 * Checks the matchers: prefix matching on strings, rejection of other types and null, negated
 * equality, value equality, and Option.filter on a present and an empty option.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MatcherTest {

	@Test
	void matchersAndOptions() {
		assertTrue(PrefixMatcher.of("ab").containsItem("abc"));
		// The prefix must sit at the start, so "xabc" does not match.
		assertFalse(PrefixMatcher.of("ab").containsItem("xabc"));
		// items of another type or null don't match
		assertFalse(PrefixMatcher.of("ab").containsItem(12));
		assertFalse(PrefixMatcher.of("ab").containsItem(null));
		assertFalse(NegatedMatcher.notEqualTo("x").containsItem("x"));
		assertTrue(Matcher4.ofValue(3).containsItem(3));
		assertTrue(Option.of("abc", ElementBuilder.FACTORY).filter(PrefixMatcher.of("a")));
		// An empty option's filter returns false even for a matcher of null.
		assertFalse(Option.empty().filter(Matchers.equalTo(null)));
	}
}
