package unnamed;

/**
 * Predicate that checks whether a CharSequence's length is zero.
 */
public final class EmptyStringCheck implements CharPredicate {
    
    @Override
    public boolean matches(CharSequence text) {
        return text.length() == 0;
    }
}
