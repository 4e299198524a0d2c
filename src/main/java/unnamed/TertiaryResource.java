package unnamed;

/**
 * Maps the variable names of an expression for a {@link Lock}.
 */
public abstract class TertiaryResource {
}
