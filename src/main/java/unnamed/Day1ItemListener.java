package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the day1 box's selection changes to the panel.
*/
public class Day1ItemListener implements ItemListener {
	public final TimeRangePanel ui;

	public Day1ItemListener(TimeRangePanel ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// The panel gets the event itself, the same as for the other day boxes.
		ui.onCheckChanged(e);
	}
}
