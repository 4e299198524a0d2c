/*
 * Character predicate that accepts every sequence; matches never reads its argument, so null also
 * yields true.
 */
package unnamed;

public final class AcceptAllFilter implements CharPredicate {
    public boolean matches(CharSequence cs) { return true; }
}
