package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the single mode radio's selection changes to the dialog.
*/
public class SingleModeItemListener implements ItemListener {
	public final RenderDialog ui;

	public SingleModeItemListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// This radio goes to onBatchToggle, not to onItemChanged.
		ui.onBatchToggle(e);
	}
}
