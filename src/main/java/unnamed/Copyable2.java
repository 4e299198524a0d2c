package unnamed;

/** A real function of one real variable that gives its derivative. */
public interface Copyable2 extends Copyable {

	/** @return the derivative of this function */
	Copyable copy();
}
