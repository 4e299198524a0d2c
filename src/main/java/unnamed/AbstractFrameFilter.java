package unnamed;

/**
 * Abstract base of frame filters. A filter has no opcode; asking for one is an error.
 */
public abstract class AbstractFrameFilter extends Instruction {

    @Override
    public boolean isFilter() {
        return true;
    }

    @Override
    public final byte getOpcode() {
        throw new IllegalStateException(ErrorStrings.unscramble(""));
    }


}
