/*
 * Caches quadrature rules, as point and weight arrays, by number of points. Subclasses supply
 * computeRule; getRule computes and stores a rule on a miss, and getDoubleRule hands out primitive
 * copies. Both caches are TreeMaps keyed by count.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public abstract class QuadratureRuleCache<T extends Number> {
	private final Map<Integer, Pair4<T[], T[]>> resultCache = new TreeMap<>();
	private final Map<Integer, Pair4<double[], double[]>> doubleCache = new TreeMap<>();

	// Decodes from the end backwards, alternating between two XOR keys.
	public static String decodeString(Object encoded) {
		// The output keeps the input length; the last character takes firstKey and the keys
		// alternate toward index 0.
		String text = (String) encoded;
		int length = text.length();
		char[] decoded = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
		int index = length - 1;
		int firstKey = 4 << 4 ^ (2 << 2 ^ 3);
		while (index >= 0) {
			decoded[index] = (char) (text.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			decoded[index] = (char) (text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(decoded);
	}

	private static <T extends Number> Pair4<double[], double[]> toDoubleRule(Pair4<T[], T[]> rule) {
		T[] points = rule.getFirst();
		T[] weights = rule.getSecond();
		// Unboxes the point and weight arrays, which have equal length, into new double arrays.
		int count = points.length;
		double[] pointValues = new double[count];
		double[] weightValues = new double[count];
		for (int index = 0; index < count; index++) {
			pointValues[index] = points[index].doubleValue();
			weightValues[index] = weights[index].doubleValue();
		}
		return new Pair4<>(pointValues, weightValues);
	}

	public synchronized Pair4<T[], T[]> getRule(int count) throws DimensionException3 {
		Pair4<T[], T[]> rule = this.resultCache.get(count);
		if (rule == null) {
			// The rule is stored under its own points length and the lookup repeats. getRule is
			// synchronized and reentrant, so a computeRule that asks for smaller rules, as
			// GaussHermiteCache does, runs inside the same lock.
			this.storeRule(this.computeRule(count));
			return this.getRule(count);
		} else {
			return rule;
		}
	}

	public Pair4<double[], double[]> getDoubleRule(int count) throws EvaluationException, DimensionException3 {
		// Counts of zero or less are rejected before anything is computed.
		if (count <= 0) {
			throw new EvaluationException(ErrorConstants.NOT_POSITIVE_COUNT, Integer.valueOf(count));
		} else {
			Pair4<double[], double[]> cached = this.doubleCache.get(count);
			if (cached == null) {
				Pair4<T[], T[]> rule = this.getRule(count);
				cached = toDoubleRule(rule);
				this.doubleCache.put(count, cached);
			}

			// Fresh clones are returned on every call, so callers can change the arrays without
			// touching the cached copy.
			return new Pair4<>(cached.getFirst().clone(), cached.getSecond().clone());
		}
	}

	public abstract Pair4<T[], T[]> computeRule(int count) throws DimensionException3;

	public void storeRule(Pair4<T[], T[]> rule) throws DimensionException3 {
		// Points and weights must be equally long; otherwise DimensionException3 carries both
		// lengths.
		if (rule.getFirst().length != rule.getSecond().length) {
			throw new DimensionException3(rule.getFirst().length, rule.getSecond().length);
		} else {
			this.resultCache.put(rule.getFirst().length, rule);
		}
	}
}
