package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the tint step button's clicks to the panel.
*/
public class TintStepButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public TintStepButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every click goes to onTintStepDecrease with the event.
		ui.onTintStepDecrease(e);
	}
}
