package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageProcessorTest {

	/** A raw file's metadata: one directory, its size and the orientation "rotated right" (6). */
	private static ImageMetadataEntry metadata(File dir, FileImageInputStream[] keep) throws Exception {
		ByteBuffer b = ByteBuffer.allocate(50).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8).putShort((short) 3);
		b.putShort((short) 256).putShort((short) 4).putInt(1).putInt(2140);
		b.putShort((short) 257).putShort((short) 4).putInt(1).putInt(2852);
		b.putShort((short) 274).putShort((short) 3).putInt(1).putInt(6).putInt(0);
		File file = new File(dir, "r.dng");
		Files.write(file.toPath(), b.array());
		keep[0] = new FileImageInputStream(file);
		ImageStream iis = new ImageInputStreamBase(keep[0]);
		ImageInfo primary = new ImageInfo();
		primary.load(iis, ImageReader2.readHeader(iis));
		return new ImageMetadataEntry(primary, iis, new XorStringDecoder());
	}

	private static final ImageProcessor ROTATE_THEN_CROP = new ImageProcessor() {
		@Override
		public void addExtractors(List<Extractor> operations) {
			operations.add(new ImageFilterBase());
			operations.add(new PageMarginLayout());
		}
	};

	/** The processed image is turned by its orientation, then cropped; the raw image is left as decoded. */
	@Test
	void developsTheProcessedImageOnlyByItsOperations(@TempDir File dir) throws Exception {
		FileImageInputStream[] keep = new FileImageInputStream[1];
		try {
			ImageMetadataEntry metadata = metadata(dir, keep);
			BufferedImage image = new BufferedImage(2140, 2852, BufferedImage.TYPE_USHORT_GRAY);
			image.getRaster().setSample(4, 2847, 0, 65535); // lands at (4, 4) once turned right

			BufferedImage out = ROTATE_THEN_CROP.decode(image, metadata, new ImageReadOptions(RawImageSource.imageSource));
			assertEquals(2848, out.getWidth());
			assertEquals(2136, out.getHeight());
			assertEquals(65535, out.getRaster().getSample(0, 0, 0));

			assertEquals(image, ROTATE_THEN_CROP.decode(image, metadata, new ImageReadOptions(RawImageSource.rawSource)));
		} finally {
			keep[0].close();
		}
	}
}
