package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Reads the header of a TIFF structure.
 */
public class ImageReader2 {

	/// Reads the header at the stream's place: the byte order ("II" or "MM"), which the stream takes on,
	/// the magic number and the offset of the first directory, which is returned. A header processor,
	/// when given, first reads what its format puts before the header.
	public static long readHeader(@Nonnull ImageStream iis, @CheckForNull XorStringDecoder headerProcessor)
			throws IOException {
		if (headerProcessor != null) {
			headerProcessor.readFrom(iis);
		}
		final int order = iis.readUnsignedShort();
		iis.setByteOrder(order == 0x4d4d ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		iis.readUnsignedShort();
		return iis.readUnsignedInt();
	}

	public static long readHeader(@Nonnull ImageStream iis) throws IOException {
		return readHeader(iis, null);
	}
}
