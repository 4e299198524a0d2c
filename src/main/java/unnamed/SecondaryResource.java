package unnamed;

/**
 * Maps the function names of an expression for a {@link Lock}.
 */
public abstract class SecondaryResource {
}
