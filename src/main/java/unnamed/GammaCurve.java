package unnamed;

/**
 * The rendering options that a {@link Context} carries from operation to operation.
 */
public class GammaCurve {
}
