package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the day5 box's selection changes to the panel.
*/
public class Day5ItemListener implements ItemListener {
	public final TimeRangePanel ui;

	public Day5ItemListener(TimeRangePanel ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// The panel gets the event itself, the same as for the other day boxes.
		ui.onCheckChanged(e);
	}
}
