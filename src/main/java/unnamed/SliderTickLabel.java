package unnamed;

import javax.swing.JLabel;
import javax.swing.plaf.UIResource;

/**
 * A label that a {@link LabeledSlider} made for one of its values.
 */
public class SliderTickLabel extends JLabel implements UIResource {

	/**
	 * As a UIResource, the label counts as made by the look, which may replace it on a change of
	 * look.
	 */
	public SliderTickLabel(String text, int alignment) {
		super(text, alignment);
	}
}
