/*
 * Checks that DirectoryReader adds the image of the directory linked after the first one to the
 * sub images. The test writes a small little-endian TIFF with two linked directories to a file and
 * reads it back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryReaderTest {

	/** The directory linked after the first one is the thumbnail: its image joins the sub images. */
	@Test
	void addsTheThumbnailOfTheLinkedDirectory(@TempDir File dir) throws Exception {
		ByteBuffer b = ByteBuffer.allocate(68).order(ByteOrder.LITTLE_ENDIAN);
		// The header is "II" for little-endian order, then 42, then the first directory at offset
		// 8.
		b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8);
		// The first directory has two entries, width 40 and height 30, each a single LONG value.
		b.putShort((short) 2).putShort((short) 256).putShort((short) 4).putInt(1).putInt(40);
		// Two bytes of count, 2 * 12 bytes of entries and 4 bytes of link make 30, so the link to
		// offset 38 points just past this directory.
		b.putShort((short) 257).putShort((short) 4).putInt(1).putInt(30).putInt(38);
		// The second directory has width 8 and its height follows, and it ends the file at 68
		// bytes.
		b.putShort((short) 2).putShort((short) 256).putShort((short) 4).putInt(1).putInt(8);
		// A next offset of 0 ends the chain.
		b.putShort((short) 257).putShort((short) 4).putInt(1).putInt(6).putInt(0);
		File file = new File(dir, "r.tif");
		Files.write(file.toPath(), b.array());

		try (FileImageInputStream in = new FileImageInputStream(file)) {
			ImageStream iis = new ImageInputStreamBase(in);
			ImageInfo primary = new ImageInfo();
			primary.load(iis, ImageReader2.readHeader(iis));
			DirectoryReader metadata = new DirectoryReader(primary, iis, new XorStringDecoder());

			ImageLoader2[] subImages = metadata.getSubImages();
			// The last sub image is the linked directory's 8 by 6 image.
			assertEquals(8, subImages[subImages.length - 1].getWidth());
			assertEquals(6, subImages[subImages.length - 1].getHeight());
		}
	}
}
