package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the hue reset button's clicks to the panel: that button is the saturation slider's right arrow.
*/
public class HueResetButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public HueResetButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click calls the saturation increase; the hue slider is not touched.
		ui.onSaturationIncrease(e);
	}
}
