package unnamed;

/**
 * Abstract base of frame filters. A filter has no opcode; asking for one is an error.
 */
public abstract class AbstractFrameFilter extends Effect {

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public final byte getTypeTag() {
        throw new IllegalStateException(ErrorStrings.unscramble(""));
    }


}
