/*
 * Stores an index plus one packed int of flags and an access field, read and written as two shorts
 * in that order. Three cached decoders built from the masks 32768, 16384 and 255 read and update
 * the system, read-only and access parts of that int. getName rebuilds a Pair from them to produce
 * its A1 text.
 */
package unnamed;

public abstract class NamedEntry extends Attribute {

    private int bits;
    private int index;
    private static final StringDecoder systemMask = CachedIntFactory.getInstance(32768);
    private static final StringDecoder readOnlyMask = CachedIntFactory.getInstance(16384);
    private static final StringDecoder accessMask = CachedIntFactory.getInstance(255);

    public final boolean isSystem() {
        return systemMask.isSet(bits);
    }

    public final void setReadOnly(boolean readonly) {
        bits = readOnlyMask.setBoolean(bits, readonly);
    }

    public NamedEntry(Pair key) {
        setIndex(key.getRow());
        setAccessBits(key.getColumn());
        // Flags are stored inverted relative to the Pair: an absolute column clears read-only, and
        // an absolute row clears system.
        setReadOnly(!key.isColumnAbsolute());
        setSystem(!key.isRowAbsolute());
    }

    public final void writeCoordinates(Writer2 writer) {
        writer.writeShort(index);
        writer.writeShort(bits);
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void readFrom(ByteInput reader) {
        // Reads back in the order writeCoordinates writes, index first; a short widened to int
        // keeps its sign.
        index = reader.readShort();
        bits = reader.readShort();
    }

    public final boolean isReadOnly() {
        return readOnlyMask.isSet(bits);
    }

    public final void setAccessBits(int accessBits) {
        bits = accessMask.setValue(bits, accessBits);
    }

    public final void setSystem(boolean issystem) {
        bits = systemMask.setBoolean(bits, issystem);
    }

    @Override
    public final byte getTypeTag() {
        return 0;
    }

    public final    int getAccessBits() {
        return accessMask.getValue(bits);
    }

    public final int getIndex() {
        return index;
    }

    public final String getName() {
        Pair key = new Pair(getIndex(), getAccessBits(), !isSystem(), !isReadOnly());
        return key.toA1();
    }

    public final int getPosition() {
        return getIndex();
    }

    public final void setPosition(int row) {
        setIndex(row);
    }

    public NamedEntry() {
    }

}
