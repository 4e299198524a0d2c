package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the highlights up button's clicks to the panel: that button steps the shadows slider down.
*/
public class HighlightsUpButtonListener implements ActionListener {
	public final AdjustmentSlidersPanel ui;

	public HighlightsUpButtonListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	/**
	 * Each click is one step; holding the button down does not repeat it.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		ui.stepShadowsDown(e);
	}
}
