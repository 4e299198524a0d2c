package unnamed;

import java.io.Serializable;

/** The mean and the sum of squared deviations from it, updated value by value. */
public class MomentAccumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	public long count;
	public double firstMoment = Double.NaN;
	public double secondMoment = Double.NaN;
	/** The last value less the mean before it. */
	public double deviation = Double.NaN;
	/** The deviation over the count. */
	public double scaledDeviation = Double.NaN;

	public void add(final double value) {
		if (count < 1) {
			firstMoment = 0.0;
			secondMoment = 0.0;
		}
		count++;
		deviation = value - firstMoment;
		scaledDeviation = deviation / count;
		firstMoment += scaledDeviation;
		secondMoment += (count - 1.0) * deviation * scaledDeviation;
	}

	public void reset() {
		count = 0;
		firstMoment = Double.NaN;
		secondMoment = Double.NaN;
		deviation = Double.NaN;
		scaledDeviation = Double.NaN;
	}

	/** @return the central moment this accumulator keeps, here the sum of squared deviations */
	public double getThirdMoment() {
		return secondMoment;
	}

	public MomentAccumulator copy() {
		final MomentAccumulator result = new MomentAccumulator();
		copyState(this, result);
		return result;
	}

	public MomentAccumulator copyAsAccumulator() {
		return copy();
	}

	public static void copyState(final MomentAccumulator source, final MomentAccumulator target) {
		target.count = source.count;
		target.firstMoment = source.firstMoment;
		target.secondMoment = source.secondMoment;
		target.deviation = source.deviation;
		target.scaledDeviation = source.scaledDeviation;
	}
}
