package unnamed;

/** Generates values of its type. */
public interface Generator<T> {
}
