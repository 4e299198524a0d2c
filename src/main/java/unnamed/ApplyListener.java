package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the ok button's clicks to the dialog.
*/
public class ApplyListener implements ActionListener {
	public final TimeShiftDialog ui;

	public ApplyListener(TimeShiftDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event goes to the dialog unchanged.
		ui.onOk(e);
	}
}
