package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the second spinner's changes to the dialog.
*/
public class SecondListener implements ChangeListener {
	public final TimeShiftDialog ui;

	public SecondListener(TimeShiftDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every change of the spinner updates the end time.
		ui.updateEndTime(e);
	}
}
