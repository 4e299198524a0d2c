package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the highlights slider's changes to the panel.
*/
public class HighlightsSliderListener implements ChangeListener {
	public final AdjustmentSlidersPanel ui;

	public HighlightsSliderListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Fires on each value change while the slider is dragged, not only on release.
		ui.onHighlightsChanged(e);
	}
}
