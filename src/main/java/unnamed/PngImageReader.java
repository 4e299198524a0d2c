/*
 * Reads PNG files by loading all chunks into a list, checking the header, then joining and
 * inflating the IDAT data and decoding it into a BufferedImage with the palette, transparency and
 * gamma chunks. readImage, getImageSize and readImageInfo each reread the source from the start
 * through readChunks, so no state is kept between calls. readImageInfo gathers text chunks and the
 * pHYs resolution without decoding pixels.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;

/**
 * The PNG codec: reads the chunks of the file, inflates the image data and hands the rows to the row decoder
 * ({@link ImageRowDecoder}, or {@link Adam7Reader} for an interlaced image), with the palette, transparency and
 * gamma chunks.
 */
public class PngImageReader extends ImageReaderBase {
	/**
	 * The eight bytes every PNG file starts with; readChunks rejects a source whose first eight
	 * bytes differ.
	 */
	private static final byte[] SIGNATURE = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' };
	/**
	 * Each chunk type is its four ASCII letters read as one big-endian int, as readInt yields the
	 * type field.
	 */
	private static final int IHDR = 0x49484452, PLTE = 0x504C5445, TRNS = 0x74524E53, GAMA = 0x67414D41,
			IDAT = 0x49444154, PHYS = 0x70485973, ITXT = 0x69545874, IEND = 0x49454E44;
	/** The samples of a pixel, by colour type. */
	private static final int[] SAMPLES = { 1, 0, 3, 1, 2, 0, 4 };

	public String getFormatName() {
		return "";
	}

	public Token[] getFormats() {
		return new Token[] { Token.PNG };
	}

	public String[] getSuffixes() {
		return new String[] { ".png" };
	}

	private ArrayList readChunks(ImageInputSource source) throws DataException, IOException {
		InputStream in = source.openStream();
		try {
			if (!matches(readBytes("", SIGNATURE.length, in, ""), SIGNATURE)) {
				throw new DataException("");
			}
			ArrayList chunks = new ArrayList();
			// Each pass reads length, type, data and CRC in that order; the loop ends only at
			// IEND, so anything after it is not read.
			while (true) {
				int length = readInt("", in, "");
				int type = readInt("", in, "");
				byte[] data = readBytes("", length, in, "");
				int crc = readInt("", in, "");
				chunks.add(type == ITXT ? new DocumentMetadata(length, type, crc, data) : new FieldBlock(length, type, crc, data));
				if (type == IEND) {
					return chunks;
				}
			}
		} finally {
			// Closed in finally so that a bad signature or read error still releases the stream.
			in.close();
		}
	}

	/**
	 * Returns the first chunk of the type, in file order, or null; later duplicates are ignored.
	 */
	private static FieldBlock find(ArrayList chunks, int type) {
		for (int i = 0; i < chunks.size(); i++) {
			if (((FieldBlock) chunks.get(i)).type == type) {
				return (FieldBlock) chunks.get(i);
			}
		}
		return null;
	}

	/** The header chunk: width, height, bit depth, colour type, compression, filter and interlace methods. */
	private StreamHeader readHeader(ArrayList chunks) throws DataException, IOException {
		FieldBlock chunk = find(chunks, IHDR);
		if (chunk == null) {
			throw new DataException("");
		}
		StreamHeader header = new StreamHeader(chunk.length, chunk.type, chunk.crc, chunk.data);
		// Colour types 1 and 5, and anything past 6, have a zero or no SAMPLES entry and are
		// rejected before any decoding.
		if (header.secondOffset >= SAMPLES.length || SAMPLES[header.secondOffset] == 0) {
			throw new DataException("" + header.secondOffset);
		}
		return header;
	}

	public BufferedImage readImage(ImageInputSource source, Map params) throws DataException, IOException {
		ArrayList chunks = readChunks(source);
		StreamHeader header = readHeader(chunks);
		int width = header.firstCount, height = header.secondCount, bitDepth = header.firstOffset, colorType = header.secondOffset;
		FieldBlock plte = find(chunks, PLTE);
		FieldBlock trns = find(chunks, TRNS);
		FieldBlock gama = find(chunks, GAMA);
		ColorModelInfo palette = plte == null ? null : new ColorModelInfo(plte.data);
		PixelAdjuster transparency = trns == null ? null : new PixelAdjuster(colorType, trns.data);
		// gAMA holds the file gamma times 100000; e.g. 45455 gives 100000 / 45455 ≈ 2.2.
		ChannelMapper gamma = gama == null ? null
				: new ChannelMapper(100000.0 / readInt("", new ByteArrayInputStream(gama.data), ""), 2.2);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		// IDAT chunks are joined in order first, since one zlib stream may span several of them.
		for (int i = 0; i < chunks.size(); i++) {
			FieldBlock chunk = (FieldBlock) chunks.get(i);
			if (chunk.type == IDAT) {
				data.write(chunk.data);
			}
		}
		InputStream in = new ByteArrayInputStream(new ByteInflater().inflate(data.toByteArray()));
		// An alpha channel is needed for grey with alpha (4), RGBA (6), or any image with a tRNS
		// chunk.
		boolean hasAlpha = colorType == 4 || colorType == 6 || trns != null;
		BufferedImage image = getImageFactory(params).createImage(width, height, hasAlpha);
		// E.g. RGBA at depth 8: 4 samples times 8 gives 32 bits per pixel.
		int bitsPerPixel = SAMPLES[colorType] * bitDepth;
		// Interlace method 1 is Adam7 and needs the pass-by-pass reader; otherwise rows come in
		// order.
		ImageDecoder2 decoder = header.fifthOffset == 1
				? new Adam7Reader(width, height, in, image, colorType, bitDepth, bitsPerPixel, palette, gamma, transparency)
				: new ImageRowDecoder(width, height, in, image, colorType, bitDepth, bitsPerPixel, palette, gamma, transparency);
		decoder.readHeader();
		return image;
	}

	public Dimension getImageSize(ImageInputSource source, Map params) throws DataException, IOException {
		StreamHeader header = readHeader(readChunks(source));
		return new Dimension(header.firstCount, header.secondCount);
	}

	public ImageInfo2 readImageInfo(ImageInputSource source, Map params) throws DataException, IOException {
		ArrayList chunks = readChunks(source);
		StreamHeader header = readHeader(chunks);
		ArrayList comments = new ArrayList();
		for (int i = 0; i < chunks.size(); i++) {
			if (chunks.get(i) instanceof AbstractDescriptor) {
				AbstractDescriptor text = (AbstractDescriptor) chunks.get(i);
				comments.add(text.getName() + ": " + text.getSignature());
			}
		}
		int colorType = header.secondOffset;
		boolean transparent = colorType == 4 || colorType == 6 || find(chunks, TRNS) != null;
		// the physical size: pixels per metre in the pHYs chunk (unit 1)
		FieldBlock phys = find(chunks, PHYS);
		HeaderRecord3 size = phys == null ? null : new HeaderRecord3(phys.length, phys.type, phys.crc, phys.data);
		int xDpi = -1, yDpi = -1;
		float widthInch = -1f, heightInch = -1f;
		if (size != null && size.flags == 1) {
			// pHYs gives pixels per metre; 2835 × 0.0254 ≈ 72.0, so 72 dpi, and a 720-pixel width
			// gives 10 inches.
			xDpi = (int) Math.round(size.widthCode * 0.0254);
			yDpi = (int) Math.round(size.heightCode * 0.0254);
			widthInch = (float) (header.firstCount / (size.widthCode * 0.0254));
			heightInch = (float) (header.secondCount / (size.heightCode * 0.0254));
		}
		// Bits per pixel is samples times bit depth; the interlace flag is method 1 and the
		// palette flag is colour type 3.
		return new ImageInfo2("", SAMPLES[colorType] * header.firstOffset, comments, Token.PNG, getFormatName(),
				header.secondCount, "", 1, yDpi, heightInch, xDpi, widthInch, header.firstCount,
				header.fifthOffset == 1, transparent, colorType == 3, colorType, "");
	}

	/** PNG files hold no text apart from their text chunks (in the image info), no raw profile here. */
	public String readStringMetadata(ImageInputSource source, Map params) {
		return null;
	}

	public byte[] readRawBytes(ImageInputSource source, Map params) {
		return null;
	}

	public byte[] transformBytes(byte[] image, byte[] profile) {
		return null;
	}

	/**
	 * Always true once the info is read; a read failure throws instead.
	 */
	public boolean printDetails(PrintWriter out, ImageInputSource source) throws DataException, IOException {
		readImageInfo(source, null).printTo(out, "");
		return true;
	}
}
