package unnamed;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.Iterator;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * The ImageIO base of the raw readers: a reader reads its file's directory, from which its metadata
 * class makes the metadata, then its raster, which becomes the one image. Also reads the header of a
 * TIFF structure.
 */
public abstract class ImageReader2 extends ImageReader implements ProgressListener {

	@Nonnull
	private final Class<? extends Header2> metadataClass;

	/// The stream read, set by {@link #setInput}.
	protected ImageStream input;

	/// The processor of what the format puts before its TIFF header.
	protected XorStringDecoder metadata = new XorStringDecoder();

	/// The metadata, made once from the directory.
	protected Header2 context;

	@CheckForNull
	private BufferedImage image;

	protected ImageReader2(@Nonnull ImageReaderSpi originatingProvider, @Nonnull Class<?> makerNoteClass,
			@Nonnull Class<? extends Header2> metadataClass) {
		super(originatingProvider);
		this.metadataClass = metadataClass;
		this.makerNoteClass = makerNoteClass;
	}

	/// Reads the TIFF header where the processor puts it and the directories it leads to.
	@Nonnull
	public Directory readDirectory() throws IOException {
		// Seeks to where the processor says the TIFF header lies, so metadata.readFrom must have
		// run first.
		input.seek(metadata.getDataOffset());
		final ImageInfo directory = new ImageInfo();
		directory.readBox(input, readMetadataLength(input, metadata));
		return directory;
	}

	@Nonnull
	public abstract WritableRaster readRaster() throws IOException;

	/// Reads the TIFF header at the stream's place and gives the offset of its first directory.
	public long readMetadataLength(@Nonnull ImageStream iis, @Nonnull XorStringDecoder headerProcessor)
			throws IOException {
		return readHeader(iis);
	}

	@Override
	public void setInput(Object in, boolean seekForwardOnly, boolean ignoreMetadata) {
		super.setInput(in, seekForwardOnly, ignoreMetadata);
		// Clears the stream, metadata and image of the previous input, so none of them is served
		// for the new one.
		input = null;
		context = null;
		image = null;
		if (in != null) {
			// The input must be an ImageInputStream; any other object throws ClassCastException.
			input = new ImageInputStreamBase((ImageInputStream) in);
			try {
				input.init();
			} catch (IOException e) {
				// setInput declares no IOException, so a failure to set up the stream is reported
				// as IllegalArgumentException.
				throw new IllegalArgumentException(e);
			}
		}
	}

	/// Reads the file's directory, from which the metadata class makes the metadata.
	public void readHeader() throws IOException {
		write(readDirectory());
	}

	@Nonnull
	private Header2 header() throws IOException {
		// The prefix and directory are read only once per input; later calls return the same
		// metadata.
		if (context == null) {
			metadata.readFrom(input);
			readHeader();
		}
		return context;
	}

	@Override
	public int getNumImages(boolean allowSearch) {
		// Raw files are read as one image, so only index 0 is valid.
		return 1;
	}

	@Override
	public int getWidth(int imageIndex) throws IOException {
		// Width and height decode the whole image, which read then keeps.
		return read(imageIndex).getWidth();
	}

	@Override
	public int getHeight(int imageIndex) throws IOException {
		return read(imageIndex).getHeight();
	}

	@Override
	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
		return Collections.singletonList(new ImageTypeSpecifier(read(imageIndex))).iterator();
	}

	@Override
	public IIOMetadata getStreamMetadata() {
		return null;
	}

	@Override
	public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
		return header();
	}

	@Override
	public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
		checkIndex(imageIndex);
		// The image is decoded once per input and cached; param is not used.
		if (image == null) {
			image = readImage(imageIndex);
		}
		return image;
	}

	@Override
	public BufferedImage getImage(int imageIndex) throws IOException {
		return read(imageIndex);
	}

	@Override
	public void processImageProgress(float percentageDone) {
		super.processImageProgress(percentageDone);
	}

	/// Reads the header at the stream's place: the byte order ("II" or "MM"), which the stream takes on,
	/// the magic number and the offset of the first directory, which is returned. A header processor,
	/// when given, first reads what its format puts before the header.
	public static long readHeader(@Nonnull ImageStream iis, @CheckForNull XorStringDecoder headerProcessor)
			throws IOException {
		if (headerProcessor != null) {
			headerProcessor.readFrom(iis);
		}
		final int order = iis.readUnsignedShort();
		// "MM" (0x4d4d) means big-endian. Any other value, "II" included, gives little-endian.
		iis.setByteOrder(order == 0x4d4d ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// The magic number is read and not checked.
		iis.readUnsignedShort();
		// The offset is an unsigned 32-bit value, so it is returned as a long.
		return iis.readUnsignedInt();
	}

	public static long readHeader(@Nonnull ImageStream iis) throws IOException {
		return readHeader(iis, null);
	}

	/// Reads a CIFF header's start at the stream's place: the byte order ("II" or "MM"), which the stream takes
	/// on, and the header's length, which is the offset of the heap and is returned. A header processor, when
	/// given, first reads what its format puts before the header.
	public static long measure(@Nonnull ImageStream iis, @CheckForNull XorStringDecoder headerProcessor)
			throws IOException {
		if (headerProcessor != null) {
			headerProcessor.readFrom(iis);
		}
		final int order = iis.readUnsignedShort();
		iis.setByteOrder(order == 0x4d4d ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// Unlike readHeader, no magic number is read here: the length follows the byte order
		// directly.
		return iis.readUnsignedInt();
	}

	/* Members the Minolta reader (JpxImageReader) calls. */

	/// The first directory, which names the camera; kept by {@link #write}.
	protected Directory imageEntry;

	/// The maker note, read with the reader's maker note class.
	protected AttributeTable metadataReader;

	/// Keeps the directory, from which the metadata class makes the metadata.
	public void write(@Nonnull Directory directory) throws IOException {
		imageEntry = directory;
		try {
			// The metadata class needs a public constructor taking Directory, ImageStream and
			// XorStringDecoder; a missing one becomes an IOException.
			context = metadataClass.getConstructor(Directory.class, ImageStream.class, XorStringDecoder.class)
					.newInstance(directory, input, metadata);
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
	}

	/// Gets a raster reader ready: it reads in the stream's byte order unless it is given another.
	public void prepare(@Nonnull RasterReaderBase reader) {
		reader.setByteOrder(input.getByteOrder());
	}

	// The image's hooks (StreamImageReader): the metadata and maker note, then the raster or the embedded image.

	@Nonnull
	private final Class<?> makerNoteClass;

	public BufferedImage readImage(int imageIndex) throws IOException {
		checkIndex(imageIndex);
		// Makes the metadata before the raster is read, so readRaster can rely on it.
		header();
		return decodeImage();
	}

	protected void checkIndex(int imageIndex) {
		if (imageIndex != 0) {
			throw new IndexOutOfBoundsException(String.valueOf(imageIndex));
		}
	}

	/// Makes the metadata and reads the maker note of its EXIF directory, which the metadata keeps.
	protected void prepareImage(int imageIndex) throws IOException {
		final Header2 header = header();
		try {
			// The maker note class needs a public constructor with no arguments.
			metadataReader = (AttributeTable) makerNoteClass.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
		// Reads the maker note where the first image's entry for tag 37500 points.
		metadataReader.read(input, header.getFirstImage().getEntry(TiffTagSet.Tag37500).getValueOffset());
		// Only metadata that is an ImageMetadataEntry keeps the maker note. The maker note class
		// must then be a MakerNoteReader, or the cast throws.
		if (header instanceof ImageMetadataEntry) {
			((ImageMetadataEntry) header).setMakerNoteReader((MakerNoteReader) metadataReader);
		}
	}

	/// The raster, as a 16-bit grey or RGB image.
	@Nonnull
	protected BufferedImage decodeImage() throws IOException {
		final WritableRaster raster = readRaster();
		// One band gives grey and any other count sRGB; samples are taken as unsigned 16-bit.
		final ColorSpace space = ColorSpace.getInstance(raster.getNumBands() == 1 ? ColorSpace.CS_GRAY : ColorSpace.CS_sRGB);
		return new BufferedImage(new ComponentColorModel(space, false, false, Transparency.OPAQUE,
				DataBuffer.TYPE_USHORT), raster, false, null);
	}

	/// Decodes the image of the given length at the offset, counted from the file's start.
	@Nonnull
	protected BufferedImage readEmbeddedImage(@Nonnull ImageStream iis, long offset, int length) throws IOException {
		final long base = iis.getBaseOffset();
		final byte[] data = new byte[length];
		// Clears the base offset so the offset counts from the file's start, then puts the old
		// base back.
		iis.setBaseOffset(0L);
		iis.seek(offset);
		iis.readFully(data);
		iis.setBaseOffset(base);
		final BufferedImage embedded = ImageIO.read(new ByteArrayInputStream(data));
		// ImageIO gives null when no reader knows the data; this becomes an error naming the
		// offset.
		if (embedded == null) {
			throw new IIOException(String.valueOf(offset));
		}
		return embedded;
	}

	/// Sets the decoder to the raster's size and sample bits, and to the main image's compression, strip
	/// length, colour filter pattern and the stream's place.
	protected void configureRaster(int width, int height, int bitsPerSample, @Nonnull RasterDecoder decoder)
			throws IOException {
		final ImageInfo image = context.getPreferredImage();
		decoder.setTileWidth(width);
		decoder.setTileHeight(height);
		decoder.setBitDepth(bitsPerSample);
		decoder.setBlockSize(image.getCompression().getCode());
		decoder.setRowCount(image.getAlternateLength());
		if (image.hasChannelOrder()) {
			decoder.setPixelIndexMap(image.getChannelOrder());
		}
		// The decoder starts at the stream's present place, so the stream must already be at the
		// raster data.
		decoder.setStreamOffset(input.getStreamPosition());
	}
}
