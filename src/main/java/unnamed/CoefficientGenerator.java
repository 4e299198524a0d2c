package unnamed;

/**
 * The coefficients (a, b, c) of the recurrence P[k+1](x) = (a + b x) P[k](x) - c P[k-1](x).
 */
public interface CoefficientGenerator {
	/**
	 * The coefficients for step k, used to build P[k+1] from P[k] and P[k-1].
	 */
	ValueKind2[] generate(int k);
}
