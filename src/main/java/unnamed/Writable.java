package unnamed;

/** A step handler ({@link Integrator}) under other names: these do the work, the handler's names point at them. */
public interface Writable extends Integrator {

	boolean isReady();

	void flush();

	void write(Tunable data, boolean isLast) throws WriteException;

	/**
	 * reset and integrate forward to flush and write, so an implementor supplies only those.
	 */
	default void reset() {
		flush();
	}

	default void integrate(final Tunable interpolator, final boolean isLast) {
		write(interpolator, isLast);
	}
}
