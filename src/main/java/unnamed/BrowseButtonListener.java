package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the browse button's clicks to the dialog.
*/
public class BrowseButtonListener implements ActionListener {
	public final RenderDialog ui;

	public BrowseButtonListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click calls onBrowse with the event passed on unchanged.
		ui.onBrowse(e);
	}
}
