package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the smoothing slider's changes to the panel.
*/
public class SmoothingChangeListener implements ChangeListener {
	public final DeflickerPanel ui;

	public SmoothingChangeListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every change is passed on, also those sent while the value is still adjusting.
		ui.onSmoothingChanged(e);
	}
}
