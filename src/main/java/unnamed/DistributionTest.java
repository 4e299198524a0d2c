package unnamed;

/** Chi-square tests of counts against expected counts, and of independence in a table of counts. */
public interface DistributionTest {

	double chiSquareStatisticWithExpected(double[] expected, long[] observed) throws IllegalArgumentException;

	double chiSquarePValue(double[] expected, long[] observed) throws IllegalArgumentException, MathException;

	/**
	 * True when the counts differ from expected at significance level alpha, that is, when the
	 * p-value is below alpha.
	 */
	boolean chiSquareTest(double[] expected, long[] observed, double alpha)
			throws IllegalArgumentException, MathException;

	/**
	 * counts is a table of observed counts, in rows and columns.
	 */
	double chiSquareIndependenceStatistic(long[][] counts) throws IllegalArgumentException;

	double chiSquareTestPValue(long[][] counts) throws IllegalArgumentException, MathException;
}
