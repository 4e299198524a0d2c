package unnamed;

/** A histogram of a photo's preview: counts per band and bin. */
public class HistogramData {

	private int[][] bins;

	public void setBins(int[][] bins) {
		this.bins = bins;
	}

	public int[][] getBins() {
		return bins;
	}
}
