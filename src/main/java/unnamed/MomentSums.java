package unnamed;

import java.io.Serializable;

/**
 * The running count, mean and sum of squared deviations of a stream of values.
 */
public class MomentSums implements Serializable {
	private static final long serialVersionUID = 1L;
	public long count;
	public double mean = Double.NaN;
	public double secondMoment = Double.NaN;

	public void increment(double d) {
		if (count == 0) {
			mean = 0;
			secondMoment = 0;
		}
		count++;
		double dev = d - mean;
		mean += dev / count;
		secondMoment += (count - 1) * dev * (dev / count);
	}

	public long getN() {
		return count;
	}

	public void clear() {
		count = 0;
		mean = Double.NaN;
		secondMoment = Double.NaN;
	}

	public MomentSums copy() {
		MomentSums m = new MomentSums();
		m.count = count;
		m.mean = mean;
		m.secondMoment = secondMoment;
		return m;
	}
}
