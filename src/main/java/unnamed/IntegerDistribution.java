package unnamed;

/** A probability distribution over the integers. */
public interface IntegerDistribution {

	/** @return P(X = x) */
	double probability(int x);

	/** @return P(X &lt;= x) */
	double cumulativeProbability(int x) throws MathException;

	/** @return P(x0 &lt;= X &lt;= x1) */
	double cumulativeProbability(int x0, int x1) throws MathException;

	/** @return the largest x with P(X &lt;= x) &lt;= p */
	int inverseCumulativeProbability(double p) throws MathException;
}
