package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the hue slider's changes to the panel.
*/
public class HueSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public HueSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Also called while the slider is dragged, once per intermediate value.
		ui.onHueChanged(e);
	}
}
