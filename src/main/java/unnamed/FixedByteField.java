/*
 * Fixed one-byte field with type code 32. Subclasses supply only the byte through getFixedByte,
 * which writeTo emits, and getText always throws.
 */
package unnamed;

public abstract class FixedByteField extends ColorModelSpec {


    @Override
    public final byte getTypeCode() {
        return 32;
    }

    public abstract byte getFixedByte();

    @Override
    public final int getLength() {
        return 1;
    }

    @Override
    public void writeTo(Writer2 a) {
        a.writeByte(getFixedByte());
    }

    @Override
    public final String getText() {
        throw new RuntimeException(ChannelSpec.decodeString(""));
    }

    @Override
    public final boolean isSingleton() {
        return true;
    }
}
