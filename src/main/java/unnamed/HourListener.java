package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the hour spinner's changes to the dialog.
*/
public class HourListener implements ChangeListener {
	public final TimeShiftDialog ui;

	public HourListener(TimeShiftDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every spinner change, typed or stepped, recomputes the end time from the hour.
		ui.updateEndTime(e);
	}
}
