package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the time overlay export box's changes to the dialog.
*/
public class TimeOverlayExportListener implements ChangeListener {
	public final RenderDialog ui;

	public TimeOverlayExportListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// The export box and the display box share one handler, onSliderChanged, on the dialog.
		ui.onSliderChanged(e);
	}
}
