/*
 * Lifts a scalar function of several variables into first-order DerivativeNumber arithmetic by the
 * chain rule. The wrapped function gives the value at the inputs' plain values, and its delegate's
 * transform gives the gradient there. Each first-order coefficient of the result is the sum, over
 * inputs, of the gradient component times that input's partial derivative.
 */
package unnamed;

public final class PolynomialGradientEvaluator implements DifferentiableFunction4 {

    public final DeprecatedWrapper function;

    public PolynomialGradientEvaluator(DeprecatedWrapper function) {
        this.function = function;
    }

    @Override
    public DerivativeNumber evaluate(DerivativeNumber[] params) throws DimensionException3, BoundedRange {

        // Number of free parameters
        final int freeParameters = params[0].getParameterCount();

        // Order of the derivatives
        final int order = params[0].getOrder();

        final int paramCount = params.length;
        // Only value and first-order coefficients are assembled below, so any higher order is
        // rejected.
        if (order > 1) {
            throw new BoundedRange(order, 1, true);
        } else {

            // Check dimensions
            for (int i = 0; i < paramCount; ++i) {
                // Every input must match params[0] in parameter count and order; an empty array
                // already fails when params[0] is read.
                if (params[i].getParameterCount() != freeParameters) {
                    throw new DimensionException3(params[i].getParameterCount(), freeParameters);
                }
                if (params[i].getOrder() != order) {
                    throw new DimensionException3(params[i].getOrder(), order);
                }
            }

            final double[] point = new double[paramCount];
            for (int i = 0; i < paramCount; ++i) {
                point[i] = params[i].getValue();
            }
            double f = function.value(point);
            double[] gradient = function.getDelegate().transform(point);

            // Assemble the result coefficients
            final double[] derivativeCoeffs = new double[freeParameters + 1];

            // 0th order
            derivativeCoeffs[0] = f;
            // counter is a derivation multi-index: setting entry j to 1 and back to 0 selects the
            // partial with respect to free parameter j, e.g. {1,0} then {0,1} for two parameters.
            final int[] counter = new int[freeParameters];
            // 1st order
            for (int j = 0; j < freeParameters; ++j) {
                counter[j] = 1;
                for (int i = 0; i < paramCount; ++i) {
                    // With two inputs, coefficient j+1 becomes gradient[0]·∂params[0]/∂pj +
                    // gradient[1]·∂params[1]/∂pj.
                    derivativeCoeffs[j + 1] += gradient[i] * params[i].getPartialDerivative(counter);
                }
                counter[j] = 0;
            }

            return new DerivativeNumber(freeParameters, order, derivativeCoeffs);
        }
    }

    @Override
    public double value(double[] point) {
        return function.value(point);
    }
}
