package unnamed;

/** A hyperplane of a space: it splits the space in two sides. */
public interface Hyperplane<S extends Space> {

	/** @return the distance of the point from the hyperplane, positive on its forward side */
	double signedDistance(Point3<S> point);
}
