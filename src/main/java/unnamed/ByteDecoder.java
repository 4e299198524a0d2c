/*
 * Provides an abstract base for decoders that work on a byte array from an offset, and a factory
 * that maps a numeric type code to a concrete decoder. Subclasses implement findEnd, and readFully
 * and readFully2 are final entry points that call it with the flag false or true. forType picks
 * the subclass by code and throws a DecodeException for any code outside 0 to 5. isLatin1 is a
 * standalone check on a string.
 */
package unnamed;

import com.twelvemonkeys.xml.XMLSerializer;

import java.io.UnsupportedEncodingException;

public abstract class ByteDecoder
    implements Decoder
{
    public abstract int findEnd(byte data[], int offset, boolean flag)
        throws DecodeException;
    public static final int TYPE_FLOAT = 1;
    public static final int TYPE_EOF = -1;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_BINARY = 5;
    public static final int TYPE_INT = 3;

    public final int readFully(byte data[], int offset)
        throws DecodeException
    {
        return findEnd(data, offset, false);
    }

    /**
     * Returns true only when the string survives a round trip through ISO-8859-1, because getBytes
     * replaces unmappable characters and the rebuilt string then differs; for example "é" passes
     * and "€" does not.
     */
    public static final boolean isLatin1(String s)
    {
        try
        {
            return s.equals(new String(s.getBytes("ISO-8859-1"), "ISO-8859-1"));
        }
        catch(UnsupportedEncodingException e)
        {
            // Every Java platform must support ISO-8859-1, so this branch is not expected to run.
            throw new RuntimeException(XMLSerializer.H(""), e);
        }
    }

    // Returns the offset of the first two-byte null terminator, or -1 if there is none.
    private static int findDoubleNull(byte data[], int offset)
    {
        // Steps two bytes at a time from offset, so only pairs aligned to offset are tested, and
        // the bound data.length - 1 keeps j + 1 inside the array.
        for(int j = offset; j < data.length - 1; j += 2)
        {
            int first = 0xff & data[j];
            int second = 0xff & data[j + 1];
            if(first == 0 && second == 0)
            {
                return j;
            }
        }

        return -1;
    }

    public final int readFully2(byte data[], int offset)
        throws DecodeException
    {
        return findEnd(data, offset, true);
    }

    public static ByteDecoder forType(int type)
        throws DecodeException
    {
        // Codes 1 and 2 share one decoder class, and codes 3 and 4 both build OrderedDecoder with
        // different constructor arguments.
        switch(type)
        {
        default:
            throw new DecodeException((new StringBuffer()).append(XMLSerializer.H("")).append(type).toString());

        case 0: // '\0'
            return new NoneDecoder(null);

        case 1: // '\001'
        case 2: // '\002'
            return new ByteOrderMarkReader();

        case 3: // '\003'
            return new OrderedDecoder(77);

        case 4: // '\004'
            return new OrderedDecoder(73);

        case 5: // '\005'
            return new BinaryDecoder(null);
        }
    }

    public ByteDecoder(DecoderAccess access)
    {
        this();
    }

    public static final int TYPE_LONG = 4;
    public static final int TYPE_SHORT = 2;

    private ByteDecoder()
    {
    }

}
