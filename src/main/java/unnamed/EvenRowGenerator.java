package unnamed;

/**
 * The recurrence of the Legendre polynomials: (k+1) P[k+1] = (2k+1) x P[k] - k P[k-1].
 */
public class EvenRowGenerator implements CoefficientGenerator {
	public ValueKind2[] generate(int k) {
		// A new factory is made on each call, and k is passed on unchanged.
		return new TriangleFactory().createTriangles(k);
	}
}
