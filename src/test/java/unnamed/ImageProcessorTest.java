/*
 * Checks the lists of steps that develop a decoded raw image: a custom list that turns and then
 * crops, the DNG, Nikon and standard lists, and the two level steps. Each test writes a small
 * little-endian TIFF file with the metadata helper. The file's stream is kept in a one-element
 * array so the finally block can close it. Each test then compares the size and one marked sample
 * of the result.
 */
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

	/** A raw file's metadata: one full size directory, its size, camera model, orientation and default crop. */
	private static ImageMetadataEntry metadata(File dir, FileImageInputStream[] keep, int width, int height,
			int orientation, int... crop) throws Exception {
		// Layout: an 8-byte header, then 7 entries at offset 8 ending at 94, where the 0 written
		// after the last entry's offset is the next-directory offset. The crop rationals start at
		// 98. The first two, at 98 to 113, are the default crop origin; the last two, at 114 to
		// 129, are the default crop size.
		ByteBuffer b = ByteBuffer.allocate(140).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8).putShort((short) 7);
		b.putShort((short) 254).putShort((short) 4).putInt(1).putInt(0);
		b.putShort((short) 256).putShort((short) 4).putInt(1).putInt(width);
		b.putShort((short) 257).putShort((short) 4).putInt(1).putInt(height);
		// Four ASCII bytes fit inline in the value field, as does the orientation SHORT on the
		// next line.
		b.putShort((short) 272).putShort((short) 2).putInt(4).put("D2H\0".getBytes());
		b.putShort((short) 274).putShort((short) 3).putInt(1).putInt(orientation);
		b.putShort((short) 50719).putShort((short) 5).putInt(2).putInt(98);
		b.putShort((short) 50720).putShort((short) 5).putInt(2).putInt(114).putInt(0);
		for (int value : crop) {
			b.putInt(value).putInt(1);
		}
		File file = new File(dir, "r.dng");
		Files.write(file.toPath(), b.array());
		// The stream is handed back through keep so that the caller can close it when the test
		// ends.
		keep[0] = new FileImageInputStream(file);
		ImageStream iis = new ImageInputStreamBase(keep[0]);
		ImageInfo primary = new ImageInfo();
		// The value returned by readHeader is passed to load as the offset of the primary
		// directory.
		primary.load(iis, ImageReader2.readHeader(iis));
		return new ImageMetadataEntry(primary, iis, new XorStringDecoder());
	}

	/**
	 * The turning operation is added before the cropping one, and the first test expects the image
	 * to be turned and then cropped.
	 */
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
			ImageMetadataEntry metadata = metadata(dir, keep, 2140, 2852, 6, 0, 0, 2140, 2852);
			BufferedImage image = new BufferedImage(2140, 2852, BufferedImage.TYPE_USHORT_GRAY);
			image.getRaster().setSample(4, 2847, 0, 65535); // lands at (4, 4) once turned right

			BufferedImage out = ROTATE_THEN_CROP.decode(image, metadata, new ImageReadOptions(RawImageSource.imageSource));
			// The turn makes the image 2852×2140. The marked sample lands at (4, 4) and ends at
			// (0, 0), so the crop starts four pixels in from the top left and is four smaller in
			// each direction.
			assertEquals(2848, out.getWidth());
			assertEquals(2136, out.getHeight());
			assertEquals(65535, out.getRaster().getSample(0, 0, 0));

			// BufferedImage does not override equals, so this asserts that the raw source gets
			// back the very same image object.
			assertEquals(image, ROTATE_THEN_CROP.decode(image, metadata, new ImageReadOptions(RawImageSource.rawSource)));
		} finally {
			keep[0].close();
		}
	}

	/** The DNG processor keeps the default crop of the full size image. */
	@Test
	void theDngProcessorCutsTheDefaultCrop(@TempDir File dir) throws Exception {
		FileImageInputStream[] keep = new FileImageInputStream[1];
		try {
			// Crop origin (2, 3) and size 30×20, with orientation 1, so the image is not turned.
			ImageMetadataEntry metadata = metadata(dir, keep, 40, 30, 1, 2, 3, 30, 20);
			BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_USHORT_GRAY);
			image.getRaster().setSample(2, 3, 0, 500);

			BufferedImage out = new DefaultProcessorList().decode(image, metadata, new ImageReadOptions(RawImageSource.imageSource));
			assertEquals(30, out.getWidth());
			assertEquals(20, out.getHeight());
			// The sample at the crop origin (2, 3) becomes the result's first pixel.
			assertEquals(500, out.getRaster().getSample(0, 0, 0));
		} finally {
			keep[0].close();
		}
	}

	/** The Minolta levels, and the levels from a directory, stretch 12-bit samples (white at 4095) to 16 bits. */
	@Test
	void levelsStretchTheWhiteLevelToTheTopOfTheSamples(@TempDir File dir) throws Exception {
		FileImageInputStream[] keep = new FileImageInputStream[1];
		try {
			// A 2×1 image with no turn and a full crop, so only the levels change the samples.
			ImageMetadataEntry metadata = metadata(dir, keep, 2, 1, 1, 0, 0, 2, 1);
			BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_USHORT_GRAY);
			image.getRaster().setSample(0, 0, 0, 4095);
			image.getRaster().setSample(1, 0, 0, 1365);
			Context context = new Context(image, metadata, new ImageReadOptions(RawImageSource.imageSource));

			new ConstantScoreMetric().runStep(context);
			// A white level of 4095 is stretched to 65535, and 1365 = 4095 / 3 becomes 65535 / 3 =
			// 21845.
			assertEquals(65535, context.getImage().getRaster().getSample(0, 0, 0));
			assertEquals(21845, context.getImage().getRaster().getSample(1, 0, 0));

			// a directory without BitsPerSample and BlackLevel is taken as 12 bits from 0
			image.getRaster().setSample(1, 0, 0, 1365);
			context = new Context(image, metadata, new ImageReadOptions(RawImageSource.imageSource));
			BitDepthHandler levels = new BitDepthHandler();
			// The handler is given beforeStep and then runStep on the same context.
			levels.beforeStep(context);
			levels.runStep(context);
			assertEquals(21845, context.getImage().getRaster().getSample(1, 0, 0));
		} finally {
			keep[0].close();
		}
	}

	/** A Nikon maker note whose edit data (tag 3585) is the given bytes. */
	private static MakerNoteReader nikonNote(File dir, byte[] edit) throws Exception {
		// Layout: a 10-byte prefix, then a big-endian TIFF header with its directory at 8. The
		// directory holds one UNDEFINED entry (type 7) whose data offset is 26. That offset is
		// counted from the TIFF header, so 10 + 26 = 36 is where the edit bytes start, and 8 + 2 +
		// 12 + 4 = 26.
		ByteBuffer b = ByteBuffer.allocate(10 + 26 + edit.length).order(ByteOrder.BIG_ENDIAN);
		b.put("Nikon\0\2\0\0\0".getBytes()).put((byte) 'M').put((byte) 'M').putShort((short) 42).putInt(8);
		b.putShort((short) 1).putShort((short) 3585).putShort((short) 7).putInt(edit.length).putInt(26).putInt(0);
		b.put(edit);
		File file = new File(dir, "note.bin");
		Files.write(file.toPath(), b.array());
		try (FileImageInputStream in = new FileImageInputStream(file)) {
			MakerNoteReader note = new MakerNoteReader();
			// The file is closed when the method returns, so the returned note must already hold
			// what read took from it.
			note.read(new ImageInputStreamBase(in), 0);
			return note;
		}
	}

	/** The Nikon list reads the maker note's edit data: its exposure sets the scales, its crop is turned with the image. */
	@Test
	void theNikonProcessorAppliesTheEditDataOfTheMakerNote(@TempDir File dir) throws Exception {
		FileImageInputStream[] keep = new FileImageInputStream[1];
		try {
			ImageMetadataEntry metadata = metadata(dir, keep, 40, 30, 6, 0, 0, 40, 30);
			// Twenty-two big-endian bytes: a flag, the int 100, a flag, then the crop 2, 3, 30,
			// 20. That is 1 + 4 + 1 + 16 bytes.
			ByteBuffer edit = ByteBuffer.allocate(22).put((byte) 1).putInt(100).put((byte) 1);
			edit.putInt(2).putInt(3).putInt(30).putInt(20);
			metadata.setMakerNoteReader(nikonNote(dir, edit.array()));
			BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_USHORT_GRAY);
			image.getRaster().setSample(2, 22, 0, 65535); // the crop's bottom left corner, top left once turned right

			Context context = new Context(image, metadata, new ImageReadOptions(RawImageSource.imageSource));
			// The logging step runs before the exposure step, which must leave a red scale of 2.0.
			new LoggingHandler(null).runStep(context);
			new ExposureGainStep().runStep(context);
			assertEquals(2.0, context.getRedScale());

			BufferedImage out = new ExtractorRegistry().decode(image, metadata, new ImageReadOptions(RawImageSource.imageSource));
			// The 30×20 crop is turned right, which gives 20×30.
			assertEquals(20, out.getWidth());
			assertEquals(30, out.getHeight());
			assertEquals(65535, out.getRaster().getSample(0, 0, 0));
		} finally {
			keep[0].close();
		}
	}

	/** The standard list crops to the frame rectangle of the file's header. */
	@Test
	void theStandardProcessorCutsTheFrameRectangle(@TempDir File dir) throws Exception {
		FileImageInputStream[] keep = new FileImageInputStream[1];
		try {
			ImageMetadataEntry entry = metadata(dir, keep, 40, 30, 1, 0, 0, 40, 30);
			// With corners (2, 3) and (31, 22) taken inclusively, the frame is 31 − 2 + 1 = 30
			// wide and 22 − 3 + 1 = 20 high, which matches the asserts.
			ImageIoMetadata metadata = new ImageIoMetadata(entry.getPrimaryImage(), new ImageInputStreamBase(keep[0]),
					new XorStringDecoder(), new IndexedRecord(new int[] {0, 40, 30, 0, 0, 2, 3, 31, 22}));
			BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_USHORT_GRAY);
			image.getRaster().setSample(2, 3, 0, 500);

			BufferedImage out = new StandardRuleList().decode(image, metadata, new ImageReadOptions(RawImageSource.imageSource));
			assertEquals(30, out.getWidth());
			assertEquals(20, out.getHeight());
			assertEquals(500, out.getRaster().getSample(0, 0, 0));
		} finally {
			keep[0].close();
		}
	}
}
