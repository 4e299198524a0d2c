package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the overlay off radio's selection changes to the dialog.
*/
public class OverlayOffListener implements ItemListener {
	public final RenderDialog ui;

	public OverlayOffListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Called on both selection and deselection, so a change of choice can bring two events.
		ui.onItemChanged(e);
	}
}
