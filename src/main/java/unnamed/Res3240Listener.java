package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the res3240 radio's selection changes to the dialog.
*/
public class Res3240Listener implements ItemListener {
	public final RenderDialog ui;

	public Res3240Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Selection and deselection both reach ui.onItemChanged, the handler all resolution radios
		// share.
		ui.onItemChanged(e);
	}
}
