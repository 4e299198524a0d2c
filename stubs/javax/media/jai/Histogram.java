// Stand-in for JAI's Histogram (javax.media.jai, not served): counts per band and bin, only the called members.
package javax.media.jai;

public class Histogram {

	private final int[][] bins;
	private final double low;
	private final double high;

	Histogram(int[][] bins, double low, double high) {
		this.bins = bins;
		this.low = low;
		this.high = high;
	}

	public int[][] getBins() {
		return bins;
	}

	/** The mean sample value of each band, from the bins' centres. */
	public double[] getMean() {
		double[] mean = new double[bins.length];
		for (int b = 0; b < bins.length; b++) {
			double width = (high - low) / bins[b].length, sum = 0;
			long count = 0;
			for (int i = 0; i < bins[b].length; i++) {
				sum += bins[b][i] * (low + (i + 0.5) * width);
				count += bins[b][i];
			}
			mean[b] = sum / count;
		}
		return mean;
	}

	/** Each bin replaced by the mean of the bins within k of it; weighted by closeness where asked. */
	public Histogram getSmoothed(boolean isWeighted, int k) {
		int[][] smoothed = new int[bins.length][];
		for (int b = 0; b < bins.length; b++) {
			int n = bins[b].length;
			smoothed[b] = new int[n];
			for (int i = 0; i < n; i++) {
				double sum = 0, weights = 0;
				for (int j = Math.max(0, i - k); j <= Math.min(n - 1, i + k); j++) {
					double w = isWeighted ? k + 1 - Math.abs(i - j) : 1;
					sum += w * bins[b][j];
					weights += w;
				}
				smoothed[b][i] = (int) Math.round(sum / weights);
			}
		}
		return new Histogram(smoothed, low, high);
	}
}
