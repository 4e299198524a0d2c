package unnamed;

/**
 * Always returns the same constant value.
 */
public final class EmptyCoder extends ValueCoder {
    public Value valueAt(int i, int offset) {
        return Constants2.EMPTY;
    }
}
