package unnamed;

/**
 * A directory entry that holds nothing: it fills up the last block of the directory.
 */
public class EmptyDataBlock extends DataBlock2 {
	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
	}
}
