package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the offset label's mouse clicks to the panel.
*/
public class OffsetLabelListener extends MouseAdapter {
	public final TimelapseSettingsPanel ui;

	public OffsetLabelListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Every click counts, whatever its button or click count.
		ui.onOffsetRangeReset(e);
	}
}
