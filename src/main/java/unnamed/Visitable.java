package unnamed;

/**
 * Support for Visitor Pattern. Classes implementing this interface can accept an implementation of {@link Writer2} and
 * do whatever they want with it.
 */
public interface Visitable {

    /**
     * Passes the given visitor to this object.
     */
    void accept(Writer2 visitor);

    /**
     * Implementations are required to implement toString().
     */
    String toString();

    /**
     * Get the number of elements.
     */
    int getCount();
}
