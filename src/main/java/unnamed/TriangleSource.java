package unnamed;

/**
 * A recurrence of polynomials whose coefficients it gives as createTriangles.
 */
public interface TriangleSource extends CoefficientGenerator {
	ValueKind2[] createTriangles(int k);

	/**
	 * generate is createTriangles under the name CoefficientGenerator uses.
	 */
	default ValueKind2[] generate(int k) {
		return createTriangles(k);
	}
}
