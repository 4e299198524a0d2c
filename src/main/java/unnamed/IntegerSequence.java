/*
 * of returns the shared EMPTY instance when isSameCode reports that number matches 0, and
 * otherwise a new sequence built from number. Only that zero case reuses an object, so identity
 * checks work only against EMPTY.
 */
package unnamed;

public class IntegerSequence extends CodeTable {

    public static final IntegerSequence EMPTY;

    private IntegerSequence(int[] array, String name) {
        super(array, name);
    }

    public static IntegerSequence of(int number) {
        if (isSameCode(number, 0)) {
            return IntegerSequence.EMPTY;
        }

        return new IntegerSequence(number, EventDispatcher.decodeString(""));
    }

    private IntegerSequence(int number, String name) {
        super(number, name);
    }

    static {
        EMPTY = new IntegerSequence(0, "");
    }
}
