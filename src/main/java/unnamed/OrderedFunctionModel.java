package unnamed;

/** An integrator whose least number of iterations (its order) can be set, with its last result. */
public interface OrderedFunctionModel extends Model {

	int getOrder();

	/**
	 * The last result; may throw IllegalStateException when there is none.
	 */
	double getValue() throws IllegalStateException;
}
