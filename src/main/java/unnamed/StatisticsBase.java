package unnamed;

import java.io.Serializable;

/**
 * Summary statistics of vectors of k values ({@link SynchronizedStatistics2} is its synchronized form):
 * for each component its sum, mean, minimum, standard deviation, skewness, first value and median, each
 * kept by a storeless statistic that may be replaced before values are added, and the covariances of the
 * components.
 */
public class StatisticsBase implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int k;
	private long n;
	private final RunningCovariance covariance;
	private Accumulator[] sum, mean, min, deviation, skewness, first, median;

	public StatisticsBase(int k, boolean unbiased) {
		this.k = k;
		this.covariance = new RunningCovariance(k, unbiased);
		sum = fill(new SumAccumulator());
		mean = fill(new MaxEstimator());
		min = fill(new MinEstimator());
		deviation = fill(new StandardDeviationCalc());
		skewness = fill(new SkewnessEstimator());
		first = fill(new LeftEstimator());
		median = fill(new QuantileEstimator());
	}

	private Accumulator[] fill(Accumulator s) {
		Accumulator[] all = new Accumulator[k];
		// Each component gets its own copy of the prototype, so no two components share state.
		for (int i = 0; i < k; i++) all[i] = s.copy();
		return all;
	}

	/** Adds a vector of k values. */
	public void setValues(double[] values) throws DimensionException3 {
		if (values.length != k) throw new DimensionException3(values.length, k);
		// All seven statistics of component i see values[i], while the covariance sees the whole
		// vector.
		for (Accumulator[] s : new Accumulator[][] { sum, mean, min, deviation, skewness, first, median })
			for (int i = 0; i < k; i++) s[i].add(values[i]);
		covariance.add(values);
		n++;
	}

	public void clearAll() {
		for (Accumulator[] s : new Accumulator[][] { sum, mean, min, deviation, skewness, first, median })
			for (Accumulator a : s) a.clear();
		covariance.clear();
		// Resetting n makes replacing the statistics allowed again.
		n = 0;
	}

	public int size() {
		return k;
	}

	public long getCount() {
		return n;
	}

	public Metric getMetric() {
		return covariance.covariance();
	}

	private static double[] results(Accumulator[] s) {
		double[] r = new double[s.length];
		for (int i = 0; i < r.length; i++) r[i] = s[i].getResult();
		return r;
	}

	/** A replacement for one statistic, k of them, taken only before values are added. */
	private Accumulator[] replace(Accumulator[] s) throws DimensionException3, MessageException {
		// Refused once values are in, because a new statistic would miss the values the others
		// already saw.
		if (n > 0) throw new MessageException();
		if (s.length != k) throw new DimensionException3(s.length, k);
		// Only the array is cloned: the accumulators in it stay the caller's objects and are
		// updated from here on.
		return s.clone();
	}

	/** The sums. */
	public double[] getValues() {
		return results(sum);
	}

	public Accumulator[] getElements() {
		// A shallow copy, so the caller holds the live accumulators and changing them changes
		// these results.
		return sum.clone();
	}

	public void setElements(Accumulator[] s) throws DimensionException3, MessageException {
		sum = replace(s);
	}

	/** The means. */
	public double[] getSamples() {
		return results(mean);
	}

	public Accumulator[] getItems() {
		return mean.clone();
	}

	public void setItems(Accumulator[] s) throws DimensionException3, MessageException {
		mean = replace(s);
	}

	/** The minima. */
	public double[] toArray() {
		return results(min);
	}

	public Accumulator[] getMinMax() {
		return min.clone();
	}

	public void removeAll(Accumulator[] s) throws DimensionException3, MessageException {
		min = replace(s);
	}

	/** The standard deviations. */
	public double[] getValuesCopy() {
		return results(deviation);
	}

	public Accumulator[] getItemsCopy() {
		return deviation.clone();
	}

	public void insert(Accumulator[] s) throws DimensionException3, MessageException {
		deviation = replace(s);
	}

	/** The skewnesses. */
	public double[] getStats() {
		return results(skewness);
	}

	public Accumulator[] getSnapshot() {
		return skewness.clone();
	}

	public void setAll(Accumulator[] s) throws DimensionException3, MessageException {
		skewness = replace(s);
	}

	/** The first values. */
	public double[] getResults() {
		return results(first);
	}

	public Accumulator[] getWindow() {
		return first.clone();
	}

	public void addAll(Accumulator[] s) throws DimensionException3, MessageException {
		first = replace(s);
	}

	/** The medians. */
	public double[] getSorted() {
		return results(median);
	}

	public Accumulator[] getElementsCopy() {
		return median.clone();
	}

	public void addElements(Accumulator[] s) throws DimensionException3, MessageException {
		median = replace(s);
	}

	/** The variances: the diagonal of the covariances. */
	public double[] getSortedCopy() {
		Metric c = getMetric();
		double[] v = new double[k];
		// The diagonal of the covariance matrix, biased or unbiased as chosen in the constructor.
		for (int i = 0; i < k; i++) v[i] = c.getEntry(i, i);
		return v;
	}
}
