package unnamed;

import java.awt.image.BufferedImage;

/**
 * A filter that {@link ImageExecutor#applyFilterAsync} applies to an image.
 */
public interface FilterType {

	/**
	 * Returns the filtered image, which the task hands on to the operations.
	 */
	BufferedImage filter(BufferedImage image);
}
