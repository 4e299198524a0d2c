package unnamed;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Date;

/**
 * Various utility functions for text, arrays and dates.
 */
public class NullText {

    /**
     * The epoch used by NTFS file times is the beginning of January 1st 1601 in
     * UTC. This constant gives the number of milliseconds after Unix time to
     * represent this.
     */
    public static final long FILETIME_EPOCH_OFFSET = 11644473600L * 1000L;

    /**
     * Decodes an obfuscated string by XOR-ing its characters, alternating two
     * keys from the end.
     */
    public static String xorString(Object enc) {
        int evenKey = (3 ^ 5) << 4;
        int oddKey = 3 << 3 ^ (3 ^ 5);

        char[] striE = ((String) enc).toCharArray();
        int s = striE.length - 1;

        while (s >= 0) {
            striE[s] = (char) (striE[s--] ^ evenKey);
            if (s < 0) {
                break;
            }
            striE[s] = (char) (striE[s--] ^ oddKey);
        }
        return new String(striE);
    }

    /**
     * Copies a byte array range.
     */
    public static byte[] copyOfRange(byte[] source, int ofs, int len) {
        byte[] dest = new byte[len];
        copyBytes(source, ofs, len, dest, 0);
        return dest;
    }

    /**
     * Determines whether two arrays have the same contents.
     *
     * @param left One array.
     * @param right Another array.
     * @return Whether both arrays have the same contents.
     */
    public static boolean arraysEqual(byte[] left, byte[] right) {
        if (left.length != right.length) {
            return false;
        }
        for (int i = 0; i < left.length; ++i) {
            if (left[i] != right[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Pads an array of characters with zeros until its length is a multiple of
     * 4.
     */
    public static char[] padToMultipleOfFour(char[] value) {
        int r = value.length % 4;
        if (r == 0) {
            return value;
        }
        r = 4 - r;
        char[] o = new char[value.length + r];
        System.arraycopy(value, 0, o, 0, value.length);
        return o;
    }

    /**
     * Checks whether each element of {@code left} matches a distinct element
     * of {@code right}. Matched entries of {@code right} are set to null.
     *
     * @param left The first array.
     * @param right The second array.
     * @return Whether every element of {@code left} was matched.
     */
    private static boolean containsAllElements(Object[] left, Object[] right) {
        for (int i = 0; i < left.length; ++i) {
            Object lValue = left[i];
            boolean found = false;
            for (int j = 0; !found && j < right.length; ++j) {
                Object rValue = right[j];
                if (lValue.equals(rValue)) {
                    found = true;
                    right[j] = null;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether every element of one object array has a distinct equal
     * element in another, without changing either array.
     *
     * @param left Object array.
     * @param right Other object array.
     * @return Whether each element of {@code left} is matched in
     * {@code right}.
     */
    public static boolean sameElements(Object[] left, Object[] right) {
        left = left.clone();
        right = right.clone();
        return containsAllElements(left, right);
    }

    /**
     * Checks whether every element of one collection has a distinct equal
     * element in another.
     *
     * @param left Object collection.
     * @param right Other object collection.
     * @return Whether each element of {@code left} is matched in
     * {@code right}.
     */
    public static boolean sameElements(Collection<?> left, Collection<?> right) {
        Object[] lCopy = left.toArray();
        Object[] rCopy = right.toArray();
        return containsAllElements(lCopy, rCopy);
    }

    /**
     * Copies an array of bytes to another array.
     *
     * @param src The source array.
     * @param srcOfs The offset in {@code src} where to start copying.
     * @param len The number of elements to copy.
     * @param dest The target array.
     * @param destOfs The offset in {@code dest} where to place the first copied
     * element.
     */
    public static void copyBytes(byte[] src, int srcOfs, int len, byte[] dest, int destOfs) {
        for (int c = 0; c < len; ++c) {
            dest[destOfs + c] = src[srcOfs + c];
        }
    }

    /**
     * Concatenates an array of arrays.
     *
     * @param source Array of arrays containing sequential data.
     */
    public static byte[] concat(byte[][] source) {
        int len = 0;
        for (int p = 0; p < source.length; ++p) {
            len += source[p].length;
        }
        byte[] result = new byte[len];
        int s = 0;
        for (int p = 0; p < source.length; ++p) {
            for (int q = 0; q < source[p].length; ++q) {
                result[s++] = source[p][q];
            }
        }
        return result;
    }

    /**
     * Pads an array of bytes with zeros until its length is a multiple of 4.
     */
    public static byte[] padToMultipleOfFour(byte[] value) {
        int r = value.length % 4;
        if (r == 0) {
            return value;
        }
        r = 4 - r;
        byte[] o = new byte[value.length + r];
        System.arraycopy(value, 0, o, 0, value.length);
        return o;
    }

    /**
     * Returns the stack trace of a throwable converted to a string.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.close();
        try {
            sw.close();
            return sw.toString();
        } catch (IOException ex) {
            StringBuffer sb = new StringBuffer(throwable.getMessage());
            sb.append("\n");
            sb.append(TextKeys.unscramble((Object) ""));
            sb.append(ex.getMessage());
            return sb.toString();
        }
    }

    /**
     * Converts a Java Date to an NTFS file time.
     *
     * @param t The date to convert.
     * @return Its representation as an NTFS file time.
     */
    public static long toFileTime(java.util.Date t) {
        return (t.getTime() + FILETIME_EPOCH_OFFSET) * 10000;
    }

    /**
     * Converts a pair of 32-bit integers representing an NTFS file time to a
     * standard Date. NTFS file times are expressed using 100-nanosecond
     * intervals, while Java dates use milliseconds.
     *
     * @param first The high 32 bits to be converted.
     * @param second The low 32 bits to be converted.
     */
    public static Date toDate(int first, int second) {
        long fileTime = (((long) first) << 32) | (second & 0xFFFFFFFFL);
        return fromFileTime(fileTime);
    }

    /**
     * Converts a 64-bit integer representing an NTFS file time to a standard
     * Date. NTFS file times are expressed using 100-nanosecond intervals, while
     * Java dates use milliseconds.
     *
     * @param fileTime The file time to convert.
     * @return A standard date object representing {@code fileTime}.
     */
    public static Date fromFileTime(long fileTime) {
        long ms = fileTime / 10000;
        ms -= FILETIME_EPOCH_OFFSET;
        return new Date(ms);
    }

    /**
     * Pads an string with zeros until its length is a multiple of 4 as an array
     * of e.g. characters.
     */
    public static char[] padStringChars(String str) {
        return padToMultipleOfFour(str.toCharArray());
    }


    public static String get(Object s) { return (String) s; }

    public static String decode(Object s) { return (String) s; }
}
