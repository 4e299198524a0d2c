package unnamed;

/**
 * One row of the formula function table: a built-in function's index, name, argument counts and the
 * operand classes of its result and arguments.
 */
public final class ColorProfile2 {

    private final int index;
    private final String name;
    private final int minArgs;
    private final int maxArgs;
    private final byte returnClass;
    private final byte[] argClasses;

    public ColorProfile2(int index, String name, int minArgs, int maxArgs, byte returnClass, byte[] argClasses) {
        this.index = index;
        this.name = name;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
        this.returnClass = returnClass;
        this.argClasses = argClasses;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Same value as getIndex.
     */
    public int getCode() {
        return getIndex();
    }

    public String getName() {
        return name;
    }

    /** The least count of arguments. */
    public int getFlags() {
        // Returns the minimum argument count; the maximum is kept but no getter returns it.
        return minArgs;
    }

    /** The operand class of the result. */
    public byte getSize() {
        return returnClass;
    }

    /**
     * Same value as getSize: the operand class of the result.
     */
    public byte getLength() {
        return getSize();
    }

    /** The operand classes of the arguments. */
    public byte[] getKind() {
        // The stored array itself, so changes by a caller change this row.
        return argClasses;
    }

    /**
     * Same array as getKind.
     */
    public byte[] getBytes() {
        return getKind();
    }
}
