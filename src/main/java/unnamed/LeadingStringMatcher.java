package unnamed;

/**
 * A rule's context that the text begins with the given string.
 */
public final class LeadingStringMatcher implements CharPredicate {

    public final String expected;

    public LeadingStringMatcher(String expected) {
        this.expected = expected;
    }

    public boolean matches(CharSequence text) {
        // The prefix test is left to RuleSet; this class only holds the prefix.
        return RuleSet.startsWith(text, expected);
    }
}
