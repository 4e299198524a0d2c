/*
 * Draws random vectors with a chosen covariance: the constructor factors the matrix into an
 * order-by-rank factor by diagonally pivoted elimination, and sample adds factor times independent
 * noiseSource draws to the vector stored in covariance. That vector is all zeros or a copy of
 * means.
 */
package unnamed;

public class PivotedCholesky implements VectorGenerator {

	private Matrix factor;
	private final double[] covariance;
	private int rank;
	private final Measured noiseSource;
	private final double[] sampleBuffer;

	public PivotedCholesky(Matrix matrix, double threshold, Measured noiseSource) throws MathFailureException {
		final int dimension = matrix.getRowDimension();
		covariance = new double[dimension];

		for (int i = 0; i < dimension; i++) {
			covariance[i] = 0;
		}

		decompose(matrix, threshold);
		this.noiseSource = noiseSource;
		// Sized after decompose, since rank is known only then.
		this.sampleBuffer = new double[rank];
	}

	public PivotedCholesky(double[] means, Matrix matrix, double threshold, Measured noiseSource) throws MathFailureException, SizeMismatchException {
		final int dimension = matrix.getRowDimension();

		if (means.length != dimension)
			throw new SizeMismatchException(means.length, dimension);
		covariance = means.clone();

		decompose(matrix, threshold);
		this.noiseSource = noiseSource;
		this.sampleBuffer = new double[rank];
	}

	public Matrix getFactor() { return this.factor; }
	public int getRank() { return rank; }

	/**
	 * Each pass pivots on the largest remaining diagonal of c, writes one column of b in pivot
	 * order, and updates the remaining lower entries, mirroring them; index maps pivot order to
	 * original rows.
	 */
	private void decompose(Matrix covariance, double threshold) throws MathFailureException {
		final int              order = covariance.getRowDimension();
		final double[][] c   = covariance.getData();
		final double[][] b   = new double[order][order];
		final int[]      swap = new int[order];
		final int[]      index = new int[order];
		for (int i = 0; i < order; ++i) {
			index[i] = i;
		}

		boolean loop = true;
		rank = 0;
		while (loop) {

			// choose the pivot among the remaining diagonal elements
			swap[rank] = rank;
			for (int i = rank + 1; i < order; ++i) {
				int ii = index[i];
				int isi = index[swap[rank]];
				if (c[ii][ii] > c[isi][isi]) {
					swap[rank] = i;
				}
			}

			// swap elements
			if (swap[rank] != rank) {
				int tmp = index[rank];
				index[rank] = index[swap[rank]];
				index[swap[rank]] = tmp;
			}

			// check diagonal element
			int ir = index[rank];
			// Stops when the best remaining diagonal falls below threshold, and throws if that
			// happens at rank 0 or any remaining diagonal is below -threshold.
			if (c[ir][ir] < threshold) {

				if (rank == 0) {
					throw new MathFailureException();
				}

				// check remaining diagonal elements
				for (int i = rank; i < order; ++i) {
					if (c[index[i]][index[i]] < -threshold) {
						// there is at least one sufficiently negative diagonal element,
						// the covariance matrix is significantly non-positive definite
						throw new MathFailureException();
					}
				}

				// all remaining diagonal elements are close to zero,
				// we consider we have found the rank of the covariance matrix
				loop = false;

			} else {

				// transform the matrix
				final double sqrt = TrigMath.sqrt(c[ir][ir]);
				b[rank][rank] = sqrt;
				final double inverse = 1 / sqrt;
				for (int i = rank + 1; i < order; ++i) {
					final int ii = index[i];
					final double e = inverse * c[ii][ir];
					b[i][rank] = e;
					c[ii][ii] -= e * e;
					for (int j = rank + 1; j < i; ++j) {
						final int ij = index[j];
						final double f = c[ii][ij] - e * b[j][rank];
						c[ii][ij] = f;
						c[ij][ii] = f;
					}
				}

				// prepare next iteration
				loop = ++rank < order;
			}
		}

		// build the transformation matrix
		factor = MatrixUtils.createMatrix(order, rank);
		// Row i of b goes to row index[i], undoing the pivot order so factor rows match the
		// original variables.
		for (int i = 0; i < order; ++i) {
			for (int j = 0; j < rank; ++j) {
				factor.setEntry(index[i], j, b[i][j]);
			}
		}
	}

	public Measured getNoiseSource() { return noiseSource; }
	/**
	 * Fills the shared sampleBuffer with rank fresh draws, then builds a new array of mean plus
	 * factor times those draws; with factor {2,1} and draw z the offsets are 2z and z.
	 */
	public double[] sample() {
		// generate correlated random vector
		for (int i = 0; i < rank; ++i) {
			sampleBuffer[i] = noiseSource.getValue();
		}
		final double[] sampleValues = new double[covariance.length];
		for (int i = 0; i < sampleValues.length; i++) {
			sampleValues[i] = covariance[i];
			for (int j = 0; j < rank; j++) {
				sampleValues[i] += factor.getEntry(i, j) * sampleBuffer[j];
			}
		}
		return sampleValues;
	}

}
