/*
 * Wraps a PhotoSettings delegate and forwards most font getters and setters to it; only the size
 * given to the constructor is held locally and returned by getSize. Point size and raw size differ
 * by a factor of 20, and byte values are converted between signed and unsigned form. Equality and
 * hash code combine the delegate with the local size.
 */
package unnamed;

public final class FontSpec implements FontInfo {

    public static final String DEFAULT_FONT_NAME = "Arial";

    private PhotoSettings delegate;

    private short size;

    public FontSpec(short size, PhotoSettings delegate) {
        this.delegate = delegate;
        this.size = size;
    }

    public byte getRawByte() {
        return delegate.getRawByte();
    }

    /**
     * Reads getByteValue, not getRawByte, and maps the signed byte to 0..255, so -56 becomes
     * -56+256 = 200.
     */
    public int getUnsignedByte() {
        byte rawSize = delegate.getByteValue();
        if (rawSize >= 0)
            return rawSize;

        return rawSize+256;
    }

    /**
     * Divides the raw size by 20 using integer division, so a raw size of 250 gives 12 and the
     * remainder is dropped.
     */
    public short getPointSize() {
        return (short) (delegate.getRawSize() / 20);
    }

    public short getFlags() {
        return delegate.getFlags();
    }

    public short getRawSize() {
        return delegate.getRawSize();
    }

    public short getSize() {
        return size;
    }

    public short getSpacing() {
        return delegate.getSpacing();
    }

    public short getStyleFlags() {
        return delegate.getStyleFlags();
    }

    /**
     * Maps 0..255 to a signed byte: 200 becomes 200-256 = -56, while values up to 127 are cast
     * directly.
     */
    public void setByteValue(int value) {
        byte raw=(byte)value;
        if (value > 127){
            raw=(byte)(value-256);
        }
        setRawByte(raw);
    }

    public void setRawByte(byte rawByte) {
        delegate.setRawByte(rawByte);
    }

    /**
     * Stores the size times 20 as the raw size, so 12 becomes 240; products above 32767 wrap when
     * cast to short.
     */
    public void setPointSize(short size) {
        delegate.setRawSize((short)(size * 20));
    }

    public void setStyleByte(byte value) {
        delegate.setStyleByte(value);
    }

    public void setRawSize(short rawSize) {
        delegate.setRawSize(rawSize);
    }

    public void setSpacing(short spacing) {
        delegate.setSpacing(spacing);
    }

    public void setCharSpacing(short value) {
        delegate.setCharSpacing(value);
    }

    public void setStyleFlags(short value) {
        delegate.setStyleFlags(value);
    }

    public boolean isBold() {
       return delegate.isBold();
    }

    public boolean isItalic() {
        return delegate.isItalic();
    }

    public void setBold(boolean value) {
        delegate.setBold(value);
    }

    public void setItalic(boolean value) {
        delegate.setItalic(value);
    }

    public String getFontName() {
        return delegate.getFontName();
    }

    public void setFontName(String value) {
        delegate.setFontName(value);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the delegate's hash, or 0 when it is null, with the local size, matching the
        // two fields compared in equals.
        result = prime * result
                + ((delegate == null) ? 0 : delegate.hashCode());
        result = prime * result + size;
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(FontStrings.H(""));
        sb.append(delegate);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof FontSpec) {
            FontSpec other = (FontSpec) obj;
            // Two null delegates count as equal; a null and a non-null delegate do not.
            if (delegate == null) {
                if (other.delegate != null)
                    return false;
            } else if (!delegate.equals(other.delegate))
                return false;
            if (size != other.size)
                return false;
            return true;
        }
        return false;
    }

}
