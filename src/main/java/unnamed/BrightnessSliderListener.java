/*
 * Passes each ChangeEvent unchanged to the panel's onBrightnessLinkChanged method; the listener
 * keeps no state beyond the panel it was built with.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the brightness slider's changes to the panel.
*/
public class BrightnessSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public BrightnessSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		ui.onBrightnessLinkChanged(e);
	}
}
