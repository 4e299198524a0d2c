package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the plus button's events to the panel.
*/
public class IncreaseSmoothingListener implements ActionListener {
	public final DeflickerPanel ui;

	public IncreaseSmoothingListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The panel does all the work. This class only ties it to the button.
		ui.increaseSmoothing(e);
	}
}
