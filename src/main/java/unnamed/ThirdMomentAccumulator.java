/*
 * Extends MomentAccumulator's one-pass statistics with a running sum for the third central moment.
 * add updates that sum from the second moment as it stood before the base class took in the value,
 * together with the base class's deviation fields. copy and copyState carry both extra fields. NaN
 * marks both fields before any data and after reset.
 */
package unnamed;

import java.io.Serializable;

public class ThirdMomentAccumulator extends MomentAccumulator implements Serializable {
	public double squaredDelta;
	private static final long serialVersionUID = -7818711964045118679L;
	public double thirdMoment;

	public static void copyState(ThirdMomentAccumulator source, ThirdMomentAccumulator target) {
		MomentAccumulator.copyState(source, target);
		target.thirdMoment = source.thirdMoment;
		target.squaredDelta = source.squaredDelta;
	}

	@Override
	public void add(double value) {
		// An empty accumulator starts its moments at 0 rather than NaN, so the update below
		// doesn't produce NaN.
		if (this.count < 1L) {
			this.firstMoment = 0.0;
			this.secondMoment = 0.0;
			this.thirdMoment = 0.0;
		}

		// The third-moment update needs the second moment from before this value, so it is read
		// before super.add.
		double previousSecondMoment = this.secondMoment;
		super.add(value);
		this.squaredDelta = this.scaledDeviation * this.scaledDeviation;
		double n = (double)this.count;
		// This matches the standard update M3 += (n−1)(n−2)·δ·(δ/n)² − 3·(δ/n)·M2_old when
		// deviation is δ and scaledDeviation is δ/n; for n = 1, both terms are zero.
		this.thirdMoment = this.thirdMoment - 3.0 * this.scaledDeviation * previousSecondMoment + (n - 1.0) * (n - 2.0) * this.squaredDelta * this.deviation;
	}

	@Override
	public MomentAccumulator copyAsAccumulator() {
		return this.copy();
	}

	@Override
	public void reset() {
		super.reset();
		this.thirdMoment = Double.NaN;
		this.squaredDelta = Double.NaN;
	}

	public ThirdMomentAccumulator(ThirdMomentAccumulator source) {
		copyState(source, this);
	}

	@Override
	public double getThirdMoment() {
		return this.thirdMoment;
	}

	@Override
	public ThirdMomentAccumulator copy() {
		// copyState copies the base state first, then the two extra fields.
		ThirdMomentAccumulator result = new ThirdMomentAccumulator();
		copyState(this, result);
		return result;
	}

	public ThirdMomentAccumulator() {
		this.thirdMoment = Double.NaN;
		this.squaredDelta = Double.NaN;
	}
}
