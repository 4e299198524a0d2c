package unnamed;

/** The solution of a linear system, as a {@link LinearSystemSolver} returns it. */
public interface LinearSolution {
}
