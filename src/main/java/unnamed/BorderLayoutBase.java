package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * A crop operation: keeps the part of the image inside its insets, of its size. By default the size is the
 * whole image and the insets are empty.
 */
public abstract class BorderLayoutBase extends Extractor {

	@Nonnull
	public Dimension getPreferredSize(@Nonnull Context context) {
		return new Dimension(context.getImage().getWidth(), context.getImage().getHeight());
	}

	@Nonnull
	public Insets getInsets(@Nonnull Context context) {
		return new Insets(0, 0, 0, 0);
	}

	@Override
	public void runStep(@Nonnull Context context) throws Exception {
		Insets insets = getInsets(context);
		Dimension size = getPreferredSize(context);
		BufferedImage image = context.getImage();
		context.setImage(image.getSubimage(insets.left, insets.top, size.width, size.height));
	}
}
