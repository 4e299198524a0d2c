package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the day spinner's changes to the dialog.
*/
public class DayListener implements ChangeListener {
	public final TimeShiftDialog ui;

	public DayListener(TimeShiftDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every spinner change makes the dialog recompute the end time, passing on the event.
		ui.updateEndTime(e);
	}
}
