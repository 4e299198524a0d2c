package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class J2kImageReaderTest {

	@Test
	void readsACrwFileSizedByItsCanonMetadata(@TempDir File dir) throws Exception {
		// byte order, header length, "HEAPCCDR", then the heap: model name, sensor info (width 4, height 2), table
		final ByteBuffer b = ByteBuffer.allocate(14 + 84).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'I').put((byte) 'I').putInt(14).put("HEAPCCDR".getBytes());
		b.put("Canon\0EOS D60\0".getBytes());
		b.putShort((short) 18).putShort((short) 4).putShort((short) 2).put(new byte[12]);
		b.putShort((short) 1).putShort((short) 0x5817).putInt(1234).putInt(0).putInt(0);
		b.putShort((short) 3);
		b.putShort((short) 0x080a).putInt(14).putInt(0);
		b.putShort((short) 0x300b).putInt(16).putInt(32);
		b.putShort((short) 0x1031).putInt(18).putInt(14);
		b.putInt(48);
		final File file = new File(dir, "a.crw");
		Files.write(file.toPath(), b.array());

		try (FileImageInputStream in = new FileImageInputStream(file)) {
			final J2kImageReader reader = new J2kImageReader(null, null);
			reader.setInput(in);
			final BufferedImage image = reader.read(0);
			assertEquals(4, image.getWidth());
			assertEquals(2, image.getHeight());
		}
	}

	@Test
	void aHeaderThatRunsIntoTheHeapIsAnError(@TempDir File dir) throws Exception {
		final File file = new File(dir, "b.crw");
		Files.write(file.toPath(), new byte[] {'I', 'I', 8, 0, 0, 0, 'H', 'E', 'A', 'P', 'C', 'C', 'D', 'R'});
		try (FileImageInputStream in = new FileImageInputStream(file)) {
			final ImageStream iis = new ImageInputStreamBase(in);
			final CiffHeader header = new CiffHeader();
			header.read(iis, ImageReader2.measure(iis, null));
			assertTrue(header.hasError());
		}
	}
}
