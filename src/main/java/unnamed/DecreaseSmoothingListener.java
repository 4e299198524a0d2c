package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the minus button's events to the panel.
*/
public class DecreaseSmoothingListener implements ActionListener {
	public final DeflickerPanel ui;

	public DecreaseSmoothingListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event is passed on whole; the panel decides how far smoothing drops.
		ui.decreaseSmoothing(e);
	}
}
