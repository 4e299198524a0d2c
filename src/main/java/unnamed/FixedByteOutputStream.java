/*
 * Collects written bytes into an array whose size is fixed at construction. Writing past the end
 * throws an IOException, and toByteArray returns only the bytes written so far.
 */
package unnamed;

import com.twelvemonkeys.lang.Validate;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that writes into a byte array of fixed size.
 */
public class FixedByteOutputStream extends OutputStream {

    public int getCount() {
        return count;
    }

    /**
     * Holds the index of the next free slot, which is also the number of bytes written. It never
     * exceeds the array length.
     */
    private int count = 0;

    private final byte[] mBytes;

    public FixedByteOutputStream(int pMaxSize) {
        mBytes = new byte[pMaxSize];
    }

    public void write(int pByte) throws IOException {
        if (count >= mBytes.length) {
            throw new IOException(StreamMessages.unscramble((Object) "") + count + Validate.H_3("") + mBytes.length + StreamMessages.unscramble((Object) ""));
        }

        // Only the low 8 bits of the int are stored, as the OutputStream contract expects.
        mBytes[count] = (byte) pByte;
        count++;
    }

    public byte[] toByteArray() {
        // Return only relevant bytes (ie. compact the array)
        if (count < mBytes.length) {
            byte[] bytes = new byte[count];
            System.arraycopy(mBytes, 0, bytes, 0, count);

            return bytes;
        }

        // When the array is exactly full, the caller gets the internal buffer itself rather than a
        // copy.
        return mBytes;
    }

    // XORs the characters, from the end, alternately with two keys
    public static String unscramble(Object obscured) {
        int seed = 3 << 3;
        String str = (String) obscured;
        int length = str.length();
        char[] chars = new char[length];
        int key1 = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int i = length - 1;
        int key2 = (2 ^ 5) << 4 ^ 3;

        while (i >= 0) {
            chars[i] = (char) (str.charAt(i--) ^ key2);
            if (i >= 0) {
                chars[i] = (char) (str.charAt(i--) ^ key1);
            }
        }

        return new String(chars);
    }
}
