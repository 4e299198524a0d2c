/*
 * Checks the padding and scaling tasks on a 40×20 image, and that a scaling task with a target
 * size of 0 is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import org.junit.jupiter.api.Test;

class ImageTasksTest {

	@Test
	void tasksPadAndScaleAnImage() throws Exception {
		final BufferedImage src = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		final BufferedImage padded = new ImageFilterTask(src, 3, Color.RED, new BufferedImageOp[0]).call();
		// Padding of 3 on every side gives 40 + 6 = 46 and 20 + 6 = 26.
		assertEquals(46, padded.getWidth());
		assertEquals(26, padded.getHeight());
		// The corner lies in the red border, and (3, 3) is the first pixel of the black source,
		// which is fully opaque.
		assertEquals(Color.RED.getRGB(), padded.getRGB(0, 0));
		assertEquals(0xff000000, padded.getRGB(3, 3));

		final BufferedImage scaled = new ImageOpTask(src, 10, new BufferedImageOp[0]).call();
		assertEquals(10, scaled.getWidth());
		// Scaling to 10 keeps the 2:1 ratio, which gives 10×5.
		assertEquals(5, scaled.getHeight());
		assertThrows(IllegalArgumentException.class, () -> new ImageFilterTask2(src, ScaleMethod.SPEED, 0, new BufferedImageOp[0]).call());
	}
}
