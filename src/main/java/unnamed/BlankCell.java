package unnamed;

/** A new cell's record ({@link Slot}): its row ({@link #getCount()}), column ({@link #getFlag()}) and style index. */
public class BlankCell implements Counter {

	private int row;
	private short column;
	/**
	 * A new cell's style index is 0x0F until setSmall changes it.
	 */
	private short style = 0x0F;

	public int getCount() {
		return row;
	}

	public void setCount(int count) {
		row = count;
	}

	public void setFlag(short flag) {
		column = flag;
	}

	public void setSmall(short small) {
		style = small;
	}

	public short getFlag() {
		return column;
	}

	public short getSmall() {
		return style;
	}
}
