package unnamed;

/**
 * Resolves the variables and properties of an expression for a {@link Lock}.
 */
public abstract class PrimaryResource {
}
