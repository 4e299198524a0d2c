/*
 * Holds a byte buffer with its offset, length and count, and gives a printable summary of them. It
 * also has two static string helpers: unscramble XOR-decodes a String and decodeString returns its
 * input unchanged.
 */
package unnamed;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

/**
 * Container for field data.
 */
public class FieldData
{

    public byte[] bytes;
    public int count;
    public int length;
    public int offset;

    public String toString()
    {
        // Prints offset, length and count joined by looked-up separators, then the buffer's
        // length, or looked-up text when bytes is null.
        return (NullText.get((Object) "")
                + offset
                + LittleEndianDataOutputStream.H (
                        "")
                + length
                + NullText.get((Object) "")
                + count
                + LittleEndianDataOutputStream.H(
                        "")
                + (bytes != null
                        ? ("" + bytes.length)
                        : NullText.get((Object) "")));
    }

    // constructor

    public FieldData()
    {
    }

    public FieldData(int offset, int length, int count, byte[] bytes)
    {
        this.offset = offset;
        this.length = length;
        this.count = count;
        this.bytes = bytes;
    }

    
    // XOR-decodes a string from its end, alternating two keys

    public static String unscramble(Object val)
    {
        int k2 = 2 << 3 ^ 2;
        // The cast throws ClassCastException if val is not a String.
        String sval = (String) val;
        int length = sval.length();
        char buf[] = new char[length];

        int k0 = 1 << 3 ^ 2;
        int k = (3 ^ 5) << 3;


        // Walks from the last character to the first, XORing the last with k, the one before it
        // with k0, and so on alternately; the break ends an odd-length string after its first
        // character.
        for (int i = length - 1; i >= 0;) {
            buf[i] = (char) (sval.charAt(i) ^ k);
            if (--i < 0)
                break;
            buf[i] = (char) (sval.charAt(i) ^ k0);
            --i;
        }

        return new String(buf);
    }

    public static String decodeString(String s) {
        return s;
    }
}
