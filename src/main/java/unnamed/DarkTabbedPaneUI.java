package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabs on a dark background: the selected tab in the given colour, the others darker.
 */
public class DarkTabbedPaneUI extends BasicTabbedPaneUI {

	private final Color color;

	public DarkTabbedPaneUI(Color color) {
		this.color = color;
	}

	/** Sets up pane for these tabs. */
	public static void configure(JTabbedPane pane) {
		// Not opaque, so the parent's background shows wherever no tab is painted. White text is
		// used for the tab labels.
		pane.setOpaque(false);
		pane.setForeground(Color.WHITE);
	}

	@Override
	protected void paintTabBackground(Graphics g, int placement, int index, int x, int y, int w, int h, boolean selected) {
		// Unselected tabs use color.darker(), so the selected tab stands out lighter.
		g.setColor(selected ? color : color.darker());
		g.fillRect(x, y, w, h);
	}
}
