package unnamed;

/** A vector of real numbers, as the solvers and the linear functions use it. */
public interface Vector2 {

	/**
	 * The count of entries in the vector.
	 */
	int getDimension();

	double getEntry(int index);

	Vector2 add(Vector2 v);

	double dotProduct(double[] v);

	double dotProduct(Vector2 v);
}
