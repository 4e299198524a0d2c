package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the sharpness hint label's mouse clicks to the panel.
*/
public class SharpnessHintLabelListener extends MouseAdapter {
	public final TimelapseSettingsPanel ui;

	public SharpnessHintLabelListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Every click is passed on to onSmoothReset; no click count is checked here.
		ui.onSmoothReset(e);
	}
}
