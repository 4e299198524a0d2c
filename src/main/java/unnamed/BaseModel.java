package unnamed;

/**
 * Base of the integrators that adapt their step: the step bounds, the tolerances (one for all
 * components, or one each), the dimension of the state, the start and size of the current step and
 * the equations being integrated.
 */
public abstract class BaseModel {
	private final String name;
	protected final double minStep;
	protected final double maxStep;
	protected final double scalAbsoluteTolerance;
	protected final double scalRelativeTolerance;
	protected final double[] vecAbsoluteTolerance;
	protected final double[] vecRelativeTolerance;
	protected int dimension;
	protected double stepStart;
	protected double stepSize;
	private OdeSystem equations;

	public BaseModel(final String name, final double minStep, final double maxStep,
			final double absoluteTolerance, final double relativeTolerance) {
		this.name = name;
		// Bounds are kept as magnitudes: a minStep of -0.1 is stored as 0.1, in both constructors.
		this.minStep = Math.abs(minStep);
		this.maxStep = Math.abs(maxStep);
		this.scalAbsoluteTolerance = absoluteTolerance;
		this.scalRelativeTolerance = relativeTolerance;
		// Null vector tolerances mark the scalar form; the vector form leaves the scalar ones at
		// 0.
		this.vecAbsoluteTolerance = null;
		this.vecRelativeTolerance = null;
	}

	public BaseModel(final String name, final double minStep, final double maxStep,
			final double[] absoluteTolerance, final double[] relativeTolerance) {
		this.name = name;
		this.minStep = Math.abs(minStep);
		this.maxStep = Math.abs(maxStep);
		this.scalAbsoluteTolerance = 0;
		this.scalRelativeTolerance = 0;
		// Copied, so later changes to the caller's arrays do not reach the integrator.
		this.vecAbsoluteTolerance = absoluteTolerance.clone();
		this.vecRelativeTolerance = relativeTolerance.clone();
	}

	/**
	 * Integrates the equations from t0, where the state is y0, to t.
	 *
	 * @param y receives the state at the end (may be y0)
	 * @return the time of the end
	 */
	public abstract double evaluate(OdeSystem equations, double t0, double[] y0, double t, double[] y)
			throws StepException, LocalizedException;

	/** Sets the equations that {@link #computeDerivatives} evaluates, and the dimension of the state. */
	protected void setEquations(final OdeSystem equations) {
		// Must run before computeDerivatives, which calls these equations; dimension always
		// follows the equations set last.
		this.equations = equations;
		this.dimension = equations.getDimension();
	}

	public void computeDerivatives(final double t, final double[] y, final double[] yDot) throws ComputationException {
		equations.computeDerivatives(t, y, yDot);
	}
}
