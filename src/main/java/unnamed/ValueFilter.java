package unnamed;

/**
 * Decides whether a value is accepted.
 */
public abstract class ValueFilter {
	public abstract boolean accepts(double value);
}
