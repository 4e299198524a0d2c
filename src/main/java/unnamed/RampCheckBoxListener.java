package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the ramp check box's changes to the panel.
*/
public class RampCheckBoxListener implements ChangeListener {
	public final AdjustmentSlidersPanel ui;

	public RampCheckBoxListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every change of the check box updates whether the ramp is enabled.
		ui.updateRampEnabled(e);
	}
}
