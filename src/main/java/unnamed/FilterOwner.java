package unnamed;

/** The owner of a file filter. */
public interface FilterOwner {
}
