/*
 * Holds two ints read in sequence from a ByteInput and writes them back to a Writer2 in the same
 * order.
 */
package unnamed;

public final class IntPairRecord {
    
    public static final int ENCODED_SIZE = 4;
    private int firstValue;
    private int secondValue;
    
    public IntPairRecord(ByteInput reader) {
        this.firstValue = reader.readInt();
        this.secondValue = reader.readInt();
    }

    /**
     * The write order must match the constructor's read order so a written record reads back with
     * its fields unswapped.
     */
    public void writeTo(Writer2 writer) {
        writer.writeInt(this.firstValue);
        writer.writeInt(this.secondValue);
    }
}
