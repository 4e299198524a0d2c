package unnamed;

/**
 * Base of the classes that work on functions of the given type.
 */
public interface FunctionHandler<F> {
}
