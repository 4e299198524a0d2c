/*
 * Checks that CurvePanel paints its points red and its curve blue, with the curve's coordinates
 * scaled by a 640 by 480 drawing area.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class CurvePanelTest {

	/** The points are drawn red, the curve between them blue, at the panel's scale. */
	@Test
	void drawsThePointsAndTheCurveBetween() {
		CurvePanel panel = new CurvePanel();
		BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		panel.paint(g);
		g.dispose();
		// Two of the red point pixels, at (0, 99) and (128, 192).
		assertEquals(Color.RED.getRGB(), image.getRGB(0, 99));
		assertEquals(Color.RED.getRGB(), image.getRGB(128, 192));
		// evaluate returns coordinates in the unit square; multiplying by 640 and 480 gives the
		// pixel that must be blue.
		float[] p = panel.curve.evaluate(0.1f);
		assertEquals(Color.BLUE.getRGB(), image.getRGB((int) (640 * p[0]), (int) (480 * p[1])));
	}
}
