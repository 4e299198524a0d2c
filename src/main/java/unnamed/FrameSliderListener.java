package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the frame slider's changes to the dialog.
*/
public class FrameSliderListener implements ChangeListener {
	public final RenderDialog ui;

	/**
	 * The event is passed on unchanged, and the dialog decides what a change means.
	 */
	public FrameSliderListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		ui.onFrameSliderChanged(e);
	}
}
