/*
 * Builds the main window, then makes an AdjustmentSlidersPanel with no arguments on the Swing
 * event thread. It checks that the panel's controller field is that same window.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.MainWindowTest;

/** The exposure, shadows and highlights sliders' panel (under a display: xvfb-run). */
class AdjustmentSlidersPanelTest {

	@Test
	void thePanelMadeWithoutAWindowWorksForTheProgramsWindow() throws Exception {
		MainWindow window = MainWindowTest.build();
		AdjustmentSlidersPanel[] panel = new AdjustmentSlidersPanel[1];
		// The one-element array carries the panel out of the lambda, which cannot assign to a
		// plain local variable.
		SwingUtilities.invokeAndWait(() -> panel[0] = new AdjustmentSlidersPanel());
		assertSame(window, panel[0].controller);
	}
}
