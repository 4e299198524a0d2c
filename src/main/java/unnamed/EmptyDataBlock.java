package unnamed;

/**
 * An unused entry of an archive's entry table (pads the table's last block).
 */
public class EmptyDataBlock extends DataBlock2 {

    @Override
    public boolean isFinished() {
        // Never finished, and reset does nothing: the entry holds no data.
        return false;
    }

    @Override
    public void reset() {
    }
}
