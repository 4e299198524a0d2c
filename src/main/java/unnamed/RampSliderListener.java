package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the ramp slider's changes to the panel.
*/
public class RampSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public RampSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Each change event goes to onExposureChanged; nothing is filtered here.
		ui.onExposureChanged(e);
	}
}
