package unnamed;

import javax.annotation.Nonnull;

/**
 * The metadata of a raw file whose header gives the frame of the image on the sensor
 * ({@link SubsampledImageCellLayout} crops to it).
 */
public class ImageIoMetadata extends Header2 {

	private final FrameHeader header;

	public ImageIoMetadata(@Nonnull Directory primaryDirectory, @Nonnull ImageStream iis,
			@Nonnull XorStringDecoder decoder, @Nonnull IndexedRecord frameRect) {
		super(primaryDirectory, iis, decoder);
		// The header is made once from the frame rectangle, and getHeader always returns that same
		// one.
		this.header = new FrameHeader(frameRect);
	}

	@Nonnull
	public FrameHeader getHeader() {
		return header;
	}

	/**
	 * The file's header: the frame rectangle.
	 */
	public static class FrameHeader {
		private final IndexedRecord frameRect;

		FrameHeader(@Nonnull IndexedRecord frameRect) {
			this.frameRect = frameRect;
		}

		@Nonnull
		public IndexedRecord getFrameRect() {
			return frameRect;
		}
	}
}
