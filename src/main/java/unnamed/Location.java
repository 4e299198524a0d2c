package unnamed;

/**
 * Where content lies, as a {@link ContentSource} is asked whether it accepts it.
 */
public interface Location {
}
