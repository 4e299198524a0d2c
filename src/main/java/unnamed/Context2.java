package unnamed;

/**
 * The context a factory of instances was made in.
 */
public final class Context2 {
}
