package unnamed;

/**
 * A row record: its row, the first column and the column after the last, its height (0x8000 marks the
 * sheet's default height), its style index, and its flags (hidden, height set, style set).
 */
public class Cursor3 {

	private int position;
	private int start;
	private int end;
	/**
	 * 0x80FF is the 0x8000 default-height marker with 0xFF in the low bits.
	 */
	private short rawValue = (short) 0x80FF;
	/**
	 * Style index 0x0F, that is 15, until the row is given a style of its own.
	 */
	private short activeIndex = 0x0F;
	private int count;
	private boolean flag;
	private boolean active;
	private boolean viewBound;

	public Cursor3(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/** No columns. */
	public void reset() {
		// start equal to end means no columns, because end is one past the last column.
		start = 0;
		end = 0;
	}

	public boolean isEmpty() {
		// True only when both are zero; a row with start 0 and end 3 is not empty.
		return (start | end) == 0;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	/** The height in twips, 0x8000 for the default. */
	public short getRawValue() {
		return rawValue;
	}

	public void setRawValue(short rawValue) {
		this.rawValue = rawValue;
	}

	/** The outline level. */
	public int getCount() {
		return count;
	}

	/** Hidden (zero height). */
	public boolean isReadOnly() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	/** The height differs from the font's. */
	public void setActive(boolean active) {
		this.active = active;
	}

	/** Whether the row has a style of its own ({@link #getActiveIndex()}). */
	public boolean isValid() {
		return viewBound;
	}

	public void setViewBound(boolean viewBound) {
		this.viewBound = viewBound;
	}

	public short getActiveIndex() {
		return activeIndex;
	}

	public void setViewIndex(short index) {
		this.activeIndex = index;
	}
}
