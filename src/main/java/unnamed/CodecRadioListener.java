package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the codec radio's selection changes to the dialog.
*/
public class CodecRadioListener implements ItemListener {
	public final RenderDialog ui;

	public CodecRadioListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Every selection change goes straight to the dialog; this listener keeps no state.
		ui.onItemChanged(e);
	}
}
