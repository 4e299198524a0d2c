package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The Nordsieck vector of an Adams method of k steps: one row for each scaled derivative
 * s_j = h^j y^(j) / j!, j = 2..k, of the polynomial whose scaled first derivatives s_1 are those of the
 * last k steps. With P[i-1][j-2] = j (-i)^(j-1), i = 1..k-1: s_1(t - i h) - s_1(t) = P r(t).
 */
public class DerivativeTransformer {
	private static final Map<Integer, DerivativeTransformer> INSTANCES = new HashMap<Integer, DerivativeTransformer>();

	/** The vector at the start from the steps after it: the inverse of P with i for -i. */
	private final DenseMatrix3 initialization;
	/** P^-1 S P, S shifting the rows down by one: the vector one step on, but for the new derivative. */
	private final DenseMatrix3 shift;
	/** P^-1 (1, ..., 1): the share of each row in the change of the first derivative. */
	private final double[] c1;

	private DerivativeTransformer(final int steps) {
		// k - 1 rows, one for each derivative 2..k.
		final int rows = steps - 1;
		final double[][] p = new double[rows][rows];
		final double[][] forward = new double[rows][rows];
		for (int i = 1; i <= rows; i++) {
			for (int j = 2; j <= steps; j++) {
				// With k = 3, rows i = 1, 2 and columns j = 2, 3 give P = [[-2, 3], [-4, 12]].
				p[i - 1][j - 2] = j * Math.pow(-i, j - 1);
				// P with i in place of -i, for the steps after the start.
				forward[i - 1][j - 2] = j * Math.pow(i, j - 1);
			}
		}
		final LinearSolver solver = new Decomposition(new DenseMatrix3(p)).createSolver();
		final double[][] shifted = new double[rows][];
		shifted[0] = new double[rows];
		// The rows of p moved down one, with a zero first row: S P, so solving gives P^-1 S P.
		System.arraycopy(p, 0, shifted, 1, rows - 1);
		shift = new DenseMatrix3(solver.solve(new DenseMatrix3(shifted)).getData(), false);
		final double[] u = new double[rows];
		Arrays.fill(u, 1);
		c1 = solver.solve(u);
		initialization = new DenseMatrix3(
				new Decomposition(new DenseMatrix3(forward)).createSolver().getInverse().getData(), false);
	}

	public static DerivativeTransformer getInstance(final int steps) {
		// Locks on the map, so one instance for each step count is built and shared.
		synchronized (INSTANCES) {
			DerivativeTransformer t = INSTANCES.get(steps);
			if (t == null) {
				t = new DerivativeTransformer(steps);
				INSTANCES.put(steps, t);
			}
			return t;
		}
	}

	/**
	 * The vector at the start, from the scaled first derivatives there and at the k-1 steps after it.
	 *
	 * @param multistep is changed: the derivatives at the start are taken from each row
	 */
	public DenseMatrix3 initialize(final double[] first, final double[][] multistep) {
		for (final double[] row : multistep) {
			for (int j = 0; j < first.length; j++) {
				// Each row becomes the change in the first derivative from the start, as the
				// inverse of forward expects.
				row[j] -= first[j];
			}
		}
		return initialization.multiply(new DenseMatrix3(multistep, false));
	}

	/** The first phase of a step: the vector one step on, before the first derivative at its end is known. */
	public DenseMatrix3 shift(final DenseMatrix3 highOrder) {
		return shift.multiply(highOrder);
	}

	/** The second phase: adds to the shifted vector the change from the start's first derivative to the end's. */
	public void update(final double[] start, final double[] end, final DenseMatrix3 highOrder) {
		final double[][] data = highOrder.getDataRef();
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				data[i][j] += c1[i] * (start[j] - end[j]);
			}
		}
	}
}
