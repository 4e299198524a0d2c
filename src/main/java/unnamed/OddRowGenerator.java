package unnamed;

/**
 * The recurrence of the Laguerre polynomials: (k+1) L[k+1] = (2k+1 - x) L[k] - k L[k-1].
 */
public class OddRowGenerator implements CoefficientGenerator {
	public ValueKind2[] generate(int k) {
		// Each pair is a numerator over k+1; for k = 1 they are (3, 2), (-1, 2) and (1, 2).
		return new ValueKind2[] { new ValueKind2(2L * k + 1, k + 1), new ValueKind2(-1, k + 1), new ValueKind2(k, k + 1) };
	}
}
