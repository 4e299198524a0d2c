package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the auto res radio's selection changes to the dialog.
*/
public class AutoResListener implements ItemListener {
	public final RenderDialog ui;

	public AutoResListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Both deselection and selection events are forwarded; the dialog must tell them apart.
		ui.onItemChanged(e);
	}
}
