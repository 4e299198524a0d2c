package unnamed;

/**
 * Marks a function whose derivatives can be computed.
 */
public interface DifferentiableFunction {
}
