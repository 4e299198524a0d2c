package unnamed;

/**
 * Always returns the same constant value.
 */
public final class EmptyCoder extends AbstractDispatcher {
    public Value createWindow(int i, int offset) {
        return Constants2.EMPTY;
    }
}
