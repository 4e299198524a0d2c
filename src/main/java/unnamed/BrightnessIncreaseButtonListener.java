package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the brightness increase button's clicks to the panel: that button is the ramp range slider's left arrow.
*/
public class BrightnessIncreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public BrightnessIncreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click calls onTintDecrease once, with the event passed on unchanged.
		ui.onTintDecrease(e);
	}
}
