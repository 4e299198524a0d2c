package unnamed;

/**
 * Visits the entries of a vector and gives each its new value.
 */
public interface Updater {
	/**
	 * Called before the entries from start to end are visited.
	 */
	void start(int dimension, int start, int end);

	double update(int index, double value);

	double result();
}
