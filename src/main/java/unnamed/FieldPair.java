package unnamed;

public class FieldPair {

    /**
     * First element.
     */
    private final FieldElement first;

    /**
     * Second element.
     */
    private final FieldElement second;

    /**
     * Create a new pair.
     *
     * @param real   not used
     * @param first  first element
     * @param second second element
     */
    public FieldPair(final FieldElement real,
                     final FieldElement first, final FieldElement second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Get the first element of a pair.
     *
     * @param pair the pair
     * @return first element
     */
    public static FieldElement getFirst(final FieldPair pair) {
        return pair.first;
    }

    /**
     * Get the second element of a pair.
     *
     * @param pair the pair
     * @return second element
     */
    public static FieldElement getSecond(final FieldPair pair) {
        return pair.second;
    }

}
