package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the pause button's (continues the deflicker) events to the panel.
*/
public class PauseButtonListener implements ActionListener {
	public final DeflickerPanel ui;

	public PauseButtonListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The pause button goes to the panel's onIncludeClicked handler.
		ui.onIncludeClicked(e);
	}
}
