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
	private static final byte[] SIGNATURE = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' };
	private static final int IHDR = 0x49484452, PLTE = 0x504C5445, TRNS = 0x74524E53, GAMA = 0x67414D41,
			IDAT = 0x49444154, ITXT = 0x69545874, IEND = 0x49454E44;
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
			while (true) {
				int length = readInt("", in, "");
				int type = readInt("", in, "");
				byte[] data = readBytes("", length, in, "");
				int crc = readInt("", in, "");
				chunks.add(type == ITXT ? new DocumentMetadata(length, type, crc, data) : new PngChunk(length, type, crc, data));
				if (type == IEND) {
					return chunks;
				}
			}
		} finally {
			in.close();
		}
	}

	private static PngChunk find(ArrayList chunks, int type) {
		for (int i = 0; i < chunks.size(); i++) {
			if (((PngChunk) chunks.get(i)).chunkType == type) {
				return (PngChunk) chunks.get(i);
			}
		}
		return null;
	}

	/** The header: width, height, bit depth, colour type, interlace method. */
	private int[] readHeader(ArrayList chunks) throws DataException, IOException {
		PngChunk header = find(chunks, IHDR);
		if (header == null) {
			throw new DataException("");
		}
		InputStream in = new ByteArrayInputStream(header.bytes);
		int width = readInt("", in, "");
		int height = readInt("", in, "");
		int bitDepth = readByte("", in, "") & 0xFF;
		int colorType = readByte("", in, "") & 0xFF;
		skipBytes(in, 2, "");
		int interlace = readByte("", in, "") & 0xFF;
		if (colorType >= SAMPLES.length || SAMPLES[colorType] == 0) {
			throw new DataException("" + colorType);
		}
		return new int[] { width, height, bitDepth, colorType, interlace };
	}

	public BufferedImage readImage(ImageInputSource source, Map params) throws DataException, IOException {
		ArrayList chunks = readChunks(source);
		int[] header = readHeader(chunks);
		int width = header[0], height = header[1], bitDepth = header[2], colorType = header[3];
		PngChunk plte = find(chunks, PLTE);
		PngChunk trns = find(chunks, TRNS);
		PngChunk gama = find(chunks, GAMA);
		ColorModelInfo palette = plte == null ? null : new ColorModelInfo(plte.bytes);
		PixelAdjuster transparency = trns == null ? null : new PixelAdjuster(colorType, trns.bytes);
		ChannelMapper gamma = gama == null ? null
				: new ChannelMapper(100000.0 / readInt("", new ByteArrayInputStream(gama.bytes), ""), 2.2);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (int i = 0; i < chunks.size(); i++) {
			PngChunk chunk = (PngChunk) chunks.get(i);
			if (chunk.chunkType == IDAT) {
				data.write(chunk.bytes);
			}
		}
		InputStream in = new ByteArrayInputStream(new ByteInflater().inflate(data.toByteArray()));
		boolean hasAlpha = colorType == 4 || colorType == 6 || trns != null;
		BufferedImage image = getImageFactory(params).createImage(width, height, hasAlpha);
		int bitsPerPixel = SAMPLES[colorType] * bitDepth;
		ImageDecoder2 decoder = header[4] == 1
				? new Adam7Reader(width, height, in, image, colorType, bitDepth, bitsPerPixel, palette, gamma, transparency)
				: new ImageRowDecoder(width, height, in, image, colorType, bitDepth, bitsPerPixel, palette, gamma, transparency);
		decoder.readHeader();
		return image;
	}

	public Dimension getImageSize(ImageInputSource source, Map params) throws DataException, IOException {
		int[] header = readHeader(readChunks(source));
		return new Dimension(header[0], header[1]);
	}

	public ImageInfo2 readImageInfo(ImageInputSource source, Map params) throws DataException, IOException {
		ArrayList chunks = readChunks(source);
		int[] header = readHeader(chunks);
		ArrayList comments = new ArrayList();
		for (int i = 0; i < chunks.size(); i++) {
			if (chunks.get(i) instanceof AbstractDescriptor) {
				AbstractDescriptor text = (AbstractDescriptor) chunks.get(i);
				comments.add(text.getName() + ": " + text.getSignature());
			}
		}
		int colorType = header[3];
		boolean transparent = colorType == 4 || colorType == 6 || find(chunks, TRNS) != null;
		return new ImageInfo2("", SAMPLES[colorType] * header[2], comments, Token.PNG, getFormatName(), header[1], "",
				1, -1, -1f, -1, -1f, header[0], header[4] == 1, transparent, colorType == 3, colorType, "");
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

	public boolean printDetails(PrintWriter out, ImageInputSource source) throws DataException, IOException {
		readImageInfo(source, null).printTo(out, "");
		return true;
	}
}
