package unnamed;

/**
 * An entry of a {@link Tile}: an index and the value there.
 */
public class Point2 {
	private final Tile tile;
	/**
	 * index starts at 0. getValue and setValue always act on the tile entry at the current index.
	 */
	private int index;

	public Point2(Tile tile) {
		this.tile = tile;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public double getValue() {
		return tile.getEntry(index);
	}

	public void setValue(double value) {
		tile.setEntry(index, value);
	}
}
