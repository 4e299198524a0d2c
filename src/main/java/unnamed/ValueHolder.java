package unnamed;

/**
 * A value made by a {@link ValueFactory}.
 */
public interface ValueHolder {
}
