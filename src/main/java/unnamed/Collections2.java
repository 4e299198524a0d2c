/*
 * Fits the parameters of a FitFunction to stored points by least squares. addPoint collects the
 * points, and fit turns each one into an observation of the Optimizer's model, whose variables are
 * the parameters. The optimizer reads each point's model value and derivatives from the current
 * variable estimates, and fit returns those estimates once it finishes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits a {@link FitFunction} to weighted points (weight, x, y) by least squares, through an {@link Optimizer}.
 */
public class Collections2 {

	private final Optimizer optimizer;
	private final List<DoubleTriple> points = new ArrayList<>();

	public Collections2(Optimizer optimizer) {
		this.optimizer = optimizer;
	}

	public void addPoint(double weight, double x, double y) {
		points.add(new DoubleTriple(weight, x, y));
	}

	public DoubleTriple[] getPoints() {
		return points.toArray(new DoubleTriple[0]);
	}

	/** The parameters of the function that fit the points best, starting from {@code initial}. */
	public double[] fit(final FitFunction function, double[] initial) throws FittingException {
		// Each parameter becomes a Variable named by its index and started at the matching initial
		// value, so the result has the length of initial.
		final Variable[] parameters = new Variable[initial.length];
		for (int i = 0; i < initial.length; i++) {
			parameters[i] = new Variable(Integer.toString(i), initial[i]);
		}
		final Parameter[] observations = new Parameter[points.size()];
		for (int i = 0; i < observations.length; i++) {
			final DoubleTriple point = points.get(i);
			// Each observation passes the point's getX and getZ values to Parameter and evaluates
			// the function at the point's getY value.
			observations[i] = new Parameter(point.getX(), point.getZ()) {
				private static final long serialVersionUID = 1L;

				@Override
				public double getTheoreticalValue() {
					return function.value(point.getY(), estimates(parameters));
				}

				@Override
				public double getPartialDerivative(Variable parameter) {
					// The whole gradient is computed, and the entry is chosen by matching the
					// variable by identity in the parameters array; a variable not in it gets 0.
					double[] gradient = function.gradient(point.getY(), estimates(parameters));
					for (int j = 0; j < parameters.length; j++) {
						if (parameters[j] == parameter) {
							return gradient[j];
						}
					}
					return 0;
				}
			};
		}
		try {
			// The same parameter array serves as both the inputs and the outputs of the model.
			optimizer.optimize(new ModelSpec() {
				public Parameter[] getParameters() {
					return observations;
				}

				public Variable[] getInputs() {
					return parameters;
				}

				public Variable[] getOutputs() {
					return parameters;
				}
			});
		} catch (FormattedMessageException e) {
			throw new FittingException(e);
		}
		// The result is read from the variables after optimize returns, so it holds whatever
		// estimates the optimizer left in them.
		return estimates(parameters);
	}

	private static double[] estimates(Variable[] parameters) {
		double[] values = new double[parameters.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = parameters[i].getEstimate();
		}
		return values;
	}
}
