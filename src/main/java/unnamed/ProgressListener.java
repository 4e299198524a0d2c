package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Receives the progress of an image decoding, in percent.
 */
public interface ProgressListener {

	/**
	 * The value is a percentage, so 50 means half done, not 0.5.
	 */
	void processImageProgress(float percentageDone);

	/** Returns the decoded image of the given index. */
	BufferedImage getImage(int imageIndex) throws IOException;
}
