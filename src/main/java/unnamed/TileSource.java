package unnamed;

/**
 * A least-squares problem: evaluated at a point, it gives the evaluation there ({@link ParametricCurve}).
 */
public interface TileSource {
	/**
	 * Each call evaluates the problem at the given point; TileFunction passes it on unchanged.
	 */
	ParametricCurve wrap(Tile point);
}
