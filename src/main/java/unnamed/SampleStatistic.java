package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A statistic over a window of samples: it keeps the last {@code windowSize} samples added.
 */
public class SampleStatistic {

	private final int windowSize;

	private final List<SamplePoint> samples = new ArrayList<>();

	public SampleStatistic(int windowSize) {
		this.windowSize = windowSize;
	}

	public SampleStatistic(List<SamplePoint> samples, int windowSize) {
		this(windowSize);
		for (SamplePoint sample : samples) {
			addSample(sample);
		}
	}

	public int getWindowSize() {
		return windowSize;
	}

	/** @return a copy of the samples in the window, oldest first. */
	public List<SamplePoint> getSamples() {
		// Changes to the returned list do not touch the window.
		return new ArrayList<>(samples);
	}

	/** Adds a sample; the oldest one leaves once the window is full. */
	public void addSample(SamplePoint sample) {
		samples.add(sample);
		// With a window size of zero or less, every added sample leaves at once and the window
		// stays empty.
		if (samples.size() > windowSize) {
			// The first element is the oldest, because samples are appended at the end.
			samples.remove(0);
		}
	}
}
