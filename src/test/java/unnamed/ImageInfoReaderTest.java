/*
 * Builds a JPEG by hand, placing an Exif segment and an ICC profile segment right after the start
 * marker of a Java-encoded image. The tests then read it through the ImageIo front end and
 * ImageInfoReader. They check the size, the bit depth, the Exif resolution and GPS fields, the
 * profile bytes and the chain built for writing. Other tests check that a JPEG with no Exif
 * segment gives no metadata, and that a corrupt TIFF header, a missing frame header or a repeated
 * XMP segment makes the reader throw DataException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class ImageInfoReaderTest {

	/** A JPEG photo with an Exif segment and an ICC profile: resolution 72 per inch, GPS position N 47 deg 30 min, E 8 deg 15 min. */
	private static byte[] photo() throws Exception {
		// The 160-byte big-endian TIFF block: "MM", the magic 42, and the first directory at
		// offset 8.
		ByteBuffer tiff = ByteBuffer.allocate(160);
		tiff.put(new byte[] { 'M', 'M', 0, 42 }).putInt(8);
		// Three entries: XResolution as a rational at offset 50, ResolutionUnit 2 (inches) held
		// inline, and the GPS directory pointer at offset 58. Offset 50 follows from 8 header
		// bytes, 2 count bytes, 3 × 12 entry bytes and 4 next-directory bytes.
		tiff.putShort((short) 3);
		tiff.putShort((short) 282).putShort((short) 5).putInt(1).putInt(50);
		tiff.putShort((short) 296).putShort((short) 3).putInt(1).putShort((short) 2).putShort((short) 0);
		tiff.putShort((short) 0x8825).putShort((short) 4).putInt(1).putInt(58);
		// No next directory, then the 72/1 rational at offset 50.
		tiff.putInt(0).putInt(72).putInt(1);
		// The GPS directory at 58 holds four entries and ends at 112, where the rationals begin.
		tiff.putShort((short) 4);
		tiff.putShort((short) 1).putShort((short) 2).putInt(2).put(new byte[] { 'N', 0, 0, 0 });
		// Latitude as three rationals at 112: 47/1, 30/1, 0/1. These take 24 bytes, so longitude's
		// start at 136.
		tiff.putShort((short) 2).putShort((short) 5).putInt(3).putInt(112);
		tiff.putShort((short) 3).putShort((short) 2).putInt(2).put(new byte[] { 'E', 0, 0, 0 });
		tiff.putShort((short) 4).putShort((short) 5).putInt(3).putInt(136);
		tiff.putInt(0);
		tiff.putInt(47).putInt(1).putInt(30).putInt(1).putInt(0).putInt(1);
		tiff.putInt(8).putInt(1).putInt(15).putInt(1).putInt(0).putInt(1);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		byte[] plain = jpeg.toByteArray();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(plain, 0, 2);
		// The length 168 counts its own 2 bytes, the 6-byte "Exif\0\0" identifier and the 160-byte
		// TIFF block.
		out.write(new byte[] { (byte) 0xFF, (byte) 0xE1, 0, (byte) (2 + 6 + 160), 'E', 'x', 'i', 'f', 0, 0 });
		out.write(tiff.array());
		byte[] icc = java.awt.color.ICC_Profile.getInstance(java.awt.color.ColorSpace.CS_GRAY).getData();
		// 14 is the 12-byte "ICC_PROFILE\0" identifier plus a chunk number of 1 and a chunk count
		// of 1.
		int length = 2 + 14 + icc.length;
		out.write(new byte[] { (byte) 0xFF, (byte) 0xE2, (byte) (length >> 8), (byte) length });
		out.write("ICC_PROFILE\0\1\1".getBytes("ISO-8859-1"));
		out.write(icc);
		// The rest of the encoded image follows, everything after its 2-byte start marker.
		out.write(plain, 2, plain.length - 2);
		return out.toByteArray();
	}

	@Test
	void readsTheSizeAndTheExifDirectoriesOfAJpegPhotoThroughTheFrontEnd() throws Exception {
		byte[] data = photo();
		assertEquals(Token.JPEG, ImageIo.detectFormat(data));
		assertEquals(new Dimension(5, 3), ImageIo.readDimensions(data));
		ImageInfo2 info = ImageIo.readImageInfo(data);
		assertEquals(5, info.width);
		// The RGB image was encoded with three 8-bit channels.
		assertEquals(24, info.bitsPerPixel);

		EntryList metadata = (EntryList) ImageIo.readMetadata(data);
		assertEquals(new Fraction(72, 1), metadata.findTag(ResolutionTags.X_RESOLUTION_KEY).getValue());
		assertEquals(2, metadata.findTag(ResolutionTags.RESOLUTION_UNIT_KEY).getIntValue());
		GpsPosition position = metadata.findHeader();
		assertEquals("N", position.latitudeRef);
		assertEquals(new Fraction(30, 1), position.latitudeMinutes);
		assertEquals(new Fraction(8, 1), position.longitudeDegrees);
		assertTrue(java.util.Arrays.equals(java.awt.color.ICC_Profile.getInstance(java.awt.color.ColorSpace.CS_GRAY)
				.getData(), ImageIo.readIcc(data).getData()));
		// the chain to be written keeps the GPS directory's fields
		IfdChain chain = metadata.build();
		assertTrue(chain.findEntry(-3).findChild(ImageConstants.LONGITUDE) != null);
		assertTrue(new ImageInfoReader().hasAnySegment(new ByteArraySource(data)));
		assertEquals(false, new ImageInfoReader().hasMarkers(new ByteArraySource(data)));
	}

	@Test
	void aJpegWithoutExifHasNoMetadataAndABrokenOneIsRefused() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_BYTE_GRAY), "jpg", jpeg);
		assertNull(ImageIo.readMetadata(jpeg.toByteArray()));
		// The gray image has a single 8-bit channel.
		assertEquals(8, ImageIo.readImageInfo(jpeg.toByteArray()).bitsPerPixel);
		byte[] broken = photo();
		// 12 is the 2-byte start marker, the 2-byte APP1 marker, the 2 length bytes and the 6-byte
		// identifier.
		broken[4 + 6 + 2] = 'X'; // the TIFF header's byte order
		org.junit.jupiter.api.Assertions.assertThrows(DataException.class, () -> ImageIo.readMetadata(broken));
	}

	@Test
	void aJpegWithoutAFrameHeaderIsRefused() {
		// A start-of-image marker followed directly by end-of-image, with no frame header between
		// them.
		byte[] data = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9 };
		org.junit.jupiter.api.Assertions.assertThrows(DataException.class,
				() -> new ImageInfoReader().getImageInfo(new ByteArraySource(data), null));
	}

	@Test
	void aJpegWithTwoXmpSegmentsIsRefused() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_BYTE_GRAY), "jpg", jpeg);
		byte[] plain = jpeg.toByteArray();
		byte[] xmp = "http://ns.adobe.com/xap/1.0/\0<x/>".getBytes("ISO-8859-1");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(plain, 0, 2);
		for (int i = 0; i < 2; i++) {
			// The segment is short enough that its length fits in the low byte and the high byte
			// stays 0.
			out.write(new byte[] { (byte) 0xFF, (byte) 0xE1, 0, (byte) (2 + xmp.length) });
			out.write(xmp);
		}
		out.write(plain, 2, plain.length - 2);
		org.junit.jupiter.api.Assertions.assertThrows(DataException.class,
				() -> new ImageInfoReader().getCommentText(new ByteArraySource(out.toByteArray()), null));
	}

	@Test
	void anExtendedXmpSegmentIsNotTakenForTheXmpText() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_BYTE_GRAY), "jpg", jpeg);
		byte[] plain = jpeg.toByteArray();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(plain, 0, 2);
		// The standard XMP identifier and the extended one each come before a NUL. Only the
		// standard segment's text "<x/>" must come back.
		for (String segment : new String[] { "http://ns.adobe.com/xap/1.0/\0<x/>", "http://ns.adobe.com/xmp/extension/\0<y/>" }) {
			out.write(new byte[] { (byte) 0xFF, (byte) 0xE1, 0, (byte) (2 + segment.length()) });
			out.write(segment.getBytes("ISO-8859-1"));
		}
		out.write(plain, 2, plain.length - 2);
		assertEquals("<x/>", new ImageInfoReader().getCommentText(new ByteArraySource(out.toByteArray()), null));
	}
}
