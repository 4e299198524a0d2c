/*
 * Implements a Tile vector over a plain double array, with index-checked access, sub-vectors,
 * element-wise products and quotients, and appending. Every operation that builds a result fills a
 * fresh array and wraps it without a second copy. Only the constructor's copy flag and emptyCopy
 * clone existing data.
 */
package unnamed;

import java.util.Arrays;

/**
 * A vector that keeps its entries in an array.
 */
public class TileImpl extends Tile {
	private final double[] data;

	public TileImpl(double[] data, boolean copy) {
		// With copy false, the vector shares the caller's array, so later writes to either one
		// show in both.
		this.data = copy ? data.clone() : data;
	}

	public TileImpl(int dimension) {
		this(new double[dimension], false);
	}

	public int getDimension() {
		return data.length;
	}

	public double getEntry(int index) throws OutOfRangeException {
		checkIndex(index);
		return data[index];
	}

	public void setEntry(int index, double value) throws OutOfRangeException {
		checkIndex(index);
		data[index] = value;
	}

	/**
	 * Returns an independent vector holding the same entries, not zeros.
	 */
	public Tile emptyCopy() {
		return new TileImpl(data, true);
	}

	public Tile getSubVector(int index, int n) throws OutOfRangeException {
		if (n < 0) throw new NumberWrapper(ErrorConstants.INDEX_OUT_OF_RANGE, n);
		checkIndex(index);
		// A zero-length sub-vector checks only its start index; the end is checked only when n is
		// positive.
		if (n > 0) checkIndex(index + n - 1);
		return new TileImpl(Arrays.copyOfRange(data, index, index + n), false);
	}

	public void setSubVector(int index, Tile v) throws OutOfRangeException {
		checkIndex(index);
		// The last target index is checked before any write, so a v that is too long throws before
		// data is partly overwritten.
		checkIndex(index + v.getDimension() - 1);
		for (int i = 0; i < v.getDimension(); i++) data[index + i] = v.getEntry(i);
	}

	/** Whether an entry is NaN. */
	public boolean isSparse() {
		for (double d : data)
			if (Double.isNaN(d)) return true;
		return false;
	}

	/** Whether an entry is infinite and none is NaN. */
	public boolean isDefault() {
		// NaN takes precedence: a vector with both NaN and infinite entries reports false here.
		if (isSparse()) return false;
		for (double d : data)
			if (Double.isInfinite(d)) return true;
		return false;
	}

	public Tile ebeMultiply(Tile x) throws DimensionException3 {
		checkCompatible(x);
		double[] out = data.clone();
		for (int i = 0; i < out.length; i++) out[i] *= x.getEntry(i);
		return new TileImpl(out, false);
	}

	/** The entries of this vector divided by those of y. */
	public Tile ebeDivide(Tile y) throws DimensionException3 {
		checkCompatible(y);
		double[] out = data.clone();
		for (int i = 0; i < out.length; i++) out[i] /= y.getEntry(i);
		return new TileImpl(out, false);
	}

	/** This vector followed by v. */
	public Tile merge(Tile v) {
		double[] out = Arrays.copyOf(data, data.length + v.getDimension());
		for (int i = 0; i < v.getDimension(); i++) out[data.length + i] = v.getEntry(i);
		return new TileImpl(out, false);
	}

	/** This vector followed by m. */
	public Tile mapScalar(double m) {
		// Appends m as one extra entry, so [1, 2] with m 3 gives [1, 2, 3].
		double[] out = Arrays.copyOf(data, data.length + 1);
		out[data.length] = m;
		return new TileImpl(out, false);
	}
}
