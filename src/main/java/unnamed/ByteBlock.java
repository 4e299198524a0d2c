package unnamed;

/** Opaque bytes. */
public final class ByteBlock implements Visitable {

    private byte[] bytes;

    @Override
    public String toString() {
        StringBuffer buf= new StringBuffer();
        buf.append(TextCodec.decode(""));
        buf.append(ValidationStrings.decode(""));
        return buf.toString();
    }
    /** Reads the bytes from the given reader.
     * @param in the source of the bytes
     */
    public ByteBlock(Reader2 in) {
        this.bytes = in.readBytes();
    }
    /** Returns the number of bytes. */
    public int getCount() {
        return bytes.length;
    }
    /** Constructs an empty instance. */
    public ByteBlock() {
        this.bytes = new byte[0];
    }
    public void accept(Writer2 out) {
        out.write(bytes);
    }
}
