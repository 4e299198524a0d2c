package unnamed;

public abstract class AbstractBox extends AbstractFlagsRecord {

    private static final int BOX_TYPE = 9;

    public AbstractBox(ByteInput sigIn) {
        readBody(sigIn);
    }

    /**
     * Reads the box type
     */
    @Override
    public final int getSize() {
        return AbstractBox.BOX_TYPE;
    }

    /**
     * The extra length that is added to the base length when writing.
     *
     * @return the extra length
     */
    public abstract byte getExtraLength();

    @Override
    public final void writeTo(Writer2 pOutput) {

        pOutput.writeByte(getExtraLength() + getFlags());

        writeBody(pOutput);
    }


    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName());
        sb.append(BoxStrings.decode(""));
        sb.append(describe());
        sb.append(FormatStrings.decode(""));
        return sb.toString();
    }

    public final String getSummary() {
        return describe();
    }

    /**
     * Constructor for the AbstractBox class.
     *
     * @param sig the signature
     */
    public AbstractBox(CoordinateRange sig) {
        super(sig);
    }

    public AbstractBox(int xIndex3, int b1, int b2, int b3, boolean b4, boolean b5, boolean b6, boolean b7) {
        super(xIndex3, b1, b2, b3, b4, b5, b6, b7);
    }

}
