package unnamed;

/** A part of a hyperplane of a space, left on one side of a split. */
public interface Bound<S extends Space> {

	/** @return true when the part holds no points */
	boolean isValid();
}
