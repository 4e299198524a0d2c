/*
 * Integrates an ODE from an initial state to finalTime with an explicit multistep scheme on field
 * elements. The step history is kept in the inherited fields scaled (step size times derivative)
 * and nordsieck (higher-order terms). After sanity checks and an initial step size, start builds
 * that history. Each step is then predicted by Taylor expansion and its error is estimated, and
 * the step is shrunk and predicted again until the error drops below 1. The accepted prediction
 * becomes the new history, and the next step size is grown or shrunk and clipped so the last step
 * ends exactly at finalTime.
 */
package unnamed;

/**
 * Adams-Bashforth multistep integrator working on field elements.
 */

public class AdamsBashforthIntegrator<T extends Element4<T>> extends AdamsIntegratorBase<T> {


    /**
     * Name handed to the base constructor by both constructors.
     */
    private static final String METHOD_NAME = "Adams-Bashforth";

    /**
     * Takes one absolute and one relative tolerance per state component; nSteps is passed twice to
     * the base constructor.
     */
    public AdamsBashforthIntegrator(final ElementField<T> field,final int  nSteps,
                                    final double minStep, final double maxStep,
                                    final double[] vecAbsoluteError, final double[] vecRelativeError)
            throws IllegalArgumentException {
        super(field, METHOD_NAME, nSteps, nSteps, minStep, maxStep, vecAbsoluteError, vecRelativeError);
    }

    /**
     * Same as the other constructor, but a single absolute and relative tolerance applies to every
     * component.
     */
    public AdamsBashforthIntegrator(final ElementField<T> field, final int nSteps,
                                    final double minStep, final double maxStep,
                                    final double absTolerance, final double relTolerance)
            throws DimensionException {
        super(field, METHOD_NAME, nSteps, nSteps, minStep, maxStep, absTolerance, relTolerance);
    }

    @Override
    public OdeStateWithDerivative<T> integrate(final ExpandableOde<T> equations, final OdeState<T> initialState, final T finalTime)
            throws DimensionException, SizeMismatchException, WriteException, BoundedDistribution {
        sanityChecks(initialState, finalTime);
        final T t = initialState.getTime();
        final T[] y = equations.getMapper().mapState(initialState);
        setStepSize(initializeStep(equations, t, y, finalTime));

        // True only when finalTime is strictly after the start time; the same flag filters every
        // later step size.
        final boolean forward = finalTime.subtract(initialState.getTime()).getReal() > 0.0;

        // compute the initial Nordsieck vector using the configured starter integrator
        start(equations, getStepStart(), finalTime);

        OdeStateWithDerivative<T> stepEnd = getStepStart();
        // First prediction: Taylor-expand the start state one step ahead from the scaled
        // derivative and the Nordsieck matrix.
        OdeStateWithDerivative<T> state = AdamsStepInterpolator.taylor(stepEnd, stepEnd.getTime().add(getStepSize()),
                getStepSize(), scaled, nordsieck);

        setIsLastStep(false);
        do {

            T[] yOld = null;
            final T[] yDotK = FieldArrays.buildArray(getField(), y.length);
            ArrayFieldMatrix<T> deviation = null;
            // Starting the error at 10 forces at least one prediction; the loop repeats while the
            // normalized error is 1 or more.
            T timeGap = getField().getZero().add(10.0);
            while (timeGap.subtract(1.0).getReal() >= 0.0) {

                // predict the state at the end of the step
                yOld = state.getState();
                final T[] yTmp = computeDerivatives(state.getTime(), yOld);
                for (int j = 0; j < yDotK.length; ++j) {
                    // Scaled derivative h*y' at the predicted point, the form the Nordsieck update
                    // works with.
                    yDotK[j] = getStepSize().multiply(yTmp[j]);
                }
                // Phase 1 derives the predicted high-order matrix from the previous one; phase 2
                // then corrects it with the new scaled derivative.
                deviation = updateHighOrderDerivativesPhase1(nordsieck);
                updateHighOrderDerivativesPhase2(scaled, yDotK, deviation);

                // An error of exactly 1 means the step sits at the tolerance; only values below 1
                // end the loop.
                timeGap = estimateError(y, yOld, yDotK, deviation);
                if (timeGap.subtract(1.0).getReal() >= 0.0) {
                    // step rejected: shrink it and predict again
                    final T errorEstimation = computeStepGrowShrinkFactor(timeGap);
                    // Shrink by a factor taken from the error, filter the size, and rescale the
                    // history before predicting again from the same start.
                    rescale(filterStep(getStepSize().multiply(errorEstimation), forward, false));
                    state = AdamsStepInterpolator.taylor(getStepStart(), getStepStart().getTime().add(getStepSize()),
                            getStepSize(), scaled, nordsieck);
                }
            }

            // The accepted step is wrapped in an interpolator, and acceptStep's result becomes the
            // start of the next step.
            setStepStart(acceptStep(new AdamsStepInterpolator(getStepSize(), state, yDotK, deviation, forward,
                    getStepStart(), state, equations.getMapper()), finalTime));
            // The accepted predictions become the history for the next step.
            scaled = yDotK;
            nordsieck = deviation;

            if (!isLastStep()) {
                // Keep the accepted state in y, which estimateError uses as the previous state on
                // the next step.
                System.arraycopy(yOld, 0, y, 0, y.length);

                if (resetOccurred()) {
                    // restart the Nordsieck vector after a reset
                    start(equations, getStepStart(), finalTime);
                }

                // compute the size of the next step
                final T s = computeStepGrowShrinkFactor(timeGap);
                // Grow or shrink the step from the error of the step just accepted.
                final T predictTimeGap = getStepSize().multiply(s);
                final T nextState = getStepStart().getTime().add(predictTimeGap);
                // True when the proposed step would reach or pass finalTime in the direction of
                // integration; passed to filterStep as its third argument.
                final boolean needsmore = forward ?
                        nextState.subtract(finalTime).getReal() >= 0.0 :
                        nextState.subtract(finalTime).getReal() <= 0.0;
                T predictGfactor = filterStep(predictTimeGap, forward, needsmore);
                final T predictEnd = getStepStart().getTime().add(predictGfactor);
                // If the filtered step still reaches finalTime, clip it to end exactly there: a
                // start of 9.5, a final time of 10 and a proposed step of 0.8 give a step of 0.5.
                final boolean badPartMarkerOnRoadToProjection = forward ?
                        predictEnd.subtract(finalTime).getReal() >= 0.0 :
                        predictEnd.subtract(finalTime).getReal() <= 0.0;
                if (badPartMarkerOnRoadToProjection) {
                    predictGfactor = finalTime.subtract(getStepStart().getTime());
                }

                // Rescale the history to the new step before predicting the next state.
                rescale(predictGfactor);
                state = AdamsStepInterpolator.taylor(getStepStart(), getStepStart().getTime().add(getStepSize()),
                        getStepSize(), scaled, nordsieck);
            }
        } while (!isLastStep());

        // dispatch results
        final OdeStateWithDerivative<T> finalStrategy = getStepStart();
        // Clear the step start and size so no values carry into a later call.
        setStepStart(null);
        setStepSize(null);
        return finalStrategy;
    }

    /**
     * Estimate the normalized error of the predicted step.
     */
    private T estimateError(
            final T[] previousState, final T[] predictedState, final T[] errorEstimation,
            final Grid<T> predictedNordsieck) {
        // Sums squared component errors over the first mainSetDimension components, then returns
        // their root mean square.
        T error = getField().getZero();
        for (int i = 0; i < mainSetDimension; ++i) {
            final T yScaleSqrt = predictedState[i].abs();
            // Tolerance scale: the absolute predicted value times the relative tolerance, plus the
            // absolute tolerance, taken from the scalars unless the vector tolerances are set.
            final T yScale = (vecAbsoluteTolerance == null) ?
                    yScaleSqrt.multiply(scalRelativeTolerance).add(scalAbsoluteTolerance) :
                    yScaleSqrt.multiply(vecRelativeTolerance[i]).add(vecAbsoluteTolerance[i]);

            T parab = getField().getZero();
            // The start sign makes row 0 always positive and row k carry (-1)^k, so with 3 rows
            // the sum is r0 - r1 + r2.
            int sign = ((predictedNordsieck.getRowDimension() % 2) == 0) ? -1 : 1;
            for (int ord = predictedNordsieck.getRowDimension() - 1; ord >= 0; --ord) {
                parab = parab.add(predictedNordsieck.getEntry(ord, i).multiply(sign));
                sign = -sign;
            }

            parab = parab.subtract(errorEstimation[i]);
            // Predicted minus previous state, plus the alternating sum minus the scaled
            // derivative, divided by the tolerance scale.
            final T defaultError = predictedState[i].subtract(previousState[i]).add(parab).divide(yScale);

            error = error.add(defaultError.multiply(defaultError));
        }
        // normalize
        return error.divide(mainSetDimension).sqrt();
    }

}
