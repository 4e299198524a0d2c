package unnamed;

/** A state of an integration over field elements: its time and state vector. */
public class OdeState<T extends Element4<T>> implements Tracker<T> {

	private final T time;
	private final T[] state;

	public OdeState(final T time, final T[] state) {
		this.time = time;
		// Cloned so later changes to the caller's array don't reach this state; the elements
		// themselves are shared.
		this.state = state.clone();
	}

	public T getTime() {
		return time;
	}

	/** @return a copy of the state vector */
	public T[] getState() {
		// A new array each call, so callers can't change the stored state.
		return state.clone();
	}

	/** @return a copy of the state vector, as {@link #getState()} */
	public T[] toArray() {
		return getState();
	}

	/** @return the time, as {@link #getTime()} */
	public T getIdentity() {
		return time;
	}

	/** @return the time, as {@link #getTime()} */
	public T getPoint() {
		return time;
	}
}
