/*
 * JPanel that paints a rounded background when opaque. It first fills the whole area with a
 * UIManager color, then draws a rounded rectangle in the panel's background color over it, so the
 * first color shows only outside the rounded corners.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class RoundedPanel extends JPanel {

	private int cornerSize = 15;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (isOpaque()) {
			Dimension arcs = new Dimension(cornerSize, cornerSize);
			int width = getWidth();
			int height = getHeight();
			Graphics2D graphics = (Graphics2D) g;
			graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);

			graphics.setColor(UIManager
					.getColor(KeyLookup.decodeXor("")));
			graphics.fillRect(0, 0, width, height);

			graphics.setColor(getBackground());
			// Width and height are reduced by one so the rounded shape stays inside the
			// component's pixel bounds.
			graphics.fillRoundRect(0, 0, width - 1, height - 1, arcs.width,
					arcs.height); // paint background
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setOpaque(boolean)
	 */
	@Override
	public void setOpaque(boolean isOpaque) {
		super.setOpaque(isOpaque);
		// Repaints so a change of opacity shows at once.
		repaint();
	}

	public RoundedPanel(LayoutManager layout, int cornerSize) {
		super(layout);
		this.cornerSize = cornerSize;
	}

	public RoundedPanel(int cornerSize) {
		super();
		this.cornerSize = cornerSize;
	}
}
