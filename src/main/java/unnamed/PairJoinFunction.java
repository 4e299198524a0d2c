/*
 * Singleton two-argument function with type byte 14. join puts the first two inputs around a
 * separator from Messages.decodeString; entries past index 1 are ignored, and fewer than two throw
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class PairJoinFunction extends FixedByteField {

    public static final byte typeCode = 14;
    public static final FixedByteField INSTANCE = new PairJoinFunction();

    private PairJoinFunction() {
    }

    @Override
    public String join(String[] input) {
        StringBuffer sb = new StringBuffer();
        sb.append(input[0]);
        sb.append(Messages.decodeString(""));
        sb.append(input[1]);
        return sb.toString();
    }

    @Override
    public byte getFixedByte() {
        return 14;
    }

    @Override
    public int getArity() {
        return 2;
    }
}
