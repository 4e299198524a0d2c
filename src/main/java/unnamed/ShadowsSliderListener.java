package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the shadows slider's changes to the panel.
*/
public class ShadowsSliderListener implements ChangeListener {
	public final AdjustmentSlidersPanel ui;

	public ShadowsSliderListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Called for every change event; nothing here drops intermediate values.
		ui.onShadowsChanged(e);
	}
}
