package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the res1080 radio's selection changes to the dialog.
*/
public class Res1080Listener implements ItemListener {
	public final RenderDialog ui;

	public Res1080Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Fires on both select and deselect; every resolution radio shares ui.onItemChanged.
		ui.onItemChanged(e);
	}
}
