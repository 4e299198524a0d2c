package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * What a raw file's image directory tells of its image: the black level of each of the three colours
 * (BlackLevel, tag 50714; one value serves all three), the bits of each sample (BitsPerSample), and the image
 * itself.
 */
public class Info {

	private final ImageInfo image;

	public Info(@Nonnull ImageInfo image) {
		this.image = image;
	}

	public boolean hasDimensions() {
		// Dimensions here means the BlackLevel tag, as shown by getDimensions.
		return image.hasTag50714();
	}

	/// The black levels of the three colours.
	@Nonnull
	public int[] getDimensions() {
		final Rational[] levels = image.getTag50714();
		final int[] black = new int[3];
		for (int i = 0; i < 3; i++) {
			// With fewer than three values, the first one serves the missing colours. For example,
			// a single value of 64 gives {64, 64, 64}.
			black[i] = levels[i < levels.length ? i : 0].intValue();
		}
		return black;
	}

	public boolean hasBitDepths() {
		return image.hasBitsPerSample();
	}

	@Nonnull
	public int[] getBitDepths() {
		return image.getBitsPerSample();
	}

	/// The image of the directory, to be read from the stream.
	@Nonnull
	public ImageLoader2 read(@Nonnull ImageStream iis) throws IOException {
		return new ImageLoader2(iis, image);
	}
}
