/*
 * Checks that CompositeLookup asks its lookups in order and returns the first non-null handler.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CompositeLookupTest {

	@Test
	void theFirstLookupThatKnowsTheKeywordAnswers() {
		final Handler a = new Handler() {
		};
		final Handler b = new Handler() {
		};
		// "b" is answered by the first lookup, "c" falls through to the second, and "" gets null
		// from both, so the result is null.
		final CompositeLookup lookup = new CompositeLookup(k -> k.equals("b") ? b : null, k -> k.isEmpty() ? null : a);
		assertSame(b, lookup.lookup("b"));
		assertSame(a, lookup.lookup("c"));
		assertNull(lookup.lookup(""));
	}
}
