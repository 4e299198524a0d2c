package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the ramp button's clicks to the panel.
*/
public class RampButtonListener implements ActionListener {
	public final AdjustmentSlidersPanel ui;

	public RampButtonListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A click steps the highlights up; the event is passed on unchanged.
		ui.stepHighlightsUp(e);
	}
}
