package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the res2160 radio's selection changes to the dialog.
*/
public class Res2160Listener implements ItemListener {
	public final RenderDialog ui;

	public Res2160Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Both selecting and deselecting reach the shared ui.onItemChanged handler with the event.
		ui.onItemChanged(e);
	}
}
