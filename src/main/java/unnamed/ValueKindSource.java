package unnamed;

/**
 * A recurrence of polynomials whose coefficients it gives as getValues.
 */
public interface ValueKindSource extends CoefficientGenerator {
	ValueKind2[] getValues(int k);

	/**
	 * generate is getValues under the name CoefficientGenerator uses.
	 */
	default ValueKind2[] generate(int k) {
		return getValues(k);
	}
}
