/*
 * Wraps a nested Object[] array of Complex values, takes its shape from the first element at each
 * level, and reads or writes one cell by an index path; clone builds a new Complex array of that
 * shape and copies every cell across.
 */
package unnamed;

import java.lang.reflect.Array;

public class MultiDimArray implements Cloneable {
	public Object data;
	public int[] dims;

	public MultiDimArray(Object data) {
		this.data = data;
		// Depth counts Object[] levels along element 0, so all rows are taken as equal length;
		// e.g. a Complex[2][3] gives dims {2, 3}, and a zero-length level throws.
		int l = 0;
		for (Object e = data; e instanceof Object[]; e = ((Object[]) e)[0])
			l++;
		dims = new int[l];
		l = 0;
		for (Object e = data; e instanceof Object[]; e = ((Object[]) e)[0])
			dims[l++] = ((Object[]) e).length;
	}

	public Object clone() {
		MultiDimArray out = new MultiDimArray(Array.newInstance(Complex.class, dims));
		copyInto(out);
		return out;
	}

	public int[] getDims() {
		return dims.clone();
	}

	public Object getData() {
		return data;
	}

	/**
	 * Walks all but the last index, then swaps value into the final level and returns the previous
	 * cell content.
	 */
	public Complex setAt(Complex value, int ... indexArray) throws IllegalArgumentException {
		Complex old;
		int index;

		// A null path returns null only for a zero-dimension array and throws otherwise.
		if (indexArray == null) {
			if (dims.length > 0) throw ExceptionFactory.dimensionError(ErrorKeys.Cb, 0, dims.length);
			else return null;
		} else {
			if (indexArray.length != dims.length)
				throw ExceptionFactory.dimensionError(ErrorKeys.Cb, indexArray.length, dims.length);
			Object seq = (Object[]) data;
			for (index = 0; index<dims.length-1; index++)
				seq = ((Object[]) seq)[((int[]) indexArray)[index]];
			old = (Complex) ((Object[]) seq)[((int[]) indexArray)[dims.length-1]];
			((Object[]) seq)[((int[]) indexArray)[dims.length-1]] = value;
		}

		return old;
	}

	private void copyInto(MultiDimArray out) {
		int size;

		// This local dims is the running index counter, separate from this.dims.
		int[] dims = new int[this.dims.length];
		size = 1;
		for (int l = 0; l<this.dims.length; l++)
			size *= this.dims[l];


		int[][] indices = new int[size][this.dims.length];

		for (int[] l : indices) {
			System.arraycopy(dims, 0, l, 0,
				this.dims.length);


			// Odometer step with the first index fastest; for dims {2, 3} the order is {0,0},
			// {1,0}, {0,1}, {1,1}, and so on.
			for (int di = 0; di<this.dims.length; di++) {
				dims[di]++;
				if (dims[di] < this.dims[di]) break;
				dims[di] = 0;
			}
		}

		for (int[] l : indices)
			out.setAt(getAt(l), l);
	}

	/**
	 * Follows one index per level; a path whose length differs from dims throws dimensionError.
	 */
	public Complex getAt(int ... indexArray) throws IllegalArgumentException {
		Object seq;
		int ki;

		if (indexArray == null) {
			if (dims.length > 0) throw ExceptionFactory.dimensionError(ErrorKeys.Cb, 0, dims.length);
			else return null;
		} else {
			if (indexArray.length != dims.length)
				throw ExceptionFactory.dimensionError(ErrorKeys.Cb, indexArray.length, dims.length);
			seq = data;
			for (ki = 0; ki<dims.length; ki++)
				seq = ((Object[]) seq)[((int[]) indexArray)[ki]];
			return (Complex) seq;
		}
	}

}
