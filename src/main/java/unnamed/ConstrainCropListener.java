package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the constrain crop box's selection changes to the dialog.
*/
public class ConstrainCropListener implements ItemListener {
	public final RenderDialog ui;

	public ConstrainCropListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// An ItemListener is called on both selecting and deselecting; the event tells which.
		ui.onCheckChanged(e);
	}
}
