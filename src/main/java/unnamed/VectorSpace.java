package unnamed;

/** A point given by its coordinates, as clustering takes it. */
public interface VectorSpace {

	/**
	 * The point's coordinates, one for each dimension.
	 */
	double[] getValues();
}
