package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the run button's (starts the deflicker) events to the panel.
*/
public class RunButtonListener implements ActionListener {
	public final DeflickerPanel ui;

	public RunButtonListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every action goes to onMultipassClicked with the event unchanged.
		ui.onMultipassClicked(e);
	}
}
