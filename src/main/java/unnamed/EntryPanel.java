package unnamed;

import javax.swing.JPanel;

/**
 * A panel that a {@link RowPanelContainer} shows and hides in its rows.
 */
public abstract class EntryPanel extends JPanel {

	/** Called when the panel is shown: it takes up the current state. */
	public abstract void refresh();

	/** Called when the panel is hidden: it lets go of what it showed. */
	public abstract void reset();
}
