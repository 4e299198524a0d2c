/*
 * Lays out a panel with one fixed-width label and one label given half of the width left over, and
 * checks the bounds of both.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class ProportionalLayoutTest {

	@Test
	void fixedSizesFirstThenShareOfTheRest() {
		JPanel panel = new JPanel(new ProportionalLayout(ProportionalLayout.HORIZONTAL, 10));
		JLabel fixed = new JLabel(), half = new JLabel();
		// The cast to Object selects add(Component, Object), so 50 is passed as a layout
		// constraint of fixed pixels and not as an index into the panel.
		panel.add(fixed, (Object) Integer.valueOf(50));
		panel.add(half, new RatioConstraint(0.5f));
		panel.setSize(260, 20);
		// Setting the size and calling doLayout directly runs the layout without showing any
		// window.
		panel.doLayout();
		assertEquals(new Rectangle(0, 0, 50, 20), fixed.getBounds());
		// 260 - one gap - 50 leaves 200, half of it is 100
		assertEquals(new Rectangle(60, 0, 100, 20), half.getBounds());
	}
}
