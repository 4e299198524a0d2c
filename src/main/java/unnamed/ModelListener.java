package unnamed;

/**
 * A column of a list model: the value it shows for an element.
 */
public interface ModelListener {

    Object valueFor(Object element);
}
