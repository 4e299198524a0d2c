package unnamed;

/** The plane: the space of the segments of {@link LinkedCell}. */
public final class Payload implements Space {

	public int getDimension() {
		// Two coordinates per point in the plane.
		return 2;
	}
}
