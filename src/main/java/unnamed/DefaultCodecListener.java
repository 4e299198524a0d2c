package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the default codec radio's selection changes to the dialog.
*/
public class DefaultCodecListener implements ItemListener {
	public final RenderDialog ui;

	public DefaultCodecListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Called on both selection and deselection; the dialog must tell them apart through e.
		ui.onItemChanged(e);
	}
}
