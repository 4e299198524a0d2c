package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the source mode off radio's selection changes to the dialog.
*/
public class SourceModeOffListener implements ItemListener {
	public final RenderDialog ui;

	public SourceModeOffListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Called for deselection as well as selection, so the dialog must check the state.
		ui.onItemChanged(e);
	}
}
