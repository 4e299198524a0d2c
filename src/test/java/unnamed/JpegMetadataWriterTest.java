/*
 * Round-trips an XMP packet through JpegMetadataWriter: writeWithComment inserts it into a real
 * JPEG that ImageIO made, and rewrite on that output must give back the original bytes exactly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class JpegMetadataWriterTest {

	@Test
	void addsAndRemovesTheXmpSegmentOfAJpeg() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		byte[] plain = jpeg.toByteArray();
		ByteArrayOutputStream withXmp = new ByteArrayOutputStream();
		new JpegMetadataWriter().writeWithComment(plain, withXmp, "<x:xmpmeta/>");
		// ISO-8859-1 maps each byte to one char, so the binary JPEG can be searched as text for
		// the packet, which must follow its namespace identifier and a NUL byte.
		String text = new String(withXmp.toByteArray(), "ISO-8859-1");
		assertTrue(text.contains("http://ns.adobe.com/xap/1.0/\0<x:xmpmeta/>"));
		// Reading the width back shows that the inserted segment leaves the JPEG decodable.
		assertEquals(8, ImageIO.read(new ByteArrayInputStream(withXmp.toByteArray())).getWidth());
		ByteArrayOutputStream removed = new ByteArrayOutputStream();
		// Byte-for-byte equality with plain shows that rewrite drops the segment and changes
		// nothing else.
		new JpegMetadataWriter().rewrite(withXmp.toByteArray(), removed);
		assertArrayEquals(plain, removed.toByteArray());
	}
}
