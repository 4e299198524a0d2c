package unnamed;

import solvazo.MainWindow;
import solvazo.MathUtils;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

/**
 * The deflicker of a sequence: each photo's luminance against the sequence's curve (constant at the mean, or
 * smoothed), kept as the photo's history; {@link AbstractDeflicker#applyToRows} turns it into the correction.
 */
public class DeflickerEngine extends AbstractDeflicker {

	public DeflickerEngine(MainWindow parent) {
		super(parent);
	}

	/** The window's photos, all of them. */
	@Override
	public void run() {
		defaultDeflickerA();
	}

	@Override
	public void deflickerAll(boolean option, boolean forceAll) {
		applyToRows(parent.getTableModel().getAllRows(), LRTSettings.getInstance().deflickerConstant, option,
				parent.getPhotoList(), false, parent.flickerThreshold, LRTSettings.getInstance().deflickerSmoothingFactor);
	}

	@Override
	public void prepare(int[] rows) {
		applyInternal(rows, LRTSettings.getInstance().deflickerConstant, false, parent.getPhotoList(), true,
				LRTSettings.getInstance().deflickerSmoothingFactor);
	}

	/** The photos of rows (all with fewer than two) measured against their curve. */
	@Override
	public void applyInternal(int[] rows, boolean deflickerConstant, boolean leftOrRight, PhotoList photos,
			boolean modifyGuiMethodsOnly, double smoothingFactor) {
		// With fewer than two rows, every photo in the list is measured instead.
		if (rows.length < 2)
			rows = photos.getAllIndices();
		int n = 0;
		int[] measured = new int[rows.length];
		// Photos without a luminance are skipped and keep their previous history.
		for (int row : rows)
			if (photos.get(row).getLuminance() != null)
				measured[n++] = row;
		// Nothing is measured, so no history changes.
		if (n == 0)
			return;
		// Trimmed so that measured and values both have length n.
		measured = java.util.Arrays.copyOf(measured, n);
		double[] values = new double[n];
		for (int i = 0; i < n; i++)
			values[i] = photos.get(measured[i]).getLuminance();
		// Each helper gets a copy, so values stays the raw luminances for the difference below. A
		// constant curve is the mean; under eight photos a linear fill is used, otherwise a
		// smoothed fit over positions in the whole sequence.
		double[] curve = deflickerConstant ? MathUtils.fillWithMean(values.clone())
				: n < 8 ? MathUtils.fillLinear(values.clone()) : MathUtils.fitSamples(photos.size(), measured, values.clone(), smoothingFactor);
		for (int i = 0; i < n; i++)
			photos.get(measured[i]).setHistory(new PhotoHistory(values[i] - curve[i]));
	}

	@Override
	public void validate(int[] rows, boolean deflickerConstant, boolean allowQuietLoop) {
		applyInternal(rows, deflickerConstant, false, parent.getPhotoList(), true,
				LRTSettings.getInstance().deflickerSmoothingFactor);
	}

	/** True when every photo has its luminance. */
	@Override
	public boolean allReady(PhotoList photos) {
		for (PhotoRecord photo : photos)
			if (photo.getLuminance() == null)
				return false;
		return true;
	}

	/** Measures the photos of rows against their curve, before the first pass. */
	public void prepare(int[] rows, boolean deflickerConstant, boolean leftOrRight, PhotoList photos,
			boolean modifyGuiMethodsOnly, double smoothingFactor) {
		applyInternal(rows, deflickerConstant, leftOrRight, photos, modifyGuiMethodsOnly, smoothingFactor);
	}

	/** One pass: the photos of rows take their correction; a cancelled job stops before it. */
	public void runPass(int[] rows, boolean deflickerConstant, boolean leftOrRight, PhotoList photos,
			boolean modifyGuiMethodsOnly, float accuracy, double smoothingFactor) throws InterruptedException {
		// isInterrupted leaves the flag set; the throw stops the pass before any correction is
		// applied.
		if (Thread.currentThread().isInterrupted())
			throw new InterruptedException();
		applyToRows(rows, deflickerConstant, leftOrRight, photos, modifyGuiMethodsOnly, accuracy, smoothingFactor);
	}
}
