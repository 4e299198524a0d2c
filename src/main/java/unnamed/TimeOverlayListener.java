package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the time overlay box's changes to the dialog.
*/
public class TimeOverlayListener implements ChangeListener {
	public final RenderDialog ui;

	public TimeOverlayListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Goes to the same handler as the export box's listener.
		ui.onSliderChanged(e);
	}
}
