package unnamed;

/** An integrator of equations over field elements. */
public interface FieldIntegrator<T extends Element4<T>> {

	/**
	 * The only member: an integrator is known here by its name alone.
	 */
	String getName();
}
