package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the saturation decrease button's clicks to the panel.
*/
public class SaturationDecreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public SaturationDecreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click goes to onExposureStep with the event unchanged.
		ui.onExposureStep(e);
	}
}
