package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the motion blur box's changes to the dialog.
*/
public class MotionBlurChangeListener implements ChangeListener {
	public final RenderDialog ui;

	public MotionBlurChangeListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		ui.onSliderChanged(e);
	}
}
