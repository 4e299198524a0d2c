/*
 * Holds plain values for a ProfileWrapper: a kind that starts as KIND_ONE and is switched only by
 * the three initKind methods, plus sizes, a depth and texts that are set and read one by one, with
 * no checks.
 */
package unnamed;

/**
 * The settings that a {@link ProfileWrapper} shows: its kind, sizes, count and texts.
 */
public class ProfileSettings {
	/**
	 * Defaults to KIND_ONE. Since only the initKind methods change it, a kind that is neither two
	 * nor four is kind one.
	 */
	private int kind = ProfileWrapper.KIND_ONE;
	private int depth;
	/**
	 * setWidth takes a short, so callers must narrow their value, and widths above 32767 wrap:
	 * 40000 cast to short becomes -25536.
	 */
	private short width;
	private short height;
	private int offset;
	private int count;
	private String name;
	private String description;
	private String text;
	private String title; // set as the title, read as the label
	private String comment;

	public void initKindOne() {
		kind = ProfileWrapper.KIND_ONE;
	}

	public void initKindTwo() {
		kind = ProfileWrapper.KIND_TWO;
	}

	public void initKindFour() {
		kind = ProfileWrapper.KIND_FOUR;
	}

	public boolean isKindTwo() {
		return kind == ProfileWrapper.KIND_TWO;
	}

	public boolean isKindFour() {
		return kind == ProfileWrapper.KIND_FOUR;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public short getWidth() {
		return width;
	}

	public void setWidth(short width) {
		this.width = width;
	}

	public short getHeight() {
		return height;
	}

	public void setHeight(short height) {
		this.height = height;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
