package unnamed;

/**
 * A rule's context that the text ends with the given string.
 */
public final class TrailingStringMatcher implements CharPredicate {

    public final String expected;

    public TrailingStringMatcher(String expected) {
        this.expected = expected;
    }

    public boolean matches(CharSequence text) {
        // The whole expected string must end the text.
        return RuleSet.endsWith(text, expected);
    }
}
