package unnamed;

import java.util.Hashtable;

import javax.swing.BoundedRangeModel;
import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * A slider that labels its values at a regular step.
 */
public class LabeledSlider extends JSlider {

	/** Puts a label at every step of the given size, from the given start up to the maximum. */
	@SuppressWarnings("unchecked")
	public void addLabels(Hashtable table, int increment, int start) {
		// A step of zero or less would never pass the maximum.
		if (increment <= 0) {
			throw new IllegalArgumentException(String.valueOf(increment));
		}
		// Labels start at start, not at the minimum: start 0, step 25 and maximum 100 give 0, 25,
		// 50, 75 and 100.
		for (int i = start; i <= getMaximum(); i += increment) {
			// An existing label at the same value is replaced.
			table.put(Integer.valueOf(i), new SliderTickLabel(String.valueOf(i), JLabel.CENTER));
		}
	}

	// the constructors of JSlider
	public LabeledSlider() {
	}

	public LabeledSlider(int orientation) {
		super(orientation);
	}

	public LabeledSlider(int min, int max) {
		super(min, max);
	}

	public LabeledSlider(int min, int max, int value) {
		super(min, max, value);
	}

	public LabeledSlider(int orientation, int min, int max, int value) {
		super(orientation, min, max, value);
	}

	public LabeledSlider(BoundedRangeModel model) {
		super(model);
	}
}
