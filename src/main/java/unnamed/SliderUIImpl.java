package unnamed;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * A slider look that places the values on the track logarithmically: equal ratios take equal lengths.
 */
public class SliderUIImpl extends BasicSliderUI {

	public SliderUIImpl(JSlider slider) {
		super(slider);
	}

	private static double log(int value) {
		// Values below 1 count as 1, whose log is 0, so 0 and 1 share a position.
		return Math.log(Math.max(value, 1));
	}

	/** Where value lies between the minimum and the maximum, 0 to 1, on the log scale. */
	private double fraction(int value) {
		double min = log(slider.getMinimum()), max = log(slider.getMaximum());
		// An empty or reversed range puts every value at the start.
		if (max <= min)
			return 0;
		// Example: minimum 1, maximum 1000 and value 10 give log 10 / log 1000 = 1/3 of the track.
		double f = (log(value) - min) / (max - min);
		return Math.min(1, Math.max(0, f));
	}

	/** The value at fraction f (0 to 1) of the log scale. */
	private int valueAt(double f) {
		f = Math.min(1, Math.max(0, f));
		double min = log(slider.getMinimum()), max = log(slider.getMaximum());
		// Clamped after rounding, which can step just past either end.
		int value = (int) Math.round(Math.exp(min + f * (max - min)));
		return Math.min(slider.getMaximum(), Math.max(slider.getMinimum(), value));
	}

	@Override
	protected int xPositionForValue(int value) {
		double f = drawInverted() ? 1 - fraction(value) : fraction(value);
		// Width - 1, so the maximum lands on the last pixel of the track.
		return trackRect.x + (int) Math.round(f * (trackRect.width - 1));
	}

	@Override
	protected int yPositionForValue(int value) {
		// Vertical: the maximum is at the top unless inverted, so the fraction is flipped.
		double f = drawInverted() ? fraction(value) : 1 - fraction(value);
		return trackRect.y + (int) Math.round(f * (trackRect.height - 1));
	}

	@Override
	public int valueForXPosition(int xPos) {
		// A track of one pixel or less maps every position to the start.
		double f = trackRect.width > 1 ? (double) (xPos - trackRect.x) / (trackRect.width - 1) : 0;
		return valueAt(drawInverted() ? 1 - f : f);
	}

	@Override
	public int valueForYPosition(int yPos) {
		double f = trackRect.height > 1 ? (double) (yPos - trackRect.y) / (trackRect.height - 1) : 0;
		return valueAt(drawInverted() ? f : 1 - f);
	}
}
