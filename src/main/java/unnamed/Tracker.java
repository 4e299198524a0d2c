package unnamed;

/** A state of an integration over field elements, at its time. */
public interface Tracker<T extends Element4<T>> {

	/** @return the time of the state */
	T getTime();
}
