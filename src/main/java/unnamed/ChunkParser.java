package unnamed;

import java.awt.Rectangle;
import java.nio.ByteBuffer;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The edit data that a Nikon maker note keeps (its tag 3585): whether an exposure compensation is set and how
 * much (in hundredths of a stop), and the crop rectangle, when one is set. No line of the first commit shows the
 * layout of the data, so it is read in its plainest form, big-endian: a flag byte and an int for the exposure,
 * then a flag byte and four ints (x, y, width, height) for the crop; what is missing is not set.
 */
public class ChunkParser {

	private final boolean exposureSet;
	private final int exposure;
	private final Content content;

	public ChunkParser(@Nonnull byte[] data) {
		final ByteBuffer b = ByteBuffer.wrap(data);
		// Fewer than five bytes hold no int after the flag, so the exposure counts as unset.
		exposureSet = data.length >= 5 && data[0] != 0;
		// ByteBuffer reads big-endian by default.
		exposure = exposureSet ? b.getInt(1) : 0;
		// The crop needs its flag at byte 5 and four ints at bytes 6 to 21, so at least 22 bytes.
		content = new Content(data.length >= 22 && data[5] != 0
				? new Rectangle(b.getInt(6), b.getInt(10), b.getInt(14), b.getInt(18)) : null);
	}

	/// Whether an exposure compensation is set.
	public boolean hasSecondaryFlag() {
		return exposureSet;
	}

	/// The exposure compensation, in hundredths of a stop.
	public int getTableVersion() {
		return exposure;
	}

	@Nonnull
	public Content getContent() {
		return content;
	}

	@Override
	public String toString() {
		// A missing crop prints as null.
		return "ChunkParser[exposure=" + (exposureSet ? exposure : "none") + ", crop=" + content.bounds + "]";
	}

	/**
	 * The crop of the edit data.
	 */
	public static class Content {
		@CheckForNull
		private final Rectangle bounds;

		Content(@CheckForNull Rectangle bounds) {
			this.bounds = bounds;
		}

		/// The crop rectangle (a copy), or null when none is set.
		@CheckForNull
		public Rectangle getBounds() {
			return bounds == null ? null : new Rectangle(bounds);
		}
	}
}
