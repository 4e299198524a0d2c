/*
 * Accepts only values strictly below zero; zero itself is rejected.
 */
package unnamed;

public final class NegativeChecker extends ComparisonOperator2 {

	@Override
	public boolean accepts(int m) {
		return m < 0;
	}

}
