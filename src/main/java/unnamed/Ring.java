package unnamed;

import java.util.function.UnaryOperator;

/** Finds a root of a function of field elements within a bracket. */
public interface Ring<T extends Element4<T>> {

	/** @return a root of f between min and max, where f changes sign */
	T solve(int maxEval, UnaryOperator<T> f, T min, T max) throws WriteException, BoundedDistribution;
}
