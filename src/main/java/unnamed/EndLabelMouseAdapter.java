package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the end label's mouse clicks to the panel.
*/
public class EndLabelMouseAdapter extends MouseAdapter {
	public final TimeRangePanel ui;

	public EndLabelMouseAdapter(TimeRangePanel ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only clicks are forwarded; presses and releases do nothing here.
		ui.onEndLabelClicked(e);
	}
}
