package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The File menu's "Reset adjustments" sets the adjustments panel back to its defaults (under xvfb-run). */
class ResetActionListenerTest {

	@Test
	void theResetItemSetsTheAdjustmentsBack() throws Exception {
		MainWindow window = MainWindowTest.build();
		SwingUtilities.invokeAndWait(() -> {
			// The check and the reset run in one event-thread call, so the reset sees the check
			// selected.
			window.timelapseSettingsPanel.getRampCheck().setSelected(true);
			window.resetItem.doClick();
		});
		assertFalse(window.timelapseSettingsPanel.getRampCheck().isSelected());
	}
}
