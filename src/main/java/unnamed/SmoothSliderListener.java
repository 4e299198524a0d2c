package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the smooth slider's changes to the panel.
*/
public class SmoothSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public SmoothSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every change is passed on, also those sent while the value is still adjusting.
		ui.onSmoothChanged(e);
	}
}
