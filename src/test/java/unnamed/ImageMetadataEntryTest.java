/*
 * Writes a little-endian TIFF file by hand with a thumbnail directory whose SubIFDs entry points
 * to a full-size directory. It loads the primary ImageInfo from the stream header and wraps it in
 * ImageMetadataEntry. The tests check that the full-size image becomes the preferred dimension and
 * the thumbnail becomes child 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageMetadataEntryTest {

	/**
	 * Each entry takes 12 bytes: tag, type, count 1, and the value held inline.
	 */
	private static void entry(ByteBuffer b, int tag, int type, int value) {
		b.putShort((short) tag).putShort((short) type).putInt(1).putInt(value);
	}

	// a raw file's TIFF structure: a 160x120 thumbnail directory whose sub directory holds the full size image
	private static File thumbnailWithFullSizeImage(File dir) throws Exception {
		// 104 bytes: the 8-byte header, then the first directory from 8 to 62 (2 + 4 × 12 + 4
		// bytes), then the second from 62 to 104 (2 + 3 × 12 + 4 bytes).
		final ByteBuffer b = ByteBuffer.allocate(104).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8);
		b.putShort((short) 4);
		// NewSubfileType 1 marks a reduced-resolution image, and tag 330 (SubIFDs) points to the
		// directory at 62.
		entry(b, 254, 4, 1);
		entry(b, 256, 4, 160);
		entry(b, 257, 4, 120);
		entry(b, 330, 4, 62);
		b.putInt(0);
		b.putShort((short) 3);
		// NewSubfileType 0 marks the full-resolution image, 3000 by 2000.
		entry(b, 254, 4, 0);
		entry(b, 256, 4, 3000);
		entry(b, 257, 4, 2000);
		b.putInt(0);
		final File file = new File(dir, "a.dng");
		Files.write(file.toPath(), b.array());
		return file;
	}

	@Test
	void takesTheFullSizeSubImageAsPreferredAndTheThumbnailAsChild(@TempDir File dir) throws Exception {
		try (FileImageInputStream in = new FileImageInputStream(thumbnailWithFullSizeImage(dir))) {
			final ImageStream iis = new ImageInputStreamBase(in);
			final ImageInfo primary = new ImageInfo();
			primary.load(iis, ImageReader2.readHeader(iis));
			final ImageMetadataEntry metadata = new ImageMetadataEntry(primary, iis, new XorStringDecoder());

			// The size comes from the sub directory, not from the first directory's 160 by 120.
			assertEquals(new Dimension(3000, 2000), metadata.getDimension());
			assertEquals(1, metadata.getSubImages().length);
			assertEquals(160, metadata.getSubImages()[0].getWidth());
		}
	}

	@Test
	void givesTheChildImagesWidthAndHeight(@TempDir File dir) throws Exception {
		try (FileImageInputStream in = new FileImageInputStream(thumbnailWithFullSizeImage(dir))) {
			final ImageStream iis = new ImageInputStreamBase(in);
			final ImageInfo primary = new ImageInfo();
			primary.load(iis, ImageReader2.readHeader(iis));
			final ImageMetadataEntry metadata = new ImageMetadataEntry(primary, iis, new XorStringDecoder());

			assertEquals(160, metadata.getChildWidth(0));
			assertEquals(120, metadata.getChildHeight(0));
		}
	}
}
