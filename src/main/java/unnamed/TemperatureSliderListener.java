/*
 * Swing calls stateChanged on each slider movement, and this hands the event unchanged to the
 * panel held in ui.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the temperature slider's changes to the panel.
*/
public class TemperatureSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public TemperatureSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		ui.onTemperatureChanged(e);
	}
}
