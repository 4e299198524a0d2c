package unnamed;

/**
 * A problem to optimize: its objective function.
 */
public class Problem {
	public final Function4 objective;

	public Problem(Function4 objective) {
		// Kept as given. The problem holds no other state.
		this.objective = objective;
	}
}
