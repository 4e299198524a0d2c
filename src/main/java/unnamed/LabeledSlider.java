package unnamed;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * A slider that labels its values at a regular step.
 */
public class LabeledSlider extends JSlider {

	/** Puts a label at every step of the given size, from the given start up to the maximum. */
	@SuppressWarnings("unchecked")
	public void addLabels(Hashtable table, int increment, int start) {
		if (increment <= 0) {
			throw new IllegalArgumentException(String.valueOf(increment));
		}
		for (int i = start; i <= getMaximum(); i += increment) {
			table.put(Integer.valueOf(i), new SliderTickLabel(String.valueOf(i), JLabel.CENTER));
		}
	}
}
