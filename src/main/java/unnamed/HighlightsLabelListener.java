package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the highlights label's mouse clicks to the panel.
*/
public class HighlightsLabelListener extends MouseAdapter {
	public final AdjustmentSlidersPanel ui;

	public HighlightsLabelListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Every click reaches the panel, single ones too, so any double-click test lies there.
		ui.resetHighlightsOnDoubleClick(e);
	}
}
