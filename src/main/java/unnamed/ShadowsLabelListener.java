package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the shadows label's mouse clicks to the panel.
*/
public class ShadowsLabelListener extends MouseAdapter {
	public final AdjustmentSlidersPanel ui;

	public ShadowsLabelListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Every click is passed on with its event; no click count is checked here.
		ui.resetShadowsOnDoubleClick(e);
	}
}
