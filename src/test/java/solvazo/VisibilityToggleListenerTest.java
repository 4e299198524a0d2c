/*
 * Clicks the side panel button twice: the first click hides the panel and swaps in the expand
 * icon, the second shows the panel again.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The toolbar's side panel button hides and shows the settings tabs (under xvfb-run). */
class VisibilityToggleListenerTest {

	@Test
	void theButtonHidesAndShowsTheSidePanel() throws Exception {
		MainWindow window = MainWindowTest.build();
		// invokeAndWait returns after the click's listeners finish on the event thread, so the
		// checks see their effect.
		SwingUtilities.invokeAndWait(window.sidePanelButton::doClick);
		assertFalse(window.getSidePanel().isVisible());
		assertSame(window.icons.expandIcon, window.sidePanelButton.getIcon());
		SwingUtilities.invokeAndWait(window.sidePanelButton::doClick);
		assertTrue(window.getSidePanel().isVisible());
	}
}
