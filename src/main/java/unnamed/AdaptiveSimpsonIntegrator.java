/*
 * Estimates a definite integral by taking successive stages from SimpsonSampler and combining each
 * stage with the one before it as (4*t - oldt)/3. Stages before order are only recorded. From then
 * on, each new combined estimate is compared with the previous one and is returned through
 * setValue once the change is small enough. checkOrder caps maxIterations at 64, and running out
 * of stages throws MaxIterationsException.
 */
package unnamed;

/**
 * Simpson integrator built from successive trapezoid stages.
 *
 */
public class AdaptiveSimpsonIntegrator extends AbstractOrderedModel {

    @Override
    public void checkOrder() throws IllegalArgumentException {
        super.checkOrder();
        if (maxIterations > 64) {
            throw ExceptionFactory.outOfRange(ErrorKeys.MAX_ORDER, 0, 64);
        }
    }

    /**
     * @param f integrand function
     */
    @Deprecated
    public AdaptiveSimpsonIntegrator(final Copyable f) {
        super(f, 64);
    }

    /**
     * Build an integrator with default settings.
     */
    public AdaptiveSimpsonIntegrator() {
        super(64);
    }

    public double integrate(final Copyable f,
            final double min, final double max)
            throws MaxIterationsException,
            EvaluationException2,
            IllegalArgumentException {
        // reset, checkBounds and checkOrder all run before any sampling, so invalid bounds or
        // settings fail before f is evaluated.
        reset();
        checkBounds(min, max);
        checkOrder();

        final SimpsonSampler sampler = new SimpsonSampler();

        // With order 1, only stages 0 and 1 are combined, and the result is returned with no
        // convergence test.
        if (order == 1) {
            // will be really basic
            final double s1 = sampler.sample(f, min, max, 1);
            final double s0 = sampler.sample(f, min, max, 0);
            final double correctSum = (4 * s1 - s0) / 3;
            setValue(correctSum, 1);
            return value;
        }

        double olds = 0;
        double oldt = sampler.sample(f, min, max, 0);

        for (int i = 1; i <= maxIterations; i++) {
            final double t = sampler.sample(f, min, max, i);
            final double correctedSum = (4 * t - oldt) / 3;
            if (i >= order) {
                /*
                 * We use the Simpson's rule as an estimate for the
                 * definite integral. We return immediately if this estimate
                 * reach wanted accuracy.
                 */
                final double delta = TrigMath.abs(correctedSum - olds);
                // The relative threshold is relativeAccuracy times the mean magnitude of the two
                // estimates: olds 1.0, correctedSum 1.001 and relativeAccuracy 1e-3 give about
                // 0.0010005, so a delta of 0.001 passes.
                final double relErr = (relativeAccuracy * (TrigMath.abs(olds) + TrigMath.abs(correctedSum))) * 0.5;
                if ((delta <= relErr) || (delta <= this.tolerance)) {
                    setValue(correctedSum, i);
                    return value;
                }
            }
            olds = correctedSum;
            oldt = t;
        }
        throw new MaxIterationsException(maxIterations);
    }

    /**
     * Integrates the stored function.
     */
    @Deprecated
    public double integrate(final double min, final double max)
            throws MaxIterationsException,
            EvaluationException2,
            IllegalArgumentException {
        return integrate(function, min, max);
    }
}
