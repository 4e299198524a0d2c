/*
 * Reads and writes bitmap files through the ImageReaderBase field readers, using the byte-order
 * code 'I' that the constructor sets and writeImage also hands to ChunkWriter2. Reading starts in
 * readHeader, which parses a 14-byte file header and a 40-byte info header into a Layout16.
 * decodeBitmap then reads the palette, skips to the stated pixel offset, reads either raw rows or
 * run-length bytes, and picks a PixelDecoder by compression value. readImage, readImageInfo and
 * readMetadata all build on decodeBitmap, while getImageSize reads only the headers. writeImage
 * chooses a palette or direct encoder and writes the file header, info header, palette and pixels
 * in that order.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BmpImageReader extends ImageReaderBase {
	/**
	 * Used only as compression value 2, which selects run-length data with two pixels per byte in
	 * decodeBitmap.
	 */
	private static final int RLE_MODE_ESCAPE = 2;
	
	private static final int COMPRESSION_NONE = 0;
	private static final byte[] FILE_SIGNATURE = new byte[] { (byte) 'B', (byte) 'M' };
	
	/**
	 * Added to INFO_HEADER_SIZE this gives the 54 bytes that come before the palette; both reading
	 * and writing assume an info header of exactly this total, whatever headerSize the file
	 * states.
	 */
	private static final int FILE_HEADER_SIZE = 14;
	/**
	 * Used only as compression value 3, which reads a 12-byte table (three 4-byte values) in place
	 * of a palette and decodes with MaskedPixelReader.
	 */
	private static final int BITS_PER_PIXEL_DEFAULT = 3;

	private static final String[] formatNames = { "" };
	private static final int FIRST_PLANE = 1;

	private static final String defaultSuffix = "";

	private static final int INFO_HEADER_SIZE = 40;

	// Describes the two-byte signature at the start of the file
	private String chunkTypeName(final int first, final int second) {
		// A signature pair not listed below leaves the result empty, so readImageInfo can still
		// build its metadata string.
		String retVal = "";

		if (first == 'B' && second == 'M') {
			retVal = TextLookupB.lookup("");
		} else if (first == 'B' && second == 'A') {
			retVal = FieldData.unscramble("");
		} else if (first == 'C' && second == 'I') {
			retVal = TextLookupB.lookup("");
		} else if (first == 'C' && second == 'P') {
			retVal = FieldData.unscramble("");
		} else if (first == 'I' && second == 'C') {
			retVal = TextLookupB.lookup("");
		} else if (first == 'P' && second == 'T') {
			retVal = FieldData.unscramble("");
		}

		return retVal;
	}

	/**
	 * Copies the run-length stream byte for byte, escape codes included, without expanding any
	 * run; decodeBitmap hands the result to RlePixelDecoder. Reading stops only at the
	 * end-of-bitmap escape pair 0,1, because the compressed length is not known in advance.
	 */
	private byte[] readRleData(final InputStream input,
			final int pixelsPerByte) throws DataException, IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();

		boolean done = false;
		while (!done) {
			final int firstByte = readByte(FieldData.unscramble(""),
					input, TextLookupB.lookup("")) & 0xFF;
			baos.write(firstByte);
			final int secondByte = readByte(FieldData.unscramble(""),
					input, TextLookupB.lookup("")) & 0xFF;
			baos.write(secondByte);

			// A nonzero first byte is a count and value pair for an encoded run, so both bytes are
			// already copied and nothing more is read.
			if (firstByte == 0) {
				switch (secondByte) {
				case 0: // End-Of-Line
					break;
				case 1: // End-Of-Bitmap
					done = true;
					break;
				case 2: // Delta (cursor movement escape)
					final int deltaX = readByte(FieldData.unscramble(""),
							input, TextLookupB.lookup("")) & 0xFF;
					baos.write(deltaX);
					final int deltaY = readByte(FieldData.unscramble(""),
							input, TextLookupB.lookup("")) & 0xFF;
					baos.write(deltaY);
					break;
				default: // Run of unencoded pixels, padded to an even byte count
					// Converts the pixel count to whole bytes, then rounds up to an even count.
					// For example, 5 pixels at 2 per byte gives 2 bytes with a remainder, so 3,
					// then 4 after the even padding; 3 pixels at 1 per byte gives 3, padded to 4.
					int nPixelsNeeded = secondByte / pixelsPerByte;
					if (secondByte % pixelsPerByte > 0) {
						nPixelsNeeded++;
					}
					if (nPixelsNeeded % 2 != 0) {
						nPixelsNeeded++;
					}
					final byte[] bytes = readBytes(FieldData.unscramble(""),
							nPixelsNeeded, input, TextLookupB.lookup(""));
					baos.write(bytes);
					break;
				}
			}
		}

		return baos.toByteArray();
	}

	@Override
	public String readStringMetadata(final ImageInputSource iis,
			final Map params) throws DataException, IOException {
		return null;
	}

	@Override
	public byte[] transformBytes(final byte[] inputBytes,
			final byte[] paramBytes) {
		return null;
	}

	/**
	 * Runs the full decode only for its side effect on the log; the decoded bitmap is dropped.
	 * Within the shown code, the only entry readHeader adds to the log is the signature
	 * comparison.
	 */
	public ErrorLog readMetadata(final ImageInputSource imageInputSource)
			throws DataException, IOException {
		final boolean verbose = false;
		final ErrorLog errorLog = new ErrorLog(imageInputSource.getName());

		decodeBitmap(imageInputSource.getInputStream(), errorLog, verbose);

		return errorLog;
	}

	@Override
	public Token[] getFormats() {
		return new Token[] { Token.CODE_H };
	}

	@Override
	public String[] getSuffixes() {
		return formatNames;
	}

	@Override
	public Dimension getImageSize(final ImageInputSource imageInput,
			Map params) throws DataException, IOException {
		boolean verbose = false;
		// The map is copied so that removing the recognised key never changes the caller's map.
		// Any key still left is rejected, and the error message names the first one.
		params = (params == null ? new HashMap() : new HashMap(params));
		verbose = OptionsUtil.getBoolean(params, "", false);
		if (params.containsKey("")) {
			params.remove("");
		}

		if (params.size() > 0) {
			final Object key = params.keySet().iterator().next();
			throw new DataException(TextLookupB.lookup("") + key);
		}

		// Reads only the two headers through readHeaderFrom, which closes the stream. No palette
		// or pixel bytes are read.
		final Layout16 layout16 = readHeaderFrom(imageInput, verbose);

		if (layout16 == null) {
			throw new DataException(FieldData
					.unscramble(""));
		}

		return new Dimension(layout16.width, layout16.height);
	}

	public TokenSource readRaster(final ImageInputSource imageInputSource,
			final Map params) throws DataException, IOException {
		return null;
	}

	public void writeImage(final BufferedImage bufferedImage,
			final OutputStream outputStream, Map params)
			throws WrappedException, IOException {
		params = (params == null ? new HashMap() : new HashMap(params));
		if (params.containsKey("")) {
			params.remove("");
		}

		if (params.size() > 0) {
			final Object key = params.keySet().iterator().next();
			throw new WrappedException(TextLookupB.lookup("") + key);
		}

		// Passed to the quantizer as its colour bound. A null palette means the direct encoder is
		// used, and then no palette entries are written.
		final int minNColors = 256;

		final ColorPalette colourPalette = new PaletteQuantizer().createPalette(
				bufferedImage, minNColors);

		PixelEncoder pixelEncoder = null;
		if (colourPalette == null) {
			pixelEncoder = new DirectPixelEncoder();
		} else {
			pixelEncoder = new PaletteIndexEncoder(colourPalette);
		}

		final byte[] pixelBytes = pixelEncoder.encode(bufferedImage);

		// The two signature bytes go straight to outputStream before any chunkWriter call. Every
		// later field goes through chunkWriter, in the order the format requires.
		final ChunkWriter2 chunkWriter = new ChunkWriter2(outputStream, 'I');

		// --- 14 byte file header ---
		// 2 bytes signature "BM"
		outputStream.write('B');
		outputStream.write('M');
		// 4 bytes the size (in bytes) of the file
		final int nColorsUsed = pixelEncoder.getPaletteSize();
		// The pixel offset is both headers plus 4 bytes per palette entry. With 256 entries that
		// is 14 + 40 + 1024 = 1078, and fileSize adds pixelBytes.length to it.
		final int imageDataOffset = INFO_HEADER_SIZE + FILE_HEADER_SIZE
				+ 4 * nColorsUsed;
		final int fileSize = imageDataOffset + pixelBytes.length;
		chunkWriter.writeInt(fileSize);
		// 4 bytes Reserved (should be zero)
		chunkWriter.writeInt(0);
		// 4 bytes the offset to the start of the image data
		final int headerSize = INFO_HEADER_SIZE + FILE_HEADER_SIZE + 4
				* nColorsUsed;
		// This is the same value as imageDataOffset; it is written as the file header's
		// pixel-offset field.
		chunkWriter.writeInt(headerSize);

		// --- 40 byte info header ---
		
		final int width = bufferedImage.getWidth();
		final int height = bufferedImage.getHeight();
		
		//4 bytes The size of the header (should be 40 bytes)
		chunkWriter.writeInt(INFO_HEADER_SIZE);
		// 4 bytes the width of the bitmap (in pixels)
		chunkWriter.writeInt(width);
		// 4 bytes the height of the bitmap (in pixels)
		chunkWriter.writeInt(height);
		// 2 bytes the number of planes
		chunkWriter.writeShort(FIRST_PLANE);
		// 2 bytes the number of bits per pixel
		final int bitsPerPixel = pixelEncoder.getBitsPerPixel();
		chunkWriter.writeShort(bitsPerPixel);
		// 4 bytes type of compression
		chunkWriter.writeInt(COMPRESSION_NONE);
		// 4 bytes size of image
		chunkWriter.writeInt(pixelBytes.length);
		// 4 bytes horizontal resolution in pixels per meter
		chunkWriter.writeInt(0);
		// 4 bytes vertical resolution in pixels per meter
		chunkWriter.writeInt(0);
		// 4 bytes the number of colours in the colour pallet (or 0 in direct colour)
		final int nColoursInPalette = (colourPalette == null) ? 0 : colourPalette
				.getColorCount();
		chunkWriter.writeInt(nColoursInPalette);
		// 4 bytes the number of "important" colours (or 0 for all)
		chunkWriter.writeInt(0);

		// The palette must sit between the 40-byte info header and the pixels, so that the offset
		// computed above points at the first pixel byte.
		pixelEncoder.writePalette(chunkWriter);

		chunkWriter.writeBytes(pixelBytes);
	}

	@Override
	public boolean printDetails(final PrintWriter printWriter,
			final ImageInputSource imageInput) throws DataException, IOException {
		printWriter.println(FieldData.unscramble(""));

		final Map optionsMap = null;
		// A null options map keeps verbose off and gives no leftover keys to reject. readImageInfo
		// signals failure by throwing, so its exceptions reach the caller of this method.
		final ImageInfo2 imageInfo2 = readImageInfo(imageInput, optionsMap);
		if (imageInfo2 == null) {
			return false;
		}
		final String lineSeparator = "";

		imageInfo2.dump(printWriter, lineSeparator);

		printWriter.println("");

		final boolean success = true;
		return success;
	}

	public boolean copyWithPatch(final File rawFile, final File targetFile,
			final byte[] patchInstructions) {
		return false;
	}

	@Override
	public byte[] readRawBytes(final ImageInputSource imageInputSource,
			final Map params) throws DataException, IOException {
		return null;
	}

	@Override
	public ImageInfo2 readImageInfo(final ImageInputSource imageInput,
			Map params) throws DataException, IOException {

		params = (params == null ? new HashMap() : new HashMap(params));
		final boolean verbose = OptionsUtil.getBoolean(params, "", false);
		if (params.containsKey("")) {
			params.remove("");
		}

		if (params.size() > 0) {
			final Object key = params.keySet().iterator().next();
			throw new DataException(TextLookupB.lookup("") + key);
		}

		// The whole bitmap is decoded just to fill these fields; hasDecodedImage below records
		// whether pixel bytes came back.
		final DecodedBitmap decodedBitmap = decodeBitmap(
				imageInput.getInputStream(), ErrorLog.newDefault(), verbose);
		if (decodedBitmap == null) {
			throw new DataException(FieldData.unscramble(""));
		}

		final Layout16 layout16 = decodedBitmap.header;
		final byte[] imageBytes = decodedBitmap.pixelData;

		if (layout16 == null) {
			throw new DataException(TextLookupB.lookup(""));
		}

		final int ySize = layout16.height;
		final int xSize = layout16.width;
		final ArrayList messages = new ArrayList();
		final int bitsPerSample = layout16.bitsPerPixel;
		final Token sampleDataEncoding = Token.CODE_H;
		final String pageName = FieldData.unscramble("");
		final String comments = TextLookupB.lookup("");
		final int nPages = -1;
		final boolean transparencyUsed = false;
		// Resolution scaled by 1000 / 2.54, then the size in those units
		final int xDensity = (int) (layout16.horizontalResolution * 1000.0 / 2.54);
		final float physicalWidth = (float) ((double) xSize / xDensity);
		final int yDensity = (int) (layout16.verticalResolution * 1000.0 / 2.54);
		final float physicalHeight = (float) ((double) ySize / yDensity);
		// Combines the two raw signature bytes, read as characters, with chunkTypeName's
		// description of them.
		final String metadataString = FieldData
				.unscramble("")
				+ (char) layout16.signatureByte1
				+ (char) layout16.signatureByte2
				+ ""
				+ chunkTypeName(layout16.signatureByte1, layout16.signatureByte2)
				+ TextLookupB.lookup("");
		final boolean interlaced = false;
		final boolean hasDecodedImage = imageBytes != null;
		final int nColours = 2;

		final ImageInfo2 imageInfo2 = new ImageInfo2(metadataString,
				bitsPerSample, messages, sampleDataEncoding, pageName, ySize,
				comments, nPages, yDensity, physicalHeight, xDensity,
				physicalWidth, xSize, transparencyUsed, interlaced,
				hasDecodedImage, nColours, defaultSuffix);

		return imageInfo2;
	}

	private DecodedBitmap decodeBitmap(final InputStream inputStream,
			final ErrorLog errorLog, final boolean verbose)
			throws DataException, IOException {

		final Layout16 layout16 = readHeader(inputStream, errorLog, verbose);
		int nColorsUsed = layout16.colorsUsed;
		// A colorsUsed of 0 means the full palette for the bit depth, for example 1 << 8 = 256 at
		// 8 bits or 16 at 4 bits.
		if (nColorsUsed == 0) {
			nColorsUsed = 1 << layout16.bitsPerPixel;
		}
		// Negative width or height is refused outright, so bitmaps that store a negative height
		// are rejected here.
		if (layout16.width < 0 || layout16.height < 0) {
			throw new DataException("Invalid BMP dimensions: "
					+ layout16.width + "x" + layout16.height);
		}
		// Keeps 4 * nColorsUsed within int range for the palette size below. A negative count can
		// come from the file, or from the shift when bitsPerPixel is 31.
		if (nColorsUsed < 0 || nColorsUsed > Integer.MAX_VALUE / 4) {
			throw new DataException("Invalid BMP colour count: "
					+ nColorsUsed);
		}

		if (verbose) {
			printField(FieldData.unscramble(""),
					layout16.colorsUsed, 4);
			printField(TextLookupB.lookup(""),
					layout16.bitsPerPixel, 4);
			printField(FieldData.unscramble(""),
					nColorsUsed, 4);
			printField(TextLookupB.lookup(""),
					layout16.colorsUsed, 4);
			printField(FieldData.unscramble(""),
					layout16.compression, 4);
		}

		int samplesPerPixelByte = 0;
		boolean compressed = false;
		int colourPaletteSize = 0;
		// Compression 0 reads a palette only at 8 bits per pixel or fewer. Values 1 and 2 are
		// run-length data with 1 or 2 pixels per byte. Value 3 reads 12 bytes. Any other value
		// throws.
		switch (layout16.compression) {
		case COMPRESSION_NONE:
			if (verbose) {
				System.out.println(TextLookupB.lookup(""));
			}
			if (layout16.bitsPerPixel <= 8) {
				colourPaletteSize = 4 * nColorsUsed;
			}
			break;
		case 1:
			if (verbose) {
				System.out.println(TextLookupB.lookup(""));
			}
			colourPaletteSize = 4 * nColorsUsed;
			samplesPerPixelByte = 1;
			compressed = true;
			break;
		case RLE_MODE_ESCAPE:
			if (verbose) {
				System.out.println(FieldData.unscramble(""));
			}
			colourPaletteSize = 4 * nColorsUsed;
			samplesPerPixelByte = 2;
			compressed = true;
			break;
		case BITS_PER_PIXEL_DEFAULT:
			if (verbose) {
				System.out.println(FieldData.unscramble(""));
			}
			colourPaletteSize = 3 * 4;
			break;
		default:
			final StringBuilder sBuilder = new StringBuilder(
					TextLookupB.lookup("")
							+ layout16.compression);
			throw new DataException(sBuilder.toString());
		}

		byte[] colourPalette = null;

		// The palette must fit between the 54 header bytes and the stated data offset. For
		// example, an offset of 1078 leaves 1024 bytes, which is exactly enough for 256 entries.
		if (colourPaletteSize > layout16.bitmapDataOffset - FILE_HEADER_SIZE
				- INFO_HEADER_SIZE) {
			throw new DataException("BMP colour palette of " + colourPaletteSize
					+ " bytes does not fit before image data offset "
					+ layout16.bitmapDataOffset);
		}

		if (colourPaletteSize > 0) {
			colourPalette = readBytes(FieldData
					.unscramble(""), colourPaletteSize,
					inputStream,
					TextLookupB.lookup(""));
		}

		if (verbose) {
			printField(FieldData.unscramble(""),
					colourPaletteSize, 4);
			String paletteDetailsString = "";
			if (colourPalette == null) {
				paletteDetailsString = FieldData
						.unscramble("");
			} else {
				paletteDetailsString = ""
						+ colourPalette.length;
			}
			System.out.println(TextLookupB.lookup("") + paletteDetailsString);
		}

		// These are computed in long so that a huge width or height is caught before any int cast.
		// For example, width 10 at 24 bits per pixel gives (240 + 7) / 8 = 30 bytes, padded to 32.
		final long rowBytes = ((long) layout16.bitsPerPixel
				* layout16.width + 7) / 8;
		final long paddedRowBytes = (rowBytes + 3) / 4 * 4;
		if (paddedRowBytes > Integer.MAX_VALUE
				|| (long) layout16.width * layout16.height > Integer.MAX_VALUE
				|| paddedRowBytes * layout16.height > Integer.MAX_VALUE) {
			throw new DataException("BMP image dimensions out of range: "
					+ layout16.width + "x" + layout16.height);
		}
		// This cast is within range because the product was checked above.
		final int nSamples = layout16.width * layout16.height;
		int rowLength = (int) rowBytes;

		if (verbose) {
			printField(TextLookupB.lookup(""), layout16.width,
					4);
			printField(FieldData.unscramble(""), layout16.height,
					4);
			printField(TextLookupB.lookup(""), rowLength, 4);
			printField(FieldData.unscramble(""), nSamples, 4);
		}

		// Every line is padded to 4-byte boundary
		while (rowLength % 4 != 0) {
			rowLength++;
		}

		final int imageDataOffset = FILE_HEADER_SIZE + INFO_HEADER_SIZE + colourPaletteSize;

		if (verbose) {
			printField(TextLookupB.lookup(""),
					layout16.bitmapDataOffset, 4);
			printField(FieldData.unscramble(""),
					imageDataOffset, 4);
		}

		// Have we already used up the stated imageDataOffset?
		final int initialSkipLength = layout16.bitmapDataOffset - imageDataOffset;
		if (initialSkipLength < 0) {
			throw new DataException(TextLookupB.lookup("")
					+ layout16.bitmapDataOffset + FieldData.unscramble("")
					+ imageDataOffset
					+ TextLookupB.lookup("") + colourPaletteSize
					+ FieldData.unscramble("")
					+ (FILE_HEADER_SIZE + INFO_HEADER_SIZE)
					+ TextLookupB.lookup(""));
		}
		if (initialSkipLength > 0) {
			readBytes(FieldData.unscramble(""), initialSkipLength,
					inputStream,
					TextLookupB.lookup(""));
		}

		// Applies only to uncompressed data: the height times the padded row length, for example
		// 10 rows of 32 bytes gives 320.
		final int nUncompressedBytes = layout16.height * rowLength;
		if (verbose) {
			printField(FieldData.unscramble(""),
					nUncompressedBytes, 4);
		}
		byte[] imageData = null;
		if (compressed) {
			imageData = readRleData(inputStream, samplesPerPixelByte);
		} else {
			imageData = readBytes(TextLookupB.lookup(""),
					nUncompressedBytes, inputStream,
					FieldData.unscramble(""));
		}
		if (verbose) {
			printField(TextLookupB.lookup(""),
					imageData.length, 4);
		}

		PixelDecoder pixelDecoder = null;
		// Uses the same compression values as the first switch, so each case chosen there has a
		// decoder here; values 1 and 2 share the run-length decoder.
		switch (layout16.compression) {
		case COMPRESSION_NONE:
			pixelDecoder = new SampleReader(layout16, colourPalette,
					imageData);
			break;
		case 1:
		case RLE_MODE_ESCAPE:
			pixelDecoder = new RlePixelDecoder(layout16, colourPalette,
					imageData);
			break;
		case BITS_PER_PIXEL_DEFAULT:
			pixelDecoder = new MaskedPixelReader(layout16, colourPalette,
					imageData);
			break;
		default:
			throw new DataException(
					FieldData.unscramble("") + layout16.compression);
		}

		final DecodedBitmap decodedBitmap = new DecodedBitmap(layout16,
				colourPalette, imageData, pixelDecoder);

		return decodedBitmap;
	}

	@Override
	public String getFormatName() {
		return "";
	}

	/**
	 * Fields are read in file order: 2 signature bytes and three 4-byte ints make the 14-byte file
	 * header. After that come two ints, two unsigned shorts and six ints, 40 bytes in all.
	 */
	private Layout16 readHeader(final InputStream inputStream,
			final ErrorLog errorLog, final boolean verbose)
			throws DataException, IOException {

		final byte signatureByte1 = readByte(TextLookupB.lookup(""),
				inputStream, FieldData.unscramble(""));
		final byte signatureByte2 = readByte(TextLookupB.lookup(""),
				inputStream, FieldData.unscramble(""));

		// readHeaderFrom passes null, so the size query skips the signature comparison entirely.
		if (errorLog != null) {
			errorLog.checkBytesEqual(TextLookupB.lookup(""),
					FILE_SIGNATURE, new byte[] { signatureByte1, signatureByte2 });
		}

		final int fileSize = readInt(FieldData
				.unscramble(""), inputStream,
				TextLookupB.lookup(""));
		final int reserved = readInt(FieldData
				.unscramble(""), inputStream,
				TextLookupB.lookup(""));
		final int bitmapDataOffset = readInt(FieldData
				.unscramble(""), inputStream,
				TextLookupB.lookup(""));
		final int headerSize = readInt(FieldData
				.unscramble(""), inputStream,
				TextLookupB.lookup(""));

		final int width = readInt(FieldData.unscramble(""),
				inputStream, TextLookupB.lookup(""));
		final int height = readInt(FieldData.unscramble(""),
				inputStream, TextLookupB.lookup(""));
		// Planes and bit depth are unsigned 16-bit values, 0 to 65535. decodeBitmap shifts by the
		// bit depth without checking its range.
		final int planes = readUnsignedShort(FieldData
				.unscramble(""), inputStream,
				TextLookupB.lookup(""));
		final int bitsPerPixel = readUnsignedShort(FieldData
				.unscramble(""), inputStream,
				TextLookupB.lookup(""));

		final int compression = readInt(FieldData.unscramble(""),
				inputStream, TextLookupB.lookup(""));
		final int imageSize = readInt(FieldData
				.unscramble(""), inputStream,
				TextLookupB.lookup(""));

		final int horizontalResolution = readInt(FieldData.unscramble(""),
				inputStream, TextLookupB.lookup(""));
		final int verticalResolution = readInt(FieldData.unscramble(""),
				inputStream, TextLookupB.lookup(""));

		final int colorsUsed = readInt(FieldData
				.unscramble(""), inputStream,
				TextLookupB.lookup(""));
		final int colorsImportant = readInt(FieldData.unscramble(""),
				inputStream, TextLookupB.lookup(""));

		if (verbose) {
			printField(FieldData.unscramble(""), signatureByte1,
					1);
			printField(TextLookupB.lookup(""), signatureByte2, 1);
			printField(FieldData.unscramble(""),
					fileSize, 4);
			printField(TextLookupB.lookup(""), reserved, 4);
			printField(FieldData.unscramble(""),
					bitmapDataOffset, 4);
			printField(TextLookupB.lookup(""),
					headerSize, 4);
			printField(FieldData.unscramble(""), width,
					4);
			printField(TextLookupB.lookup(""), height, 4);
			printField(FieldData.unscramble(""),
					planes, 2);
			printField(TextLookupB.lookup(""), bitsPerPixel, 2);
			printField(FieldData.unscramble(""),
					compression, 4);
			printField(TextLookupB.lookup(""), imageSize,
					4);
			printField(FieldData.unscramble(""),
					horizontalResolution, 4);
			printField(TextLookupB.lookup(""), verticalResolution, 4);
			printField(FieldData.unscramble(""),
					colorsUsed, 4);
			printField(TextLookupB.lookup(""), colorsImportant,
					4);
		}

		final Layout16 layout16 = new Layout16(signatureByte1, signatureByte2,
				fileSize, reserved, bitmapDataOffset, headerSize, width, height,
				planes, bitsPerPixel, compression, imageSize, horizontalResolution,
				verticalResolution, colorsUsed, colorsImportant);

		return layout16;
	}

	public String getMimeType() {
		return FieldData.unscramble("");
	}

	/**
	 * Opens its own stream and always attempts to close it. Any failure on close is caught and
	 * logged, including is still being null when getInputStream threw, so it never replaces the
	 * method's own result or exception.
	 */
	private Layout16 readHeaderFrom(final ImageInputSource iis,
			final boolean verbose) throws DataException, IOException {
		InputStream is = null;

		try {
			is = iis.getInputStream();
			return readHeader(is, null, verbose);
		} finally {
			try {
				is.close();
			} catch (final Exception e) {
				Logger.log(e);
			}
		}
	}

	public BmpImageReader() {
		super();
		// Sets the byte-order code 'I' on the base class, the same code writeImage gives to
		// ChunkWriter2.
		super.setByteOrder('I');
	}

	@Override
	public BufferedImage readImage(final ImageInputSource imageInput,
			Map params) throws DataException, IOException {
		boolean verbose = false;

		// As in getImageSize, the copy protects the caller's map; both recognised keys are removed
		// before leftovers are rejected.
		params = (params == null ? new HashMap() : new HashMap(params));
		verbose = OptionsUtil.getBoolean(params, "", false);

		if (params.containsKey("")) {
			params.remove("");
		}
		if (params.containsKey("")) {
			params.remove("");
		}

		if (params.size() > 0) {
			final Object key = params.keySet().iterator().next();
			throw new DataException(TextLookupB.lookup("") + key);
		}

		final DecodedBitmap decodedBitmap = decodeBitmap(imageInput
				.getInputStream(), ErrorLog.newDefault(), verbose);
		if (decodedBitmap == null) {
			throw new DataException(FieldData.unscramble(""));
		}

		final Layout16 layout16 = decodedBitmap.header;

		final int width = layout16.width;
		final int height = layout16.height;

		final boolean isGreyScale = false;
		// The target image is created at the header's dimensions with isGreyScale false, using the
		// factory selected by params.
		final BufferedImage bufferedImage = getImageFactory(params).createImage(width, height,
				isGreyScale);

		if (verbose) {
			System.out.println(TextLookupB.lookup("") + width);
			System.out.println(FieldData.unscramble("")
					+ height);
			System.out.println(TextLookupB.lookup("") + width
					* height);
			System.out.println(FieldData.unscramble("")
					+ width * height * 4);
		}

		final PixelDecoder pixelDecoder = decodedBitmap.decoder;

		// The decoder chosen in decodeBitmap for the file's compression value fills the image in
		// place.
		pixelDecoder.decodeInto(bufferedImage);

		return bufferedImage;
	}
}
