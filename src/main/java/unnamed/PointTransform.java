package unnamed;

/**
 * A map of points of the plane onto points of the plane ({@link FieldTransformAdapter}).
 */
public interface PointTransform {
	/**
	 * Takes one point of the plane and returns the point it maps to.
	 */
	Vector2F apply(Vector2F point);
}
