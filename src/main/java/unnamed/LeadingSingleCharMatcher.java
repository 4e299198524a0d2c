package unnamed;

/**
 * A rule's context that the text begins with one of the given characters (or, when not
 * {@code expected}, with none of them).
 */
public final class LeadingSingleCharMatcher implements CharPredicate {

    public final String chars;
    public final boolean expected;

    public LeadingSingleCharMatcher(String chars, boolean expected) {
        this.chars = chars;
        this.expected = expected;
    }

    public boolean matches(CharSequence value) {
        // Empty text never matches, whichever way expected is set, so the negated form does not
        // accept empty text either.
        return value.length() > 0 && RuleSet.containsChar(chars, value.charAt(0)) == expected;
    }
}
