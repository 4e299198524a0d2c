package unnamed;

/**
 * Compares two values for equality.
 */
public final class MatchAllTest extends ComparisonOperator2 {

	@Override
	public boolean accepts(int comparison) {
		// Accepts only a comparison result of zero, that is, equal values.
		return comparison == 0;
	}
}
