package unnamed;

/**
 * A rule's context that the text ends with one of the given characters (or, when not
 * {@code expected}, with none of them).
 */
public final class TrailingSingleCharMatcher implements CharPredicate {

    public final String chars;
    public final boolean expected;

    public TrailingSingleCharMatcher(String chars, boolean expected) {
        this.chars = chars;
        this.expected = expected;
    }

    public boolean matches(CharSequence value) {
        // Empty text never matches, even when expected is false.
        return value.length() > 0 && RuleSet.containsChar(chars, value.charAt(value.length() - 1)) == expected;
    }
}
