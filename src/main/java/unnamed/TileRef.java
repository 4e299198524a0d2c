package unnamed;

/**
 * The result of one run of an {@link Owner}'s optimizer: the values that the model takes at the
 * point found.
 */
public class TileRef {
	private final double[] tile;

	public TileRef(double[] tile) {
		// Copied in and out, so neither the caller's array nor a returned one can change the
		// result.
		this.tile = tile.clone();
	}

	public double[] getTile() {
		return tile.clone();
	}
}
