package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards clicks on the slider's label to the panel.
*/
public class LabelClickListener extends MouseAdapter {
	public final DeflickerPanel2 ui;

	public LabelClickListener(DeflickerPanel2 ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Any click is passed on, whatever the button or the count.
		ui.sliderLabelClicked(e);
	}
}
