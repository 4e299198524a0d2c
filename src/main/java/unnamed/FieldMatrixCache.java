/*
 * Caches, per field and size, values derived from a fixed square table with entries (j+1)(-i)^j: a
 * coefficient vector solving the table against all ones, and the table solved against a copy of
 * itself shifted down one row. transform multiplies by that second matrix, and applyScaling adds
 * coefficient-weighted differences into a matrix in place. combine fits a matrix to sampled values
 * and slopes by solving one square system. Instances come only from getInstance, which keeps one
 * per (n, field) pair in a static map under a lock.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FieldMatrixCache<T extends Element4<T>> {

	/**
	 * Length n-1 for getInstance(field, n); applyScaling pairs coefficient i with row i.
	 */
	private final T[] coefficients;
	private final ArrayFieldMatrix<T> inverse;

	private final ElementField<T> field;

	public ArrayFieldMatrix<T> transform(ArrayFieldMatrix<T> matrix) {
		return inverse.multiply(matrix);
	}

	/**
	 * Index 0 of points, from and slopes is the reference sample; each later sample i fills rows
	 * 2i-2 and, when it fits, 2i-1 of a system of size coefficients.length + 1, so the sample
	 * count must keep row 2i-2 inside it.
	 */
	public ArrayFieldMatrix<T> combine(T base, T[] points, T[][] from, T[][] slopes) {
		ArrayFieldMatrix<T> tempFrom;

		{
			T[][] data1;
			T[][] data2;
			data1 = ArrayUtils.createFieldArray(field, coefficients.length + 1, coefficients.length + 1);
			data2 = ArrayUtils.createFieldArray(field, coefficients.length + 1, from[0].length);

			T[] values0 = from[0];
			T[] dValues0 = slopes[0];

			for (int i = 1; i<from.length; i++) {
				T[] values = from[i];
				T[] dValues = slopes[i];

				T origin = points[i].subtract(points[0]);

				// alpha starts at 1/base and gains a factor hOrigin per column; e.g. base 2,
				// origin 4 give hOrigin 2, so column 0 gets 4 and 2, column 1 gets 8 and 6.
				T hOrigin = origin.divide(base);
				T alpha = base.reciprocal();

				T[] vandermondeRow0Ringw1 = data1[(2*i)-2];
				T[] vandermondeRow1Ringw1 = ((2*i)-1 < data1.length) ? data1[(2*i)-1] : null;
				for (int j = 0; j < vandermondeRow0Ringw1.length; j++) {
					alpha = alpha.multiply(hOrigin);

					vandermondeRow0Ringw1[j] = origin.multiply(alpha);
					if (vandermondeRow1Ringw1 != null)
						vandermondeRow1Ringw1[j] = alpha.multiply(j + 2);
				}

				T[] values2 = values;
				T[] dValues2 = dValues;

				T[] combinationRow0Ringw2 = data2[(2*i)-2];
				T[] combinationRow1Ringw2 = ((2*i)-1 < data2.length) ? data2[(2*i)-1] : null;
				// Right side: the value change minus origin times sample 0's slope, then the slope
				// change.
				for (int j = 0; j < values2.length; j++) {
					T vDiff = values2[j].subtract(values0[j]);
					combinationRow0Ringw2[j] = vDiff.subtract(origin.multiply(dValues0[j]));
					if (combinationRow1Ringw2 != null)
						combinationRow1Ringw2[j] = dValues2[j].subtract(dValues0[j]);
				}
			}

			ArrayFieldMatrix<T> vandermonde = new ArrayFieldMatrix<>(data1, false);
			ArrayFieldMatrix<T> combination = new ArrayFieldMatrix<>(data2, false);

			Grid<T> polySlopes = new FieldDecomposition<>(vandermonde).getSolver().solve(combination);
			// The solution's last row is dropped, giving one row fewer than the system.
			tempFrom = new ArrayFieldMatrix<>(field, polySlopes.getRowDimension() - 1, polySlopes.getColumnDimension());
			for (int r = 0; r < tempFrom.getRowDimension(); r++)
				for (int c = 0; c < tempFrom.getColumnDimension(); c++)
					tempFrom.setEntry(r, c, polySlopes.getEntry(r, c));
		}

		return tempFrom;
	}

	/**
	 * Adds coefficients[i] * (values[j] - totals[j]) to each entry of row i, changing the rows
	 * returned by getDataRef rather than a new matrix.
	 */
	public void applyScaling(T[] values, T[] totals, ArrayFieldMatrix<T> polySlopes) {
		T[][] data = polySlopes.getDataRef();
		for (int i = 0; i < data.length; i++) {
			T[] polyRow = data[i];
			T coeff = coefficients[i];

			for (int j = 0; j < polyRow.length; j++) {
				polyRow[j] = polyRow[j].add(coeff.multiply(values[j].subtract(totals[j])));
			}
		}
	}

	/**
	 * Row i (from 1) holds (j+1)(-i)^j for j from 1; e.g. row 2 starts -4, 12.
	 */
	private Grid<T> buildTable(int n) {
		T[][] data = ArrayUtils.createFieldArray(field, n, n);

		for (int i = 1; i<=data.length; i++) {
			T[] row = data[i-1];

			T valueOfI = field.getZero().add(-i);
			T smth = valueOfI;
			for (int j = 1; j<=row.length; j++) {
				row[j-1] = smth.multiply(j+1);
				smth = smth.multiply(-i);
			}
		}
		return new ArrayFieldMatrix<>(data, false);
	}

	private FieldMatrixCache(ElementField<T> field, int n) {
		this.field = field;
		// After this decrement every table, vector and matrix built here has size n-1.
		n--;

		Grid<T> vandermonde = buildTable(n);
		FieldDecomposition<T> cholesky = new FieldDecomposition<>(vandermonde).getSolver();
		T[] values = ArrayUtils.createFieldVector(field, n);
		Arrays.fill(values, field.getOne());
		ArrayFieldVector<T> v = new ArrayFieldVector<>(values, false);
		FieldVector<T> instance1 = cholesky.solve(v);
		T[] coeffs = instance1.getValues();
		this.coefficients = coeffs;

		T[][] vandermondeData = vandermonde.getData();

		// Shift all rows down by one and put a new first row in front
		System.arraycopy(vandermondeData, 0, vandermondeData, 1, vandermondeData.length - 1);

		// The shift drops the last row and the fresh top row is all zeros; this shifted copy is
		// the right side of the second solve.
		vandermondeData[0] = ArrayUtils.createFieldVector(field, n);
		Arrays.fill(vandermondeData[0], field.getZero());

		ArrayFieldMatrix<T> vandermonde2 = new ArrayFieldMatrix<>(vandermondeData, false);
		ArrayFieldMatrix<T> inverse;

		{
			Grid<T> instance = cholesky.solve(vandermonde2);
			inverse = new ArrayFieldMatrix<>(instance.getData());
		}

		this.inverse = inverse;
	}

	/**
	 * Keyed first by n, then by field; guarded by synchronizing on itself.
	 */
	private final static Map<Integer, Map<ElementField<? extends Element4<?>>, FieldMatrixCache<? extends Element4<?>>>> cache = new HashMap<>();

	/**
	 * Creates missing inner maps and instances on first request, so later calls with the same n
	 * and field return the same object.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Element4<T>> FieldMatrixCache<T> getInstance(ElementField<T> field, int n) {
		synchronized (cache) {
			Map<ElementField<? extends Element4<?>>, FieldMatrixCache<? extends Element4<?>>> map = cache.get(n);
			if (map == null)
				cache.put(n, map = new HashMap<>());

			FieldMatrixCache<? extends Element4<?>> local = map.get(field);
			if (local == null)
				map.put(field, local = new FieldMatrixCache<>(field, n));

			return (FieldMatrixCache<T>) local;
		}
	}
}
