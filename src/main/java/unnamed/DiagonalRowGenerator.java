package unnamed;

/**
 * The recurrence of the Hermite polynomials: H[k+1] = 2x H[k] - 2k H[k-1].
 */
public class DiagonalRowGenerator implements CoefficientGenerator {
	public ValueKind2[] generate(int k) {
		// For k = 3 the last coefficient is 6; 2L keeps 2k from overflowing int.
		return new ValueKind2[] { ValueKind2.ZERO, ValueKind2.TWO, new ValueKind2(2L * k) };
	}
}
