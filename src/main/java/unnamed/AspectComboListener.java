package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the aspect combo's selection changes to the dialog.
*/
public class AspectComboListener implements ItemListener {
	public final RenderDialog ui;

	public AspectComboListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Both deselection and selection events reach the dialog, so it must tell them apart.
		ui.onItemChanged(e);
	}
}
