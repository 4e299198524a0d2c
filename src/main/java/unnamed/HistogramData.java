package unnamed;

/** A histogram of a photo's preview: counts per band and bin, drawn as the stacked bands of its view. */
public class HistogramData extends StackedHistogramView {

	/**
	 * bins is indexed by band, then by bin; each band is one stacked series.
	 */
	public void setBins(int[][] bins) {
		setSeries(bins);
	}
}
