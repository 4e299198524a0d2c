package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.annotation.Nonnull;

public class SizedBorderLayout extends BorderLayoutBase {
	private static final Logger2 log = getLogger(
			SizedBorderLayout.class);
	/**
	 * The pre-defined size
	 */
	@Nonnull
	private Dimension size;
	/**
	 * The pre-defined border insets
	 */
	@Nonnull
	private Insets insets;

	public SizedBorderLayout() {
	}

	@Override
	@Nonnull
	public Dimension getPreferredSize(@Nonnull Context context) {
		return size;
	}

	@Override
	@Nonnull
	public Insets getInsets(@Nonnull Context context) {
		return insets;
	}

	@Override
	public void beforeStep(@Nonnull Context context) {
		log.fine(LogMessages3.decode(""), context);

		//// Size and insets adjustments according to level:

		// Store position and size
		size = super.getPreferredSize(context);
		// Store insets
		insets = super.getInsets(context);

		// get level scale
		int scale = levelScale(context.getLevel());

		// Adjust insets by scale
		insets = scaleInsets(insets, scale);

		log.finer(LayoutMessages.decode(""), size, scale, insets);

		//// Size and insets adjustments according to image content size:

		// Get metadata
		ImageMetadataEntry entry = (ImageMetadataEntry) context.getMetadata();

		// Get parser
		ChunkParser parser = (ChunkParser) entry.getCachedValue();

		if (parser == null) {
			// Scale size
			size = scaleSize(size, scale);
		} else {
			// Get bounds
			Rectangle bounds = parser.getContent().getBounds();

			if (bounds == null) {
				log.fine(LogMessages3.decode(""), new java.lang.Object[]{});
			} else {
				// Halve the height for one descriptor type
				if (entry.getPrimaryImage().getTag272().trim().equals(
						LayoutMessages.decode(""))) {
					bounds.height /= 2;
				}


				// Log
				log.fine(LogMessages3.decode(""), bounds);

				boolean FIT = true;

				if (FIT) {
					Rectangle tt = (Rectangle) bounds.clone();
					bounds = fitRectangle(bounds, size, scale);

					if (bounds.x < 0 || bounds.y < 0) {
						// Negative offsets: fall back to the unfitted bounds
						log.warning(LayoutMessages.decode(""));
						bounds = tt;
					}
				}

				// Scale size
				size = scaleSize(size, scale);

				log.fine(LogMessages3.decode(""), size, bounds);

				// Calculate new insets
				insets.left += bounds.x;
				insets.top += bounds.y;
				insets.right += size.width - bounds.width - bounds.x;
				insets.bottom += size.height - bounds.height - bounds.y;
				size.width = bounds.width;
				size.height = bounds.height;
			}
		}

		log.fine(LayoutMessages.decode(""), insets, size);
	}
}
