package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the minute spinner's changes to the dialog.
*/
public class MinuteListener implements ChangeListener {
	public final TimeShiftDialog ui;

	public MinuteListener(TimeShiftDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// The end time is recomputed on every spinner change.
		ui.updateEndTime(e);
	}
}
