package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the left button's events to the panel.
*/
public class LeftButtonListener implements ActionListener {
	public final DeflickerPanel2 ui;

	public LeftButtonListener(DeflickerPanel2 ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event is handed on as it is; the panel decides the step.
		ui.stepSliderDown(e);
	}
}
