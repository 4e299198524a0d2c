package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the reset button's (clears the charts) events to the panel.
*/
public class ResetButtonListener implements ActionListener {
	public final DeflickerPanel ui;

	public ResetButtonListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every click is handed to ui.onRunClicked with its event, as it stands.
		ui.onRunClicked(e);
	}
}
