package unnamed;

/**
 * Step handler of the starter of a multistep model. Once it has the derivatives at the start and at the
 * ends of as many steps, all of one size, as the model's order less one, it sets the model's first step:
 * its start and size, the scaled first derivatives there ({@code initialState}) and the Nordsieck vector
 * ({@code result}); then it stops the starter.
 */
public class ModelBinding {
	private final AbstractFilterModel model;
	private final double[] times;
	private final double[][] derivatives;
	private int count;

	public ModelBinding(final AbstractFilterModel model, final int dimension) {
		this.model = model;
		final int steps = AbstractFilterModel.getOrder(model);
		this.times = new double[steps];
		this.derivatives = new double[steps][dimension];
	}

	/** Takes the derivatives of the state at time t: the start of the integration, then each step's end. */
	public void handleStep(final double t, final double[] yDot) throws StopException {
		times[count] = t;
		System.arraycopy(yDot, 0, derivatives[count], 0, yDot.length);
		if (++count < times.length) {
			return;
		}
		final double h = times[1] - times[0];
		for (final double[] d : derivatives) {
			for (int j = 0; j < d.length; j++) {
				d[j] *= h;
			}
		}
		final double[][] multistep = new double[times.length - 1][];
		System.arraycopy(derivatives, 1, multistep, 0, multistep.length);
		model.stepStart = times[0];
		model.stepSize = h;
		model.initialState = derivatives[0];
		model.result = model.createMatrix(derivatives[0], multistep);
		throw new StopException();
	}
}
