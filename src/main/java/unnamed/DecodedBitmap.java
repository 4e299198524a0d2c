package unnamed;

/** A BMP image as read: its header, colour table, pixel data and the decoder for them. */
public class DecodedBitmap {
	public final Layout16 header;
	public final byte[] palette;
	public final byte[] pixelData;
	public final PixelDecoder decoder;

	/**
	 * Keeps the arrays it is given, so later changes to them show here.
	 */
	public DecodedBitmap(Layout16 header, byte[] palette, byte[] pixelData, PixelDecoder decoder) {
		this.header = header;
		this.palette = palette;
		this.pixelData = pixelData;
		this.decoder = decoder;
	}
}
