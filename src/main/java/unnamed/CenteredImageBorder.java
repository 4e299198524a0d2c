/*
 * Border step that, in beforeStep, reads the image size and canvas size from the context's
 * metadata and computes insets that centre the image. getInsets and getPreferredSize return those
 * stored values, so both return null until beforeStep has run.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class CenteredImageBorder extends BorderLayoutBase {
	private static final Logger2 logger = getLogger(CenteredImageBorder.class);
	@CheckForNull
	private Dimension size;
	@CheckForNull
	private Insets insets;

	@Override
	public void beforeStep(@Nonnull Context context) throws Exception {
		logger.fine(StringResources.decode(""), context);
		ImageParams metadata = (ImageParams) context.getMetadata();
		PrdBlock info = metadata.getDirectory().getPrdBlock();
		size = info.getImageSize();
		// Each inset is half the size difference, rounded toward zero: a canvas 101 wide around an
		// image 50 wide gives 25 on each side, one pixel short, and a larger image gives negative
		// insets.
		Dimension canvas = info.getSize();
		// equal margins on opposite sides centre the image on the canvas
		insets = new Insets((canvas.height - size.height)/2, (canvas.width - size.width)/2,
        (canvas.height - size.height)/2, (canvas.width - size.width)/2);
		logger.finer(EncodedStrings.decode(""), canvas, size, insets);
	}

	@Override
	@Nonnull
	public Insets getInsets(@Nonnull Context context) {
		return insets;
	}

	@Override
	@Nonnull
	public Dimension getPreferredSize(@Nonnull Context frame) {
		return size;
	}
}
