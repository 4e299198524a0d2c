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

    // the previous node under the name the archive's entries give it
    default Navigable getParent() {
        return previous();
    }

    default void setParent(Navigable parent) {
        setPrevious(parent);
    }
}
