package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the ramp check's clicks to the panel.
*/
public class RampCheckListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public RampCheckListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A click toggles the offset through onOffsetToggled, passing the event on.
		ui.onOffsetToggled(e);
	}
}
