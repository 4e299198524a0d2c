package unnamed;

public final class SpecificFilter extends Predicate {

    /**
     * Determines if the given {@code payload} is accepted by this
     * {@code Predicate}.
     *
     * @param payload an object; compared by identity
     * @return true if the payload is {@link NullValue#NULL}; false otherwise
     */
    @Override
    public boolean accepts(final Value payload) {
        return payload == NullValue.NULL;
    }

}
