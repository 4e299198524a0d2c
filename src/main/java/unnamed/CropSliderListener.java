package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the crop slider's changes to the dialog.
*/
public class CropSliderListener implements ChangeListener {
	public final RenderDialog ui;

	public CropSliderListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Called on every model change of the slider, not only when it is released.
		ui.onCropSliderChanged(e);
	}
}
