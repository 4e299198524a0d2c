package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the render button's clicks to the dialog.
*/
public class RenderButtonListener implements ActionListener {
	public final RenderDialog ui;

	public RenderButtonListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click is passed to ui.onRender with the event unchanged.
		ui.onRender(e);
	}
}
