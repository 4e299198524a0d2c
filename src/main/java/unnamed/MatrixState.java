/*
 * Stores a vector of length n with n×n and n×m matrices, filled on demand by slicing flat arrays
 * from a Tunable. getTheta, getFMatrix and getIMatrix slice getVector, while getHVector,
 * getPhiMatrix and getBMatrix slice getArray; each overwrites and returns this object's own
 * arrays. copy and externalization carry the stored arrays, not freshly read ones. writeExternal
 * and readExternal must keep one order: tunable, n, m, theta, F, I, h, phi, B.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Holds a state vector and the matrices read on demand from a
 * {@link Tunable}. Supports copying and externalization.
 */
public class MatrixState implements CopyableState {

	private double[] theta;
	private double[][] fMatrix;
	private double[][] iMatrix;
	private double[] hVector;
	private double[][] phiMatrix;
	private double[][] bMatrix;
	private Tunable tunable;

	public double getCost() {
		return tunable.getValue();
	}

	/**
	 * The returned array is this object's field, so a caller's changes alter the stored theta.
	 */
	public double[] getTheta() throws StateAccessException {
		double[] point = tunable.getVector();
		System.arraycopy(point, 0, theta, 0, theta.length);
		return theta;
	}

	public double[][] getFMatrix() throws StateAccessException {
		double[] point = tunable.getVector();
		// getVector holds theta in its first n entries, then F row by row; for n 2, the F rows
		// come from indices 2–3 and 4–5.
		int offset = theta.length;
		int length = theta.length;
		for (int i = 0; i < length; i++) {
			System.arraycopy(point, offset, fMatrix[i], 0, length);
			offset += length;
		}
		return fMatrix;
	}

	public double[] getHVector() throws StateAccessException {
		double[] point = tunable.getArray();
		System.arraycopy(point, 0, hVector, 0, hVector.length);
		return hVector;
	}

	public double[][] getIMatrix() throws StateAccessException {
		double[] point = tunable.getVector();
		int offset = theta.length * (theta.length + 1);
		int n = theta.length;
		// m is read from the first row, so this needs n of at least 1.
		int m = iMatrix[0].length;
		for (int i = 0; i < n; i++) {
			System.arraycopy(point, offset, iMatrix[i], 0, m);
			offset += m;
		}
		return iMatrix;
	}

	public double[][] getPhiMatrix() throws StateAccessException {
		double[] point = tunable.getArray();
		// getArray uses the same layout: h first, then phi row by row from index n.
		int offset = theta.length;
		int length = theta.length;
		for (int i = 0; i < length; i++) {
			System.arraycopy(point, offset, phiMatrix[i], 0, length);
			offset += length;
		}
		return phiMatrix;
	}

	public double[][] getBMatrix() throws StateAccessException {
		double[] point = tunable.getArray();
		int n = theta.length;
		int m = bMatrix[0].length;
		// B follows h and phi, at n(n+1), mirroring getIMatrix.
		int offset = n * (n + 1);
		for (int i = 0; i < n; i++) {
			System.arraycopy(point, offset, bMatrix[i], 0, m);
			offset += m;
		}
		return bMatrix;
	}

	public double getLoss() {
		return tunable.getScalar();
	}

	public double getMaxPower() {
		return tunable.getWeight();
	}

	private static void writeMatrix(final ObjectOutput out, final double[][] matrix)
			throws IOException {
		for (int i = 0; i < matrix.length; i++) {
			writeRow(out, matrix[i]);
		}
	}

	private static void writeRow(final ObjectOutput out, final double[] row)
			throws IOException {
		for (int i = 0; i < row.length; i++) {
			out.writeDouble(row[i]);
		}
	}

	public CopyableState copy() throws StateAccessException {
		int n = theta.length;
		int m = iMatrix[0].length;

		// The copy gets the Tunable's inverse rather than the same Tunable, then takes the stored
		// arrays element by element.
		MatrixState copy = new MatrixState(tunable.inverse(), n, m);
		copyArray(theta, copy.theta);
		copyMatrix(fMatrix, copy.fMatrix);
		copyMatrix(iMatrix, copy.iMatrix);
		copyArray(hVector, copy.hVector);
		copyMatrix(phiMatrix, copy.phiMatrix);
		copyMatrix(bMatrix, copy.bMatrix);

		return copy;
	}

	public void readExternal(final ObjectInput in) throws IOException,
			ClassNotFoundException {
		tunable = (Tunable) in.readObject();
		// The dimensions are read before allocation, so the arrays match what writeExternal sent.
		int n = in.readInt();
		int m = in.readInt();
		theta = new double[n];
		fMatrix = new double[n][n];
		iMatrix = new double[n][m];
		hVector = new double[n];
		phiMatrix = new double[n][n];
		bMatrix = new double[n][m];
		readRow(in, theta);
		readMatrix(in, fMatrix);
		readMatrix(in, iMatrix);
		readRow(in, hVector);
		readMatrix(in, phiMatrix);
		readMatrix(in, bMatrix);
	}

	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeObject(tunable);
		out.writeInt(theta.length);
		// Only n and m are written; readExternal rebuilds every shape from them.
		out.writeInt(iMatrix[0].length);
		writeRow(out, theta);
		writeMatrix(out, fMatrix);
		writeMatrix(out, iMatrix);
		writeRow(out, hVector);
		writeMatrix(out, phiMatrix);
		writeMatrix(out, bMatrix);
	}

	private static void readMatrix(final ObjectInput in, final double[][] matrix)
			throws IOException {
		for (int i = 0; i < matrix.length; i++) {
			readRow(in, matrix[i]);
		}
	}

	private static void readRow(final ObjectInput in, final double[] row) throws IOException {
		for (int i = 0; i < row.length; i++) {
			row[i] = in.readDouble();
		}
	}

	/**
	 * Leaves every field null until readExternal fills them.
	 */
	public MatrixState() {
		super();
	}

	public MatrixState(final Tunable tunable, final int n, final int m) {
		super();
		this.tunable = tunable;
		theta = new double[n];
		fMatrix = new double[n][n];
		iMatrix = new double[n][m];
		hVector = new double[n];
		phiMatrix = new double[n][n];
		bMatrix = new double[n][m];
	}

	private static void copyArray(final double[] from, final double[] to) {
		System.arraycopy(from, 0, to, 0, from.length);
	}

	private static void copyMatrix(final double[][] from, final double[][] to) {
		for (int i = 0; i < from.length; i++) {
			copyArray(from[i], to[i]);
		}
	}

	/**
	 * The step goes to the Tunable's setValue; getCost reads the Tunable's getValue.
	 */
	public void setStep(final double stepping) {
		tunable.setValue(stepping);
	}

	public boolean isValid() {
		boolean isValid = tunable.isReady();
		return isValid;
	}
}
