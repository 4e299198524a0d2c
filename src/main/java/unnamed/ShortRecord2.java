package unnamed;

/**
 * A short record, containing either a {@link java.lang.String} value or two integer values.
 */
public final class ShortRecord2
        extends DataRecord
{

    /** Bit field for the index bits. */
    private static final StringDecoder SMALL_CODER = CachedIntFactory.getInstance(0xfff);

    /** Bit field for the flag bit. */
    private static final StringDecoder LARGE_CODER = CachedIntFactory.getInstance(0x08000);

    /**
     * The type ID.
     */
    public static final short TYPE_ID = (short) 0x293;

    private int valueA, valueB;
    private String text;
    private boolean unicode;

    /**
     * Packed flag and index bits, read and written as the first field of the record.
     */
    private int hashCode;

    /**
     * Constructs a new empty instance.
     */
    public ShortRecord2()
    {
        hashCode = LARGE_CODER.set(0);
    }

    /** {@inheritDoc} */
    @Override
    public int estimateSize()
    {
        if (isUnicode())
        {
            return 4;
        }
        else
        {
            return 5 + text.length() * (unicode ? 2 : 1);
        }
    }

    /**
     * Sets the second value to the low eight bits of the argument.
     */
    public void setFlags(int upperFlags)
    {
        valueB = upperFlags & 0xff;
    }

    /**
     * Returns the value set by {@link #setText(String)}.
     * @see #setText
     */
    public String getText()
    {
        return text;
    }

    /**
     * Sets the text value of this instance and clears the flag bit.
     * @param text the text to store
     */
    public void setText(String text)
    {
        this.text = text;
        this.unicode = StringCodec2.needsUnicode(text);
        this.hashCode = LARGE_CODER.clear(hashCode);
    }

    /**
     * Sets the first value and the flag bit.
     * @param value 
     */
    public void setOffset(int value)
    {
        this.hashCode = LARGE_CODER.set(hashCode);
        valueA = value;
    }

    /**
     * Sets the index bits.
     * @param index int
     */
    public void setIndex(int index)
    {
        this.hashCode = SMALL_CODER.setValue(hashCode, index);
    }

    /**
     * Returns the index bits.
     *
     * @return int
     */
    public int getHashValue()
    {
        return SMALL_CODER.getValue(hashCode);
    }

    @Override
    public short getTypeCode()
    {
        return TYPE_ID;
    }

    /**
     * Returns whether the flag bit is set, in which case the record holds two values instead of text.
     * @return boolean
     */
    public boolean isUnicode()
    {
        return LARGE_CODER.isSet(hashCode);
    }

    /**
     * Creates a new instance from the reader.
     */
    public ShortRecord2(Reader2 r)
    {
        this.hashCode = r.readUShort();
        if (isUnicode())
        {
            valueA = r.readUByte();
            valueB = r.readUByte();
        }
        else
        {
            int len = r.readUShort();
            if (len < 0)
            {
                throw new CodecException3(Texts.decode(""));
            }
            if (r.remaining() >= 1)
            {
                unicode = r.readByte() != 0;
                long needed = unicode ? 2L * len : (long) len;
                if (needed > r.remaining())
                {
                    throw new CodecException3(Texts.decode(""));
                }
                if (unicode)
                    text = StringCodec2.readUnicode(r, len);
                else
                    text = StringCodec2.readCompressed(r, len);
            }
            else
            {
                if (len != 0)
                {
                    throw new CodecException3(Texts.decode(""));
                }
                text = "";
            }
        }
    }

    @Override
    public void write(Writer2 w)
    {
        w.writeShort(hashCode);

        if (isUnicode())
        {
            w.writeByte(valueA);
            w.writeByte(valueB);
        }
        else
        {
            w.writeShort(text.length());
            w.writeByte(unicode ? 1 : 0);
            if (unicode)
                StringCodec2.writeUnicode(getText(), w);
            else
                StringCodec2.writeCompressed(getText(), w);
        }
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(MessageParts.decode(""));

        sb.append(Texts.decode("")).append(Formatter.formatInt(hashCode)).append("\n");
        sb.append(MessageParts.decode("")).append(isUnicode() ? Texts.decode("") :
                          MessageParts.decode("")).append("\n");

        sb.append(Texts.decode("")).append(Formatter.formatInt(getHashValue()))
                .append("\n");

        if (isUnicode())
        {
            sb.append(MessageParts.decode("")).append(Formatter.formatHex(valueA)).append("\n");
            sb.append(Texts.decode("")).append(Formatter.formatHex(valueB)).append("\n");
        }
        else
        {
            sb.append(MessageParts.decode("")).append(getText()).append("\n");
        }

        sb.append(Texts.decode(""));

        return sb.toString();
    }
}
