package unnamed;

/**
 * The base of an optimizer of functions of the kind F run from several start points
 * ({@link LegacyUV}, {@link BoundedFactory}): the inner optimizer, the number of starts and the
 * generator of the start points.
 */
public abstract class AbstractCollection2<F extends Function4> {
	protected final Object optimizer;
	protected final int starts;
	protected final VectorGenerator generator;

	/**
	 * Stored as given, with no checks; subclasses read these fields directly.
	 */
	protected AbstractCollection2(Object optimizer, int starts, VectorGenerator generator) {
		this.optimizer = optimizer;
		this.starts = starts;
		this.generator = generator;
	}
}
