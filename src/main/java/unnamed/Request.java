package unnamed;

/**
 * A request made of elements that can be iterated.
 */
public interface Request extends Iterable<RequestElement> {

    /**
     * @return the number of elements
     */
    int size();

    /**
     * @return the first element
     */
    RequestElement first();

    int last();

    void append(RequestElement element);

    Request copy();
}
