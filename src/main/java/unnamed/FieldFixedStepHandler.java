package unnamed;

/** Receives the states of an integration over field elements at steps of a fixed size. */
public interface FieldFixedStepHandler<T extends Element4<T>> {

	/** Called before the integration, with its start and its end time. */
	void handle(Tracker<T> tracker, T state);

	/** Called at each fixed step. */
	void handle(Tracker<T> tracker, boolean isLast);
}
