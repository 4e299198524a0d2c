package unnamed;

/** A geometric space. */
public interface Space {

	/** @return the number of dimensions of the space */
	int getDimension();
}
