package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the accuracy buttons' changes to the panel.
*/
public class AccuracyChangeListener implements ChangeListener {
	public final DeflickerPanel ui;

	public AccuracyChangeListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// The event is passed on unchanged, and the panel decides what the change means.
		ui.onAccuracyChanged(e);
	}
}
