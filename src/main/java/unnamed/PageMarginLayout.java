/*
 * Layout that places a fixed 2848 by 2136 area in the top-left corner of the context image with a
 * margin of 4, and gives the rest of the image to the bottom and right insets. No preparation is
 * done before a step.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class PageMarginLayout extends BorderLayoutBase {

	@Override
	@Nonnull
	public Insets getInsets(@Nonnull Context context) {
		int inset = 4;
		int kerning = 4;

		Dimension dimension = getPreferredSize(context);
		// Insets take top, left, bottom, right; for a 3000x2200 image, bottom is 2200-4-2136=60
		// and right is 3000-4-2848=148.
		Insets insets = new Insets(inset, inset, context.getImage()
				.getHeight() - inset - dimension.height, context.getImage()
				.getWidth() - inset - dimension.width);

		return insets;
	}

	@Override
	public void beforeStep(@Nonnull Context context) throws Exception {
	}

	@Override
	@Nonnull
	public Dimension getPreferredSize(@Nonnull Context context) {
		return new Dimension(2848, 2136);
	}
	
}
