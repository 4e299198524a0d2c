package unnamed;

/**
 * A least-squares problem that hands its evaluations on from another one; subclasses change them
 * ({@link DecoratedFunction}).
 */
public class TileFunction implements TileSource {
	private final TileSource source;

	public TileFunction(TileSource source) {
		this.source = source;
	}

	/**
	 * Hands the point to the wrapped problem unchanged and returns its evaluation as is.
	 */
	public ParametricCurve wrap(Tile point) {
		return source.wrap(point);
	}
}
