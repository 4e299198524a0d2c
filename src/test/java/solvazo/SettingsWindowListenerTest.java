/*
 * Clicks the settings toggle on the event thread and checks that the window shows with a
 * SettingsPanel as its content; it then sends a closing event and checks that both the toggle and
 * the window are off.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import unnamed.SettingsPanel;

/** The settings toggle shows the settings window; closing the window turns the toggle off (under xvfb-run). */
class SettingsWindowListenerTest {

	@Test
	void theToggleOpensTheSettingsAndClosingTurnsItOff() throws Exception {
		MainWindow window = MainWindowTest.build();
		SwingUtilities.invokeAndWait(() -> window.settingsToggle.doClick());
		assertTrue(window.settingsWindow.isVisible());
		assertTrue(window.settingsWindow.getContentPane() instanceof SettingsPanel);
		// Dispatching WINDOW_CLOSING runs the window's listeners as a user's close would;
		// invokeAndWait keeps the checks after them.
		SwingUtilities.invokeAndWait(() -> window.settingsWindow.dispatchEvent(
				new WindowEvent(window.settingsWindow, WindowEvent.WINDOW_CLOSING)));
		assertFalse(window.settingsToggle.isSelected());
		assertFalse(window.settingsWindow.isVisible());
	}
}
