package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the time range button's clicks to the panel.
*/
public class TimeRangeButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public TimeRangeButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every click goes to onExposureDecrease, with the event as is.
		ui.onExposureDecrease(e);
	}
}
