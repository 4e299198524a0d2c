package unnamed;

/** How a bracketing secant solver ({@link AbstractSolver}) treats the end of the bracket that it keeps. */
public enum SolverMode {
	/** The plain false position: the end kept keeps its function value. */
	DEFAULT
}
