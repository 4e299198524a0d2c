package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the constant box's events to the panel.
*/
public class ConstantBoxListener implements ActionListener {
	public final DeflickerPanel ui;

	public ConstantBoxListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// All handling happens in the panel; this class only forwards the event.
		ui.onConstantClicked(e);
	}
}
