package unnamed;

/** Base of the coding operations. */
public interface BaseOperations {
}
