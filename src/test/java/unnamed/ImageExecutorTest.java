/*
 * Checks that the asynchronous scale, rotate and crop calls each give the expected image once
 * their futures complete.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import org.junit.jupiter.api.Test;

class ImageExecutorTest {

	/** Scaling, turning and cropping run on the pool and give the image each asks for. */
	@Test
	void scalesTurnsAndCropsInTheBackground() throws Exception {
		BufferedImage src = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		src.setRGB(30, 5, 0xff0000);

		// Fitting 40×20 into a 10×10 box keeps the 2:1 ratio, which gives 10×5.
		BufferedImage scaled = ImageExecutor.resizeAsync(src, ScaleMethod.SPEED, 10, 10).get();
		assertEquals(10, scaled.getWidth());
		assertEquals(5, scaled.getHeight());

		BufferedImage turned = ImageExecutor.rotateAsync(src, 90).get();
		// A quarter turn swaps the sides, so 40×20 becomes 20×40.
		assertEquals(20, turned.getWidth());
		assertEquals(40, turned.getHeight());

		BufferedImage cut = ImageExecutor.cropAsync(src, 28, 4, 4, 3, new BufferedImageOp[0]).get();
		assertEquals(4, cut.getWidth());
		// A crop starting at (28, 4) moves the red pixel at (30, 5) to (30 − 28, 5 − 4) = (2, 1).
		assertEquals(0xff0000, cut.getRGB(2, 1) & 0xffffff);
	}
}
