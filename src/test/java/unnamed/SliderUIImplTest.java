/*
 * Checks that SliderUIImpl places values on a logarithmic track, where every tenfold step of value
 * takes the same pixel length, and that pixel positions map back to values.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

class SliderUIImplTest {

	/**
	 * Recomputes the geometry before each lookup, so positions follow the size set on the slider
	 * after setUI.
	 */
	static class Laid extends SliderUIImpl {
		Laid(JSlider s) {
			super(s);
		}

		int x(int value) {
			calculateGeometry();
			return xPositionForValue(value);
		}
	}

	@Test
	void equalRatiosTakeEqualLengths() {
		JSlider slider = new JSlider(10, 100000, 1000);
		Laid ui = new Laid(slider);
		slider.setUI(ui);
		slider.setSize(420, 40);
		int decade = ui.x(100) - ui.x(10);
		assertEquals(decade, ui.x(100000) - ui.x(10000), 2);
		assertEquals(decade, ui.x(1000) - ui.x(100), 2);
		// A round trip from value to pixel and back lands within 30 of 1000, and a point left of
		// the track gives the minimum, 10.
		assertEquals(1000, ui.valueForXPosition(ui.x(1000)), 30);
		assertEquals(10, ui.valueForXPosition(-50));
	}
}
