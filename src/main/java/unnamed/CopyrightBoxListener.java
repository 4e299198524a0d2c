package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the copyright box's clicks to the dialog.
*/
public class CopyrightBoxListener implements ActionListener {
	public final RenderDialog ui;

	public CopyrightBoxListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Forwarded on each click, whatever the box's new state is.
		ui.onCopyrightToggled(e);
	}
}
