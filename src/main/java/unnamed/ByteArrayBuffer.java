package unnamed;

public class ByteArrayBuffer
{
    /** The initial capacity. */
    public static final int DEFAULT_CAPACITY = 2 * 128;

    /** The amount the buffer is enlarged if necessary. */
    public static final int GROW_STEP = 512;

    /** The current size of the buffer. */
    public int length;

    /** The byte array. */
    public byte[] data;

    /** Creates a new buffer with default capacity. */
    public ByteArrayBuffer()
    {
        data = new byte[DEFAULT_CAPACITY];
    }

    /** Creates a new buffer with the specified capacity.
     * @param capacity the initial capacity */
    public ByteArrayBuffer(final int capacity)
    {
        data = new byte[capacity];
    }

    /** Clears the byte array. */
    public void reset()
    {
        length = 0;
    }

    /** Retrieves the byte at the given position.
     * @param pos the position
     * @return the byte at the given position */
    public int byteAt(final int pos)
    {
        if (pos >= length) throw new IllegalArgumentException();
        return data[pos] & 0xFF;
    }

    /** Retrieves the number of bytes in the buffer.
     * @return the length of the buffer */
    public int size()
    {
        return length;
    }

    /** Copies bytes of the buffer into the given array.
     * @param pos the position in the buffer to start from
     * @param num the number of bytes to copy
     * @param data the byte[] buffer
     * @param offset the offset in to the target buffer
     */
    public void copyTo(final int pos, final int num, final byte[] data, final int offset)
    {
        System.arraycopy(this.data, pos, data, offset, num);
    }

    /** Appends the specified byte to the buffer.
     * @param value the value */
    public final void append(final int value)
    {
        if (length == data.length)
        { // Buffer is full
            final byte[] dat = data;
            data = new byte[data.length + GROW_STEP];
            System.arraycopy(dat, 0, data, 0, length);
        }
        data[length++] = (byte) value;
    }
    
    
    
}
