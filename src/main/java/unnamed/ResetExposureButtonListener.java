package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the reset exposure button's clicks to the panel.
*/
public class ResetExposureButtonListener implements ActionListener {
	public final AdjustmentSlidersPanel ui;

	public ResetExposureButtonListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every click is handed to ui.stepHighlightsDown with its event, as it stands.
		ui.stepHighlightsDown(e);
	}
}
