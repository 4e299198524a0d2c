/*
 * Predicate that is true only for one-character input whose membership in chars equals expected;
 * e.g. chars "ab" with expected false matches "c" but not "a" or "cd".
 */
package unnamed;

public final class SingleCharMatcher implements CharPredicate {
  public final boolean expected;
 public final String chars;

  public SingleCharMatcher(String chars, boolean expected) {
   this.chars = chars;
    this.expected = expected;
	}

  public boolean matches(final CharSequence value) {
	  return value.length() == 1 && (CharUtil.containsChar(this.chars, value.charAt(0)) == this.expected);
	}
}
