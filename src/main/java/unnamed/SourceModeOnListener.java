package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the source mode on radio's selection changes to the dialog.
*/
public class SourceModeOnListener implements ItemListener {
	public final RenderDialog ui;

	public SourceModeOnListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Called for deselection as well as selection, so the dialog must check the state.
		ui.onItemChanged(e);
	}
}
