package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the day2 box's selection changes to the panel.
*/
public class Day2ItemListener implements ItemListener {
	public final TimeRangePanel ui;

	public Day2ItemListener(TimeRangePanel ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// The panel gets the event itself, the same as for the other day boxes.
		ui.onCheckChanged(e);
	}
}
