package unnamed;

/** A {@link Vector2} on the array vector {@link TileImpl}; its array can be had without a copy. */
public class ArrayVector extends TileImpl implements Vector2 {

	private final double[] data;

	public ArrayVector(final int dimension) {
		this(new double[dimension], false);
	}

	public ArrayVector(final double[] d, final boolean copyArray) {
		// Copies first when asked, then hands the array to the constructor that shares it.
		this(copyArray ? d.clone() : d);
	}

	/** A vector on the given array itself. */
	public ArrayVector(final double[] d) {
		// The base class gets the same array uncopied, so both use one storage.
		super(d, false);
		data = d;
	}

	/** @return the array of the entries itself */
	public double[] getDataRef() {
		// Writes to the returned array change this vector.
		return data;
	}

	public Vector2 add(final Vector2 v) {
		checkLength(v.getDimension());
		// Works on a clone so this vector is left as it was; the result owns the clone.
		final double[] out = data.clone();
		for (int i = 0; i < out.length; i++) {
			out[i] += v.getEntry(i);
		}
		return new ArrayVector(out, false);
	}

	public double dotProduct(final double[] v) {
		// Dimensions must match exactly, or it throws before summing.
		checkLength(v.length);
		double dot = 0;
		for (int i = 0; i < data.length; i++) {
			dot += data[i] * v[i];
		}
		return dot;
	}

	public double dotProduct(final Vector2 v) {
		checkLength(v.getDimension());
		double dot = 0;
		for (int i = 0; i < data.length; i++) {
			dot += data[i] * v.getEntry(i);
		}
		return dot;
	}

	private void checkLength(final int n) {
		if (n != data.length) {
			throw ExceptionFactory.create(ErrorKeys.VECTOR_LENGTH_MISMATCH, n, data.length);
		}
	}
}
