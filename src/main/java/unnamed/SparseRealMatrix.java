package unnamed;

import java.io.Serializable;

/**
 * Sparse matrix implementation based on an open addressed map.
 */
public class SparseRealMatrix
		extends AbstractMatrix
		implements MarkerType2, Serializable
{

	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUid = -5962461716457143437L;

	/**
	 * Storage for (sparse) matrix elements.
	 */
	private final SparseStorage data;

	/**
	 * Number of rows of the matrix.
	 */
	private final int rows;

	/**
	 * Number of columns of the matrix.
	 */
	private final int columns;

	/**
	 * Build a sparse matrix with the supplied row and column dimensions.
	 *
	 * @param rowDimension    Number of rows of the matrix.
	 * @param columnDimension Number of columns of the matrix.
	 */
	public SparseRealMatrix(int rowDimension, int columnDimension)
			throws EvaluationException, BoundedRange
	{

		super(rowDimension, columnDimension);

		long lRow = rowDimension;
		long lCol = columnDimension;

		if (lRow * lCol >= (long) Integer.MAX_VALUE)
		{
			throw new BoundedRange(lRow * lCol,
					Integer.MAX_VALUE, false);
		}
		this.rows = rowDimension;
		this.columns = columnDimension;
		this.data = new SparseStorage(0);
	}

	/**
	 * Build a matrix by copying another one.
	 *
	 * @param matrix Matrix to copy.
	 */
	public SparseRealMatrix(SparseRealMatrix matrix)
	{
		rows = matrix.rows;
		columns = matrix.columns;
		data = new SparseStorage(matrix.data);
	}

	/**
	 * Compute the sum of this matrix and {@code m}.
	 *
	 * @param m Matrix to be added.
	 * @return {@code this} + {@code m}.
	 * @throws DimensionException2 if {@code m} is not the same size as this matrix.
	 */
	public SparseRealMatrix add(SparseRealMatrix m)
			throws DimensionException2
	{
		// Safety check.
		MatrixChecks.checkAddCompatible(this, m);

		final SparseRealMatrix out = new SparseRealMatrix(this);
		for (MatrixIterator iterator = m.data.iterator(); iterator.hasNext(); )
		{
			iterator.advance();

			final int row = iterator.key() / columns;
			final int col = iterator.key() - row * columns;
			out.setEntry(row, col, getEntry(row, col) + iterator.value());
		}

		return out;
	}

	/**
	 * Compute this matrix minus {@code m}.
	 */
	public SparseRealMatrix subtract(SparseRealMatrix m)
			throws DimensionException2
	{
		MatrixChecks.checkAddCompatible(this, m);

		final SparseRealMatrix out = new SparseRealMatrix(this);
		for (MatrixIterator iterator = m.data.iterator(); iterator.hasNext(); )
		{
			iterator.advance();

			final int row = iterator.key() / columns;
			final int col = iterator.key() - row * columns;
			out.setEntry(row, col, getEntry(row, col) - iterator.value());
		}

		return out;
	}

	/**
	 * Compute the product of this matrix and {@code m}.
	 */
	public SparseRealMatrix multiply(SparseRealMatrix m)
			throws DimensionException3, BoundedRange
	{
		MatrixChecks.checkMultiplicationCompatible(this, m);

		final int outCols = m.getLength();
		final SparseRealMatrix out = new SparseRealMatrix(rows, outCols);

		for (MatrixIterator iterator = data.iterator(); iterator.hasNext(); )
		{
			iterator.advance();

			final double value = iterator.value();
			final int key = iterator.key();
			final int i = key / columns;
			final int k = key % columns;

			for (int j = 0; j < outCols; j++)
			{
				final int mKey = m.getIndex(k, j);
				if (m.data.contains(mKey))
				{
					final int oKey = out.getIndex(i, j);
					double sum = out.data.get(oKey) + value * m.data.get(mKey);
					if (sum == 0)
					{
						// It may happen that an element becomes zero
						// while adding the product of two non-zero elements.
						out.data.remove(oKey);
					} else
					{
						out.data.set(oKey, sum);
					}
				}
			}
		}

		return out;
	}

	/**
	 * Returns the result of multiplying this by m.
	 *
	 * @param m matrix to postmultiply by
	 * @return this*m
	 * @throws DimensionException3 if m is not conformable
	 */
	@Override
	public Metric multiply(Metric m)
			throws DimensionException3, BoundedRange
	{
		try
		{
			return multiply((SparseRealMatrix) m);
		} catch (ClassCastException cce)
		{
			MatrixChecks.checkMultiplicationCompatible(this, m);

			final int outCols = m.getLength();
			final Metric out = new DenseMatrix2(rows, outCols);

			for (MatrixIterator iterator = data.iterator(); iterator.hasNext(); )
			{
				iterator.advance();

				final double value = iterator.value();
				final int key = iterator.key();
				final int i = key / columns;
				final int k = key % columns;

				for (int j = 0; j < outCols; j++)
				{
					out.increment(i, j, value * m.getEntry(k, j));
				}
			}

			return out;
		}
	}

	/**
	 * Adds {@code m} when it is a sparse matrix; otherwise delegates to
	 * the superclass.
	 *
	 * @param m matrix to combine with this one
	 * @return the resulting matrix
	 * @throws DimensionException2 if {@code m} does not have the same dimensions as
	 *                        {@code this}.
	 */
	@Override
	public SparseRealMatrix add(Metric m)
			throws DimensionException2
	{
		try
		{
			return add((SparseRealMatrix) m);
		} catch (ClassCastException cce)
		{
			return (SparseRealMatrix) super.add(m);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SparseRealMatrix copy()
	{
		return new SparseRealMatrix(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SparseRealMatrix createMatrix(final int rowDimension,
			final int columnDimension)
			throws EvaluationException, BoundedRange
	{
		return new SparseRealMatrix(rowDimension, columnDimension);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getLength()
	{
		return columns;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double getEntry(int row, int column)
			throws OutOfRangeException
	{
		MatrixChecks.checkRowIndex(this, row);
		MatrixChecks.checkColumnIndex(this, column);
		return data.get(getIndex(row, column));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEntry(int row, int column, double value)
			throws OutOfRangeException
	{
		MatrixChecks.checkRowIndex(this, row);
		MatrixChecks.checkColumnIndex(this, column);

		if (value == 0.0)
		{
			data.remove(getIndex(row, column));
		} else
		{
			data.set(getIndex(row, column), value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addToEntry(int row, int column, double increment)
			throws OutOfRangeException
	{
		MatrixChecks.checkRowIndex(this, row);
		MatrixChecks.checkColumnIndex(this, column);

		final int key = getIndex(row, column);
		double value = data.get(key) + increment;

		if (value == 0.0)
		{
			data.remove(key);
		} else
		{
			data.set(key, value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void multiplyEntry(int row, int column, double factor)
			throws OutOfRangeException
	{
		MatrixChecks.checkRowIndex(this, row);
		MatrixChecks.checkColumnIndex(this, column);

		final int key = getIndex(row, column);
		double value = data.get(key) * factor;

		if (value == 0.0)
		{
			data.remove(key);
		} else
		{
			data.set(key, value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getOffset()
	{
		return rows;
	}

	/**
	 * Get the integer key corresponding to the given indices.
	 *
	 * @param row    Row index.
	 * @param column Column index.
	 * @return the key to use for the underlying map.
	 */
	private int getIndex(int row,
			int column)
	{
		return row * columns + column;
	}

	/** A matrix holding the given rows (MatrixUtils.createMatrixFromRows). */
	public SparseRealMatrix(double[][] rows)
	{
		this(rows.length, rows[0].length);
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < columns; j++)
				setEntry(i, j, rows[i][j]);
	}
}
