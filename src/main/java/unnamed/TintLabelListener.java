package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the tint label's mouse clicks to the panel.
*/
public class TintLabelListener extends MouseAdapter {
	public final TimelapseSettingsPanel ui;

	public TintLabelListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only clicks are handled; a press or release alone does nothing.
		ui.onExposureReset(e);
	}
}
