package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the ramp range label's mouse clicks to the panel.
*/
public class RampRangeLabelListener extends MouseAdapter {
	public final TimelapseSettingsPanel ui;

	public RampRangeLabelListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Any click on the label resets the contrast through onContrastReset.
		ui.onContrastReset(e);
	}
}
