package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the temperature increase button's clicks to the panel.
*/
public class TemperatureIncreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public TemperatureIncreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// All the logic lives in the panel; this only passes the event on.
		ui.onTemperatureIncrease(e);
	}
}
