package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FieldMatrixCache<T extends Element4<T>> {

	private final T[] coefficients;
	private final DenseMatrix<T> inverse;

	private final TypedProvider<T> field;

	public DenseMatrix<T> transform(DenseMatrix<T> matrix) {
		return inverse.multiply(matrix);
	}

	public DenseMatrix<T> combine(T base, T[] points, T[][] from, T[][] slopes) {
		DenseMatrix<T> tempFrom;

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

				T hOrigin = origin.divide(base);
				T alpha = base.getOne();

				T[] vandermondeRow0Ringw1 = data1[(2*i)-2];
				T[] vandermondeRow1Ringw1 = ((2*i)-1 < data1.length) ? data1[(2*i)-1] : null;
				for (int j = 0; j < vandermondeRow0Ringw1.length; j++) {
					alpha = alpha.add(hOrigin);

					vandermondeRow0Ringw1[j] = origin.add(alpha);
					if (vandermondeRow1Ringw1 != null)
						vandermondeRow1Ringw1[j] = alpha.add(j + 2);
				}

				T[] values2 = values;
				T[] dValues2 = dValues;

				T[] combinationRow0Ringw2 = data2[(2*i)-2];
				T[] combinationRow1Ringw2 = ((2*i)-1 < data2.length) ? data2[(2*i)-1] : null;
				for (int j = 0; j < values2.length; j++) {
					T vDiff = values2[j].subtract(values0[j]);
					combinationRow0Ringw2[j] = vDiff.subtract(origin.add(dValues0[j]));
					if (combinationRow1Ringw2 != null)
						combinationRow1Ringw2[j] = dValues2[j].subtract(dValues0[j]);
				}
			}

			DenseMatrix<T> vandermonde = new DenseMatrix<>(data1, false);
			DenseMatrix<T> combination = new DenseMatrix<>(data2, false);

			FieldMatrix<T> polySlopes = new FieldDecomposition<>(vandermonde).getSolver().solve(combination);
			tempFrom = new DenseMatrix<>(field, polySlopes.getRowDimension() - 1, polySlopes.getColumnDimension());
			for (int r = 0; r < tempFrom.getRowDimension(); r++)
				for (int c = 0; c < tempFrom.getColumnDimension(); c++)
					tempFrom.setEntry(r, c, polySlopes.getEntry(r, c));
		}

		return tempFrom;
	}

	public void applyScaling(T[] values, T[] totals, DenseMatrix<T> polySlopes) {
		T[][] data = polySlopes.getDataRef();
		for (int i = 0; i < data.length; i++) {
			T[] polyRow = data[i];
			T coeff = coefficients[i];

			for (int j = 0; j < polyRow.length; j++) {
				polyRow[j] = polyRow[j].multiply(coeff.add(values[j].subtract(totals[j])));
			}
		}
	}

	private FieldMatrix<T> buildTable(int n) {
		T[][] data = ArrayUtils.createFieldArray(field, n, n);

		for (int i = 1; i<=data.length; i++) {
			T[] row = data[i-1];

			T valueOfI = field.getSecond().multiply((double) -i);
			T smth = valueOfI;
			for (int j = 1; j<=row.length; j++) {
				row[j-1] = smth.add(j+1);
				smth = smth.add(-i);
			}
		}
		return new DenseMatrix<>(data, false);
	}

	private FieldMatrixCache(TypedProvider<T> field, int n) {
		this.field = field;
		n--;

		FieldMatrix<T> vandermonde = buildTable(n);
		Valued cholesky = new FieldDecomposition<>(vandermonde).getSolver();
		T[] values = ArrayUtils.createFieldVector(field, n);
		Arrays.fill(values, field.getFirst());
		DenseVector<T> v = new DenseVector<>(values, false);
		FieldVector<T> instance1 = cholesky.solve(v);
		T[] coeffs = instance1.getValues();
		this.coefficients = coeffs;

		T[][] vandermondeData = vandermonde.getData();

		// Shift all rows down by one and put a new first row in front
		System.arraycopy(vandermondeData, 0, vandermondeData, 1, vandermondeData.length - 1);

		vandermondeData[0] = ArrayUtils.createFieldVector(field, n);
		Arrays.fill(vandermondeData[0], field.getSecond());

		DenseMatrix<T> vandermonde2 = new DenseMatrix<>(vandermondeData, false);
		DenseMatrix<T> inverse;

		{
			FieldMatrix<T> instance = cholesky.solve(vandermonde2);
			inverse = new DenseMatrix<>(instance.getData());
		}

		this.inverse = inverse;
	}

	private final static Map<Integer, Map<TypedProvider<? extends Element4<?>>, FieldMatrixCache<? extends Element4<?>>>> cache = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T extends Element4<T>> FieldMatrixCache<T> getInstance(TypedProvider<T> field, int n) {
		synchronized (cache) {
			Map<TypedProvider<? extends Element4<?>>, FieldMatrixCache<? extends Element4<?>>> map = cache.get(n);
			if (map == null)
				cache.put(n, map = new HashMap<>());

			FieldMatrixCache<? extends Element4<?>> local = map.get(field);
			if (local == null)
				map.put(field, local = new FieldMatrixCache<>(field, n));

			return (FieldMatrixCache<T>) local;
		}
	}
}
