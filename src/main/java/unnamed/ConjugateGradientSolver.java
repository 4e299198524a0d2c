/*
 * Nonlinear conjugate gradient optimizer. optimize takes the vector r from precondition at the
 * start point, negated when minimizing, and applies the Preconditioner to get s. It then loops:
 * evaluate the objective, ask the convergence checker, line-search a step along dir and move the
 * point. It then recomputes r and s and combines s with the previous direction through the
 * Fletcher–Reeves or Polak–Ribière coefficient beta. setOptions refuses any lower or upper bound.
 */
package unnamed;

public class ConjugateGradientSolver extends GradientOptimizer {

    private final Preconditioner preconditioner;
    private final LineSearch lineSearch;
    private final UpdateFormula updateFormula;

    @Override
    public WeightedVector optimize() {
        final ConvergenceChecker checker = getConvergenceChecker();
        final double[] point = getStartPoint();
        final InitialGuess goal = getGoalType();
        // n is the dimension and also the restart period below; an empty start point would make
        // getIterations() % n throw ArithmeticException.
        final int n = point.length;
        double[] r = precondition(point);
        if (goal == InitialGuess.MINIMIZE) {
            for (int i = 0; i < n; ++i) {
                r[i] = -r[i];
            }
        }
        double[] steepestDescent = preconditioner.precondition(point, r);
        // dir is a separate copy because it is later updated in place, while steepestDescent must
        // keep the old s for Polak–Ribière.
        double[] dir = (double[])steepestDescent.clone();
        double delta = 0;
        // delta = r · s, the denominator of the next beta.
        for (int i = 0; i < n; ++i) {
            delta += r[i] * dir[i];
        }
        // current stays null until the first evaluation, so the checker is consulted only from the
        // second iteration on, comparing consecutive (point, value) pairs.
        WeightedVector current = null;
        // The loop ends only by returning a converged result or by an exception from a call inside
        // it.
        while (true) {
            this.incrementIterations();
            final double preobj = this.computeObjectiveValue(point);
            final WeightedVector previous = current;
            current = new WeightedVector(point, preobj);
            if (previous != null && checker.converged(this.getIterations(), previous, current)) {
                return current;
            }
            // The line search returns a step length along dir, and the point is then moved in
            // place.
            final double step = lineSearch.search(point, dir).getPoint();
            for (int i = 0; i < point.length; ++i) {
                point[i] += step * dir[i];
            }
            r = precondition(point);
            if (goal == InitialGuess.MINIMIZE) {
                for (int i = 0; i < n; ++i) {
                    r[i] = -r[i];
                }
            }
            final double deltaOld = delta;
            final double[] newSteepestDescent = preconditioner.precondition(point, r);
            delta = 0;
            for (int k = 0; k < n; ++k) {
                delta += r[k] * newSteepestDescent[k];
            }
            final double beta;
            switch (updateFormula) {
                case FLETCHER_REEVES: {
                    // Example: delta 2.0 after a deltaOld of 4.0 gives beta 0.5.
                    beta = delta / deltaOld;
                    break;
                }
                case POLAK_RIBIERE: {
                    // Subtracts r_new · s_old; steepestDescent still holds the old s because it is
                    // replaced only after the switch, and replacing it earlier would make deltaMid
                    // equal delta and beta zero.
                    double deltaMid = 0;
                    for (int k = 0; k < r.length; ++k) {
                        deltaMid += r[k] * steepestDescent[k];
                    }
                    beta = (delta - deltaMid) / deltaOld;
                    break;
                }
                default: {
                    throw new InternalStateException();
                }
            }
            steepestDescent = newSteepestDescent;
            // restart along the steepest descent every n iterations or when beta turns negative
            if (this.getIterations() % n == 0 || beta < 0) {
                dir = (double[])steepestDescent.clone();
            }
            else {
                for (int i = 0; i < n; ++i) {
                    // Each element reads only its own old value, so the in-place update gives the
                    // same result as building a fresh array.
                    dir[i] = steepestDescent[i] + beta * dir[i];
                }
            }
        }
    }
    
    /**
     * Defaults: 1e-8 for the bracketing range and for both accuracies, with the identity
     * preconditioner.
     */
    public ConjugateGradientSolver(final UpdateFormula updateFormula, final ConvergenceChecker<WeightedVector> checker) {
        this(updateFormula, checker, 1e-8, 1e-8, 1e-8, new IdentityPreconditioner());
    }
    
    @Deprecated
    public ConjugateGradientSolver(final UpdateFormula updateFormula, final ConvergenceChecker<WeightedVector> checker, final FunctionSpec function) {
        this(updateFormula, checker, function, new IdentityPreconditioner());
    }
    
    public ConjugateGradientSolver(final UpdateFormula updateFormula, final ConvergenceChecker<WeightedVector> checker, final double initialBracketingRange, final double absoluteAccuracy, final double relativeAccuracy, final Preconditioner preconditioner) {
        super(checker);
        this.updateFormula = updateFormula;
        this.preconditioner = preconditioner;
        // The line search is built once with this solver and the given range and accuracies, and
        // reused on every iteration.
        this.lineSearch = new LineSearch(this, initialBracketingRange, absoluteAccuracy, relativeAccuracy);
    }
    
    @Deprecated
    public ConjugateGradientSolver(final UpdateFormula updateFormula, final ConvergenceChecker<WeightedVector> checker, final FunctionSpec function, final Preconditioner preconditioner) {
        this(updateFormula, checker, function.getRelativeAccuracy(), function.getAbsoluteAccuracy(), function.getAbsoluteAccuracy(), preconditioner);
    }   
    
    public ConjugateGradientSolver(final UpdateFormula updateFormula, final ConvergenceChecker<WeightedVector> checker, final double initialBracketingRange, final double absoluteAccuracy, final double relativeAccuracy) {
        this(updateFormula, checker, initialBracketingRange, absoluteAccuracy, relativeAccuracy, new IdentityPreconditioner());
    }
    
    @Override
    public WeightedVector solve(final VectorLike... optData) throws ConvergenceException {
        return super.solve(optData);
    }
    
    private void checkNoConstraints() {
        // optimize never projects points onto bounds, so any bound that is set is refused rather
        // than ignored.
        if (this.getLowerBound() != null || this.getUpperBound() != null) {
            throw new UnsupportedException(ErrorConstants.CONSTRAINTS_NOT_SUPPORTED);
        }
    }
    
    @Override
    public void setOptions(final VectorLike... optData) {
        // The parent stores the options first, so that bounds passed in optData are in place when
        // checkNoConstraints inspects them.
        super.setOptions(optData);
        this.checkNoConstraints();
    } 
    
}
