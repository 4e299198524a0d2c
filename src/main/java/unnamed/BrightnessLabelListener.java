package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the brightness label's mouse clicks to the panel.
*/
public class BrightnessLabelListener extends MouseAdapter {
	public final TimelapseSettingsPanel ui;

	public BrightnessLabelListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Each click on the label, whatever the mouse button, calls onBrightnessReset.
		ui.onBrightnessReset(e);
	}
}
