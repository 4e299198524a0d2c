package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the exposure label's mouse clicks to the panel.
*/
public class ExposureLabelListener extends MouseAdapter {
	public final TimelapseSettingsPanel ui;

	public ExposureLabelListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Any click on the label, of any button or click count, goes to the reset.
		ui.onExposureSliderReset(e);
	}
}
