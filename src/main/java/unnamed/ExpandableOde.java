package unnamed;

/** The equations of an integration over field elements, with the mapper of their state vector. */
public class ExpandableOde<T extends Element4<T>> {

	private final ArrayOps<T> equations;
	/**
	 * Made once and never replaced, so getMapper and getProvider always return the same mapper.
	 */
	private final Transformer<T> mapper = new Transformer<T>();

	public ExpandableOde(final ArrayOps<T> equations) {
		this.equations = equations;
	}

	public Transformer<T> getMapper() {
		return mapper;
	}

	public int getDimension() {
		return equations.size();
	}

	/** Called once before the integration. */
	public void init(final T t0, final T[] y0, final T finalTime) {
		equations.fill(t0, y0, finalTime);
	}

	/** @return the derivatives of the state at the time */
	public T[] computeDerivatives(final T t, final T[] y) {
		return equations.copyInto(t, y);
	}

	/** As {@link #computeDerivatives}. */
	public T[] evaluate(final T t, final T[] y) {
		// evaluate, prepare and getProvider only forward, so a change to computeDerivatives, init
		// or getMapper applies to both names.
		return computeDerivatives(t, y);
	}

	/** As {@link #init}. */
	public void prepare(final T t0, final T[] y0, final T finalTime) {
		init(t0, y0, finalTime);
	}

	/** As {@link #getMapper()}. */
	public Transformer<T> getProvider() {
		return mapper;
	}
}
