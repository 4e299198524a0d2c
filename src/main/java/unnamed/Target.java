package unnamed;

/** Takes the steps of an integration of a state with its derivatives by the initial state and by the parameters. */
public interface Target {

	/** @return true when the steps are wanted */
	boolean isReady();

	/** Called before the integration starts. */
	void flush();

	/** Takes the last step; it is valid until the next call. */
	void write(CopyableState step, boolean isLast) throws WriteException;
}
