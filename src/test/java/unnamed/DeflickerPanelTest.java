package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.MainWindowTest;

class DeflickerPanelTest {

	/** Choosing low accuracy from the medium one (the start's) sets the low stabilization factor. */
	@Test
	void lowAccuracySetsItsFactor() throws Exception {
		MainWindow window = MainWindowTest.build();
		java.lang.reflect.Field field = DeflickerPanel.class.getDeclaredField("accuracyLowRadio");
		field.setAccessible(true);
		JRadioButton low = (JRadioButton) field.get(window.getSettingsPanel());
		SwingUtilities.invokeAndWait(low::doClick);
		assertEquals(0.0005f, window.stabilizationFactor);
	}
}
