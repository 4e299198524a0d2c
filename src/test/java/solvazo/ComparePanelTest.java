/*
 * Opens the compare window and moves both sliders on the event thread. Each slider follows the
 * other until the sync button is clicked.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The compare window's two sliders go in step while the toolbar's sync toggle is on, apart when off (under xvfb-run). */
class ComparePanelTest {

	@Test
	void theSlidersFollowEachOtherWhileSyncIsOn() throws Exception {
		MainWindow window = MainWindowTest.build();
		JSlider a = window.comparePanel.getFirstView().getSlider(), b = window.comparePanel.getSecondView().getSlider();
		SwingUtilities.invokeAndWait(() -> {
			window.compareItem.doClick();
			assertTrue(window.compareWindow.isVisible());
			// Both maximums are raised to 10 first, so the values 4, 7 and 2 stay in range and are
			// not clamped.
			a.setMaximum(10);
			b.setMaximum(10);
			a.setValue(4);
			assertEquals(4, b.getValue());
			b.setValue(7);
			assertEquals(7, a.getValue());
			window.compareSyncButton.doClick();
			a.setValue(2);
		});
		// With sync off, setting the first slider to 2 leaves the second at its last synced value,
		// 7.
		assertFalse(window.comparePanel.getSyncToggle().isSelected());
		assertEquals(7, b.getValue());
	}
}
