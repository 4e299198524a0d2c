package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the batch mode radio's selection changes to the dialog.
*/
public class BatchModeItemListener implements ItemListener {
	public final RenderDialog ui;

	public BatchModeItemListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Called on both selection and deselection, so onBatchToggle sees every change.
		ui.onBatchToggle(e);
	}
}
