/*
 * Reads and checks a fixed-size binary header from a stream, then exposes integer fields decoded
 * from it at fixed byte offsets. The constructor reads the first 32 bytes and checks an 8-byte
 * signature. It then picks a format from the byte at offset 30 and reads the rest of the header
 * into one buffer whose size comes from that format. Width, height and the other fields are
 * decoded once in the constructor, while readIntTable decodes a 109-entry table from the same
 * buffer on each call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ImageHeaderReader
{
    /**
     * Decodes 109 ints four bytes apart starting at byte 76, so it covers offsets 76 through 511;
     * a new array is built on every call.
     */
    public int[] readIntTable()
    {
        int pos = 76;
        final int[] table = new int[109];
        for (int x = 0; x < table.length; ++x)
        {
            table[x] = readIntAt(pos, buffer);
            pos += 4;
        }

        return table;
    }
	private final SizeInfo format;
    public ImageHeaderReader(InputStream in) throws IOException
    {
        // The first 32 bytes are read alone so that the signature and format byte can be checked
        // before the full header size is known.
        final byte[] temp = new byte[32];
        final int bytesRead = StreamUtil.readFully(in, temp);
        // A short read here, including end of stream, aborts with the IOException built by
        // readError.
        if (bytesRead != temp.length)
        {
            throw readError(bytesRead, temp.length);
        }

        long magic = ByteCodec.readLong(temp, 0);
        if (magic != -2226271756974174256L)
        {
            byte[] magicv = Signatures.MAGIC;
            // If the first four bytes match the start of Signatures.MAGIC, a distinct
            // ArgumentRangeException is thrown instead of the generic mismatch error.
            if (temp[0] == magicv[0] && temp[1] == magicv[1] && temp[2] == magicv[2] && temp[3] == magicv[3])
            {
                throw new ArgumentRangeException(TypeDescriptor.decode(""));
            }
            // Clears bits 52 to 54 of the value before comparing, so values differing only in
            // those bits take this branch.
            if ((magic & ~0x70000000000000L) == 4503608217567241L)
            {
                throw new IllegalArgumentException(TagNamesB.decode(""));
            }
            // Any other signature yields an IOException whose message holds both the found value
            // and the expected value, rendered as text.
            throw new IOException(TypeDescriptor.decode("") + longToString(magic)
            		+ TagNamesB.decode("")
            		+ longToString(-2226271756974174256L));
        }

        // Byte 30 selects the format; only 9 and 12 are accepted, and anything else throws.
        switch (temp[30])
        {
        case 9:
            format = Signatures.FORMAT_9;
            break;

        case 12:
            format = Signatures.FORMAT_12;
            break;

        default:
            throw new IOException(TypeDescriptor.decode("") + temp[30]
            		+ TagNamesB.decode(""));
        }

        // The 32 bytes already read are copied to the start, so the buffer holds the whole header
        // from offset 0.
        buffer = new byte[format.getBits()];
        System.arraycopy(temp, 0, buffer, 0, temp.length);
        final int count = StreamUtil.readFully(in, buffer, temp.length,
                                              buffer.length - temp.length);
        // Both reads together must equal the format's size; otherwise the header is treated as
        // truncated.
        if (count + bytesRead != format.getBits())
        {
            throw readError(count, format.getBits());
        }

        // Fields are decoded once here from fixed offsets between 44 and 72, so the getters just
        // return stored values.
        height = readIntAt(44, buffer);
        width = readIntAt(48, buffer);
        frameCount = readIntAt(60, buffer);
        stride = readIntAt(64, buffer);
        bitDepth = readIntAt(68, buffer);
        channels = readIntAt(72, buffer);
    }

	private static int readIntAt(int off, byte[] buffer) {
		return ByteCodec.readInt(buffer, off);
	}

	public int getBitDepth() {
		return bitDepth;
	}

	public int getChannels() {
		return channels;
	}

	public int getStride() {
		return stride;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public SizeInfo getFormat() {
		return format;
	}

	private static IOException readError(int bytesRead, int length)
	{
	    // A negative count, as returned at end of stream, is reported as zero bytes read.
	    final int read = bytesRead < 0 ? 0 : bytesRead;
	    String suffix = TypeDescriptor.decode("") + (read == 1 ? "" : "");
	    return new IOException(TagNamesB.decode("") + read
	    		 + suffix
	    		+ TypeDescriptor.decode("") + length
	    		+ TagNamesB.decode(""));
	}

	private static String longToString(long magic)
	{
	    // Turns the value's bytes into a String using the platform default charset.
	    return new String(Formatter.toBytes(magic));
	}

	private final byte[] buffer;

	private final int width;

	private final int height;
	private final int frameCount;
	private final int channels;
	private final int stride;
	private final int bitDepth;
	
    /**
     * Returns a string of the same length with each char XORed by one of two constant keys,
     * alternating backwards from the last char, which always uses keyEven.
     */
    public static String unscramble(Object input)
    {
        int seed = 2 << 3 ^ (3 ^ 5);
        String bytes;
        int len = (bytes = (String)input).length();
        char result[] = new char[len];
        int keyOdd = (3 ^ 5) << 4 ^ 3;
        int keyEven = ((3) << 2 ^ 3) ^ (5 << 4);
        for (int x = len - 1; x >= 0; )
        {
            result[x] = (char)(bytes.charAt(x) ^ keyEven);
            x--;
            // For odd-length input the first char takes the keyEven step and the loop ends here.
            if (x < 0)
            {
                break;
            }
            result[x] = (char)(bytes.charAt(x) ^ keyOdd);
            x--;
        }

        return new String(result);
    }	

	public static String decode(String s) {
		return s;
	}
}
