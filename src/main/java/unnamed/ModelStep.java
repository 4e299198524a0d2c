package unnamed;

/** The equations of a model, as its starter integrates them. */
public class ModelStep implements OdeSystem {
	private final BaseModel model;
	private final int dimension;

	public ModelStep(final BaseModel model, final int dimension) {
		this.model = model;
		this.dimension = dimension;
	}

	public int getDimension() {
		return dimension;
	}

	public void computeDerivatives(final double t, final double[] y, final double[] yDot) throws ComputationException {
		model.computeDerivatives(t, y, yDot);
	}
}
