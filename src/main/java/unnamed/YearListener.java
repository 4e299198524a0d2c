package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the year spinner's changes to the dialog.
*/
public class YearListener implements ChangeListener {
	public final TimeShiftDialog ui;

	public YearListener(TimeShiftDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every change of the year spinner recomputes the dialog's end time.
		ui.updateEndTime(e);
	}
}
