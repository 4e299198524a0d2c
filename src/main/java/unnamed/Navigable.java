package unnamed;

/**
 * Node linked to a next and a previous node.
 * @see ParamTree
 */
public interface Navigable {
    public void setNext(Navigable next);
    public Navigable next();

    public void setPrevious(Navigable last);
    public Navigable previous();

    /** The previous node, under the name that {@link DataBlock2} gives it. */
    default Navigable getParent() {
        return previous();
    }

    default void setParent(Navigable previous) {
        setPrevious(previous);
    }
}
