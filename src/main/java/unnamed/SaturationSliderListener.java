package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the saturation slider's changes to the panel.
*/
public class SaturationSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public SaturationSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every change event goes to onSaturationChanged as it comes.
		ui.onSaturationChanged(e);
	}
}
