package unnamed;

/**
 * A point of a curve with the parameter it lies at and the curve's length up to it.
 */
final class CurveSample {

	final float x;
	final float y;
	float length;
	/**
	 * Not set by the constructor, so it stays 0 until assigned.
	 */
	float t;

	CurveSample(float x, float y, float length) {
		this.x = x;
		this.y = y;
		this.length = length;
	}
}
