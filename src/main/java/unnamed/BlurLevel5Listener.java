package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the blur level5 radio's selection changes to the dialog.
*/
public class BlurLevel5Listener implements ItemListener {
	public final RenderDialog ui;

	public BlurLevel5Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// All blur radios call onItemChanged; the event's source tells which changed.
		ui.onItemChanged(e);
	}
}
