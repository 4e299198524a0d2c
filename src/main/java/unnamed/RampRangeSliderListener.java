package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the ramp range slider's changes to the panel.
*/
public class RampRangeSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public RampRangeSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Each change event goes to onSharpnessChanged; nothing is filtered here.
		ui.onSharpnessChanged(e);
	}
}
