package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the tint slider's changes to the panel.
*/
public class TintSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public TintSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Called for every change, including while the slider is being dragged.
		ui.onTintChanged(e);
	}
}
