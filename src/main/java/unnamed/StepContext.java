package unnamed;

/** One step of an integration over field elements: its start, its end and the states within it. */
public interface StepContext<T extends Element4<T>> {

	Tracker<T> getStart();

	/**
	 * When isForward is false, the end lies before the start in time.
	 */
	Tracker<T> getEnd();

	/** @return true when the integration runs forward in time */
	boolean isForward();

	/** @return the state at the given time within the step */
	Tracker<T> track(T time);
}
