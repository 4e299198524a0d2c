/*
 * Matches text only when text.equals(expected); a StringBuilder never matches, since its equals is
 * identity.
 */
package unnamed;

public final class StringMatcher implements CharPredicate {

    public final String expected;

    public StringMatcher(String expected) {
        this.expected = expected;
    }

    public boolean matches(CharSequence text) {
        return text.equals(expected);
    }
}
