/*
 * Abstract mapping over int indices with a size; reset does nothing unless a subclass overrides
 * it.
 */
package unnamed;

public abstract class IndexMapper {

	public abstract int transform(int i);

	public abstract int computeIndex(int i) throws WrappedException;

	public abstract int size();

	public void reset() {
	}
}
