package unnamed;

import solvazo.MainWindow;

/**
 * The options panel's second entry (OptionsPanel.createGraphPanel). Written from that one caller: what the
 * panel shows and what its two flags switch is not in the code, so it holds them and shows nothing of its own.
 */
public class GraphPanel extends EntryPanel {
	public final MainWindow owner;
	public final boolean first;
	public final boolean second;

	public GraphPanel(MainWindow owner, boolean first, boolean second) {
		this.owner = owner;
		this.first = first;
		this.second = second;
		setOpaque(false);
	}

	@Override
	public void refresh() {
		repaint();
	}

	@Override
	public void reset() {
	}
}
