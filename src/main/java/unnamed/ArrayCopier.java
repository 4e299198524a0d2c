package unnamed;

/**
 * The parts of the compound state of an integration with derivatives: the state (n values), then
 * its derivatives by the initial state (n rows of n), then by the parameters (n rows of k).
 */
public final class ArrayCopier {

	private ArrayCopier() {
	}

	/** Copies the compound state into the state and the two matrices, whose sizes give n and k. */
	public static void copy(final double[] compound, final double[] state, final double[][] byInitialState,
			final double[][] byParameters) {
		final int n = state.length;
		// Layout for n 2, k 3: twelve values. State 0-1, initial-state rows 2-5, parameter rows
		// 6-11.
		System.arraycopy(compound, 0, state, 0, n);
		int offset = n;
		for (int i = 0; i < n; i++) {
			System.arraycopy(compound, offset, byInitialState[i], 0, n);
			offset += n;
		}
		for (int i = 0; i < n; i++) {
			// Each parameter row advances the offset by its own length.
			final int k = byParameters[i].length;
			System.arraycopy(compound, offset, byParameters[i], 0, k);
			offset += k;
		}
	}
}
