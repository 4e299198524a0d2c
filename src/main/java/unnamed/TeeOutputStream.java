/*
 * OutputStream that passes each byte to a wrapped stream and keeps a copy in memory, which
 * toByteArray returns. flush and close act only on the wrapped stream, so the copy stays readable
 * after close.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream
{
    private final ByteArrayOutputStream buffer;
    private final OutputStream out;

    public void close() throws IOException
    {
        out.close();
    }

    /**
     * Works from the last character backward, XORing it and every second one before it with
     * evenMask (66) and the rest with oddMask (56); a non-String argument throws
     * ClassCastException.
     */
    public static String unscramble(Object o) {
        Object input = o;
        
        int key0 = (2 ^ 5) << 3 ^ 5;

        String text;
        int length = (text = (String) input).length();
        char[] chars = new char[length];
        int oddMask = (2 ^ 5) << 3;
        int remaining;
        int cursor = remaining = length - 1;

        int evenMask = (4 << 4) ^ (1 << 1);

        for (;cursor >= 0; cursor = remaining)
        {
            int current = remaining--;
            char ch = (text.charAt(current));
            chars[current] = ((char) (ch ^ evenMask));

            if (remaining < 0)
            {
                break;
            }

            int next = remaining--;
            ch = (text.charAt(next));
            chars[next] = ((char) (ch ^ oddMask));
        }

        return new String(chars);
    }

    public byte[] toByteArray()
    {
        return buffer.toByteArray();
    }

    public void write(int c) throws IOException
    {
        // The byte goes to the wrapped stream first, so if that write throws, the in-memory copy
        // does not get it.
        out.write(c);
        buffer.write(c);
    }

    public TeeOutputStream(OutputStream stream)
    {
        this.buffer = new ByteArrayOutputStream();
        this.out = stream;
    }

    public void flush() throws IOException
    {
        out.flush();
    }
}
