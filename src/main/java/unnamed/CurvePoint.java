package unnamed;

/**
 * A point of a curve: x the photo's place in the sequence, y its value.
 */
public class CurvePoint {

	/**
	 * Final, so a point never changes after it is made.
	 */
	public final float x;
	public final float y;

	public CurvePoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
