package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The chooser's icon button switches the tree between folder names and the folders' details.
 */
public class IconButtonListener implements ActionListener {
	public final FileTreeChooserUI owner;

	public IconButtonListener(FileTreeChooserUI owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.chooser.setDetailMode(!owner.chooser.isDetailMode());
		// Only a repaint: the mode changes how the rows are drawn, not which nodes exist.
		owner.getTree().repaint();
	}
}
