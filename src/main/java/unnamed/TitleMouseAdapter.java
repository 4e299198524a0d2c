package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the title label's mouse clicks to the row.
*/
public class TitleMouseAdapter extends MouseAdapter {
	public final SliderRow ui;

	public TitleMouseAdapter(SliderRow ui) {
		this.ui = ui;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only clicks reach handleMouse; presses and releases are ignored.
		ui.handleMouse(e);
	}
}
