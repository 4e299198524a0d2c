package unnamed;

import java.util.Comparator;

/**
 * Optimum finder for multivariate functions. An {@link AbstractPointSet} must be set before using
 * this logic.
 *
 */
@Deprecated
public class OptimalSearch extends AbstractOptimizer4<Function4>
        implements SearchOptimizer {
    private AbstractPointSet chooser;

    private void acceptListeners(final SearchOption... l) {
        for (final SearchOption listener : l) {
            if (listener instanceof AbstractPointSet) {
                chooser = (AbstractPointSet) listener;
            }
        }
    }

    /**
     * The point set must be set first. Starting from the start point, sorts the point set
     * repeatedly until the checker accepts every point against the previous iteration.
     *
     * @return The first point of the point set at convergence
     */
    @Override
    public WeightedArray findBest() {
        if (chooser == null) {
            throw new NullArgumentException();
        }

        final Function4 f = new ScorerAdapter(this);

        final boolean isMinimal = getDirection() == GoalType.MINIMIZE;
        final Comparator c = new PointComparator(this, isMinimal);

        WeightedArray[] result = null;

        chooser.setFromBase(getStartPoint());
        chooser.evaluate(f, c);
        int iter = 0;
        final ConvergenceChecker bIter = getChecker();

        do {
            if (iter > 0) {
                boolean doContinue = true;

                for (int i = 0; i < chooser.size(); i++) {
                    final WeightedArray a = result[i];
                    doContinue = doContinue && bIter.converged(iter, a, chooser.get(i));
                }

                if (doContinue) {
                    return chooser.get(0);
                }
            }

            result = chooser.getPoints();
            chooser.sortPoints(f, c);

            iter++;
        } while (true);
    }

    /**
     * Create a search using the given checker (the point set must be set before search)
     *
     * @param chooser the convergence checker
     */
    public OptimalSearch(final ConvergenceChecker<WeightedArray> chooser) {
        super(chooser);
    }

    /**
     * Create a search with the default checker (must use setChooser before search)
     */
    @Deprecated
    public OptimalSearch() {
        this(new ValueChecker());
    }

    /**
     * Optimize function.
     *
     * @param nIterations Maximum number of iterations.
     * @param f The function to be optimized.
     * @param type Whether the function is minimized or maximized
     * @param l The search options. An {@link AbstractPointSet} among them is used as point set.
     */
    @Override
    public WeightedArray search(final int nIterations, final Function4 f,
                                final GoalType type, final SearchOption... l) {
        acceptListeners(l);
        return super.search(nIterations, f, type, l);
    }

    @Deprecated
    public void setChooser(final AbstractPointSet chooser) {
        acceptListeners(chooser);
    }

    /**
     * Create a search whose default checker uses the given thresholds.
     *
     * @param errorTolerance the first threshold of the checker
     * @param sum the second threshold of the checker
     */
    public OptimalSearch(double errorTolerance, double sum) {
        this(new ValueChecker(errorTolerance, sum));
    }
}
