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
}
