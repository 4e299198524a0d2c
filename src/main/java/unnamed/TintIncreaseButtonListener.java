package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the tint increase button's clicks to the panel.
*/
public class TintIncreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public TintIncreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every click goes to onSaturationDecrease with the event.
		ui.onSaturationDecrease(e);
	}
}
