package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the res4320 radio's selection changes to the dialog.
*/
public class Res4320Listener implements ItemListener {
	public final RenderDialog ui;

	public Res4320Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Fires on both select and deselect; the event goes to the shared ui.onItemChanged.
		ui.onItemChanged(e);
	}
}
