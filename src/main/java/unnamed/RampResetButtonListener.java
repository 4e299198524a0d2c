package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the ramp reset button's clicks to the panel.
*/
public class RampResetButtonListener implements ActionListener {
	public final AdjustmentSlidersPanel ui;

	public RampResetButtonListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A click steps the exposure up through stepExposureUp, passing the event on.
		ui.stepExposureUp(e);
	}
}
