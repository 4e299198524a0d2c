package unnamed;

/**
 * Visits the entries of a vector without changing them.
 */
public interface Reducer {
	/**
	 * Receives the vector's dimension and the index range to visit.
	 */
	void start(int dimension, int start, int end);

	void visit(int index, double value);

	double result();
}
