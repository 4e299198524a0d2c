/*
 * Accepts every value that is not a NamedToken, including null.
 */
package unnamed;

public final class NonNamedTokenFilter extends Predicate {

    @Override
    public boolean accepts(Value value) {
        return !(value instanceof NamedToken);
    }
}
