package unnamed;

/**
 * A function call token of a formula: the function's index in the function table, the operand classes
 * of its result and arguments, and its count of arguments.
 */
public abstract class PoolEntryBase extends ColorModelSpec {

    private final int index;
    private final byte returnClass;
    private final byte[] argClasses;
    private final int argCount;

    protected PoolEntryBase(int index, int returnClass, byte[] argClasses, int argCount) {
        this.index = index;
        // Only the low 8 bits of returnClass are kept.
        this.returnClass = (byte) returnClass;
        // argClasses is stored as given, not copied.
        this.argClasses = argClasses;
        this.argCount = argCount;
    }

    /** The index of the function in the function table ({@link EntryRegistry}). */
    public final int getValue() {
        return index;
    }

    public final int getData() {
        return getValue();
    }

    /** The count of arguments, one byte. */
    public final int getCode() {
        return argCount;
    }

    public final int getFlagBits() {
        // getFlagBits and getTagOffset both return the inherited flags unchanged.
        return getFlags();
    }

    public final int getTagOffset() {
        return getFlags();
    }


    /** The function's index for its name, or -1. */
    protected static int keyFor(String name) {
        return EntryRegistry.getCode(name);
    }

    @Override
    public final byte getTypeCode() {
        return returnClass;
    }

    @Override
    public final int getArity() {
        return argCount;
    }

    @Override
    public final boolean isSingleton() {
        return false;
    }

    @Override
    public int getLength() {
        // Always 3, whatever the count of arguments.
        return 3;
    }

    /** The function's name. */
    @Override
    public final String getText() {
        // The name is looked up by index on each call, so index must exist in the registry.
        return EntryRegistry.entryAt(index).getName();
    }

    /** The call as written: name(arg,arg...). */
    @Override
    public final String join(String[] operands) {
        StringBuilder sb = new StringBuilder(getText()).append('(');
        // Commas go only between operands. For example, text SUM with operands A1 and B2 gives
        // SUM(A1,B2), and no operands give SUM().
        for (int i = 0; i < operands.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(operands[i]);
        }
        return sb.append(')').toString();
    }
}
