package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;

import solvazo.MainWindow;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

/**
 * The options panel's graph (OptionsPanel.createGraphPanel): the open sequence's luminance, photo by photo, as the
 * deflicker measures it; rendered: the rendered images' values instead of the previews'; curve: the deflicker
 * curve over them too. It draws the photos as they stand when it is shown and when an action reaches it.
 */
public class GraphPanel extends EntryPanel {
	public final MainWindow owner;
	public final boolean rendered;
	public final boolean curve;

	public GraphPanel(MainWindow owner, boolean rendered, boolean curve) {
		this.owner = owner;
		this.rendered = rendered;
		this.curve = curve;
		// Not opaque, so the parent's background shows behind the lines.
		setOpaque(false);
		setPreferredSize(new Dimension(400, 80));
	}

	/** An action on the graph's controls (ForwardingActionListener2): the graph is drawn again. */
	public void handleAction(ActionEvent e) {
		refresh();
	}

	@Override
	public void refresh() {
		repaint();
	}

	@Override
	public void reset() {
	}

	/** The photo's luminance (0..1), or its curve's; null where it has none. */
	Double valueOf(PhotoRecord photo, boolean ofCurve) {
		if (ofCurve)
			return rendered ? photo.getAlphaCurve() : photo.getLuminanceCurve();
		return rendered ? photo.getAlphaLuminance() : photo.getLuminance();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		PhotoList photos = owner.getPhotoList();
		// At least two photos are needed, because the x spacing divides by size - 1.
		if (photos == null || photos.size() < 2)
			return;
		Graphics2D g2 = (Graphics2D) g;
		g2.setStroke(new BasicStroke(1.5f));
		// The values are drawn first and the curve is drawn over them.
		drawSeries(g2, photos, false, Color.WHITE);
		if (curve)
			drawSeries(g2, photos, true, Color.ORANGE);
	}

	/** A line through the photos' values, left to right, broken where a photo has none. */
	void drawSeries(Graphics2D g, PhotoList photos, boolean ofCurve, Color color) {
		g.setColor(color);
		// Minus one so that the last photo and a value of 1 land on the last pixel, not past it.
		int w = getWidth() - 1, h = getHeight() - 1;
		int lastX = -1, lastY = -1;
		for (int i = 0; i < photos.size(); i++) {
			Double v = valueOf(photos.get(i), ofCurve);
			if (v == null) {
				// A missing value breaks the line, so the next point starts fresh instead of
				// joining across the gap.
				lastX = -1;
				continue;
			}
			// Photos are spread evenly: 5 photos on a width of 401 put x at 0, 100, 200, 300 and
			// 400.
			int x = i * w / (photos.size() - 1);
			// Values are clamped to 0..1 and y is flipped so that 1 is at the top: h = 79 and v =
			// 0.5 give y = 39.
			int y = h - (int) Math.round(Math.max(0, Math.min(1, v)) * h);
			if (lastX >= 0)
				g.drawLine(lastX, lastY, x, y);
			lastX = x;
			lastY = y;
		}
	}
}
