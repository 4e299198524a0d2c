package unnamed;

/**
 * The binding that a list model shows the elements of.
 */
public interface Host {
}
