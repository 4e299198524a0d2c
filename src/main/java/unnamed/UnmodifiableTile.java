/*
 * Wraps another tile so that setEntry and setSubVector throw UnsupportedException, while every
 * other method shown forwards to the wrapped tile and returns its result as is.
 */
package unnamed;

/**
 * A read-only view of a vector: every change is refused.
 */
public class UnmodifiableTile extends Tile {
	/**
	 * Held by reference, not copied, so changes made to the wrapped tile elsewhere show through
	 * this view.
	 */
	private final Tile v;

	public UnmodifiableTile(Tile v) {
		this.v = v;
	}

	public int getDimension() {
		return v.getDimension();
	}

	public double getEntry(int index) throws OutOfRangeException {
		return v.getEntry(index);
	}

	public void setEntry(int index, double value) {
		throw new UnsupportedException();
	}

	public void setSubVector(int index, Tile w) {
		throw new UnsupportedException();
	}

	public Tile getSubVector(int index, int n) throws OutOfRangeException {
		return v.getSubVector(index, n);
	}

	public boolean isSparse() {
		return v.isSparse();
	}

	public boolean isDefault() {
		return v.isDefault();
	}

	/**
	 * This and the other forwarded operations return what the wrapped tile gives back, without
	 * putting a read-only wrapper around it.
	 */
	public Tile ebeDivide(Tile y) throws DimensionException3 {
		return v.ebeDivide(y);
	}

	public Tile emptyCopy() {
		return v.emptyCopy();
	}

	public Tile ebeMultiply(Tile x) throws DimensionException3 {
		return v.ebeMultiply(x);
	}

	public Tile merge(Tile w) {
		return v.merge(w);
	}

	public Tile mapScalar(double m) {
		return v.mapScalar(m);
	}
}
