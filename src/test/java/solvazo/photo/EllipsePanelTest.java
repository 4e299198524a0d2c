package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class EllipsePanelTest {

	/** The ellipse's half axes are found back from the bounding box of the ellipse rotated by 20 degrees. */
	@Test
	void findsTheEllipseOfARotatedBoundingBox() {
		double rad = Math.toRadians(20);
		// t1 and t2 are where x and y peak on the ellipse with half axes 200 and 100, turned 20
		// degrees: tan t1 = -100 tan 20° / 200, tan t2 = 100 / (200 tan 20°).
		double t1 = Math.atan(-100 * Math.tan(rad) / 200), t2 = Math.atan(100 / Math.tan(rad) / 200);
		// Width and height of the box are twice those peaks.
		double boxWidth = 2 * (200 * Math.cos(t1) * Math.cos(rad) - 100 * Math.sin(t1) * Math.sin(rad));
		double boxHeight = 2 * (100 * Math.sin(t2) * Math.cos(rad) + 200 * Math.cos(t2) * Math.sin(rad));
		// From the box and the angle alone, the panel must give back 200 and 100.
		Point2D.Double p = EllipsePanel.findEllipsePoint(boxWidth, boxHeight, 20);
		assertEquals(200, p.x, 1e-4);
		assertEquals(100, p.y, 1e-4);
	}

	/** The program's window: the ellipse panel paints and writes the bounds into its label. */
	@Test
	void mainShowsTheEllipseAndItsBounds() throws Exception {
		EllipsePanel.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {
			EllipsePanel panel = new EllipsePanel();
			panel.setSize(800, 600);
			panel.paint(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
		});
		assertTrue(EllipsePanel.coordsLabel.getText().length() > 0);
		// main opens a window; disposing every frame keeps it from outliving the test.
		for (Frame f : Frame.getFrames())
			f.dispose();
	}
}
