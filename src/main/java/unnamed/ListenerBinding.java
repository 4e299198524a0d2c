/*
 * Immutable pair of two non-null objects used as a value key. Equality requires the very same
 * first object and an equal second object.
 */
package unnamed;

public final class ListenerBinding {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final Object first;
    private final Object second;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new ListenerBinding instance.
     *
     * @param  first
     * @param  second
     *
     * @throws IllegalArgumentException
     */
    public ListenerBinding(Object first,
                           Object second) {
        this.first = first;
        this.second = second;

        // The fields are assigned before the null check, but a null argument still aborts
        // construction with IllegalArgumentException.
        if ((first == null) || (second == null)) {
            throw new IllegalArgumentException(Logger2.H(""));
        }
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }

        if (another instanceof ListenerBinding) {
            ListenerBinding anotherBinding = (ListenerBinding) another;

            // first is compared by identity and second by equals, so two bindings with equal but
            // distinct first objects are different.
            return ((anotherBinding.first == first) &&
                    (((anotherBinding.second == null) && (second == null)) ||
                    ((anotherBinding.second != null) && anotherBinding.second.equals(second))));
        } else {
            return false;
        }
    }

    public Object getSecond() {
        return second;
    }

    public Object getFirst() {
        return first;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // With hash codes h1 and h2 the result is 37 * (629 + h1) + h2, that is 23273 + 37 * h1 +
        // h2.
        hash = (37 * hash) + first.hashCode();
        hash = (37 * hash) + second.hashCode();

        return hash;
    }
}
