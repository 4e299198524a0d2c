package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the smooth increase button's clicks to the panel: that button is the ramp slider's left arrow.
*/
public class SmoothIncreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public SmoothIncreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Goes to the decrease handler, since this button is the slider's left arrow.
		ui.onRampValueDecrease(e);
	}
}
