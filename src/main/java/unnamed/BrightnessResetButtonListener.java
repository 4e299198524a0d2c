package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the brightness reset button's clicks to the panel.
*/
public class BrightnessResetButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public BrightnessResetButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click calls onBrightnessIncrease with the event passed on unchanged.
		ui.onBrightnessIncrease(e);
	}
}
