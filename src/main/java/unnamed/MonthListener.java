package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the month spinner's changes to the dialog.
*/
public class MonthListener implements ChangeListener {
	public final TimeShiftDialog ui;

	public MonthListener(TimeShiftDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		ui.updateEndTime(e);
	}
}
