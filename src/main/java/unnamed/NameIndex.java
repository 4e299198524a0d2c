package unnamed;

/**
 * A sheet's name with its index in the workbook.
 */
public final class NameIndex {

	private final String name;
	private final int index;

	public NameIndex(String name, int index) {
		this.name = name;
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}
}
