/*
 * Vector-like wrapper that keeps the VectorTransform given at construction and returns it as its
 * source.
 */
package unnamed;

public class SourceHolder2 implements VectorLike {
	private final VectorTransform source;

	public VectorTransform getSource() {
		return source;
	}

	public SourceHolder2(VectorTransform transform) {
		this.source = transform;
	}
}
