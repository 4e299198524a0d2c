/*
 * Holds the shared state of a field-based step search: an evaluator, an evaluation counter,
 * listeners and a list of constraint entries. optimize binds the evaluator, resets the count,
 * evaluates the starting point, lets every constraint enforce on it, notifies listeners and clears
 * the prepared flag. search then walks one step from its start to its end, splitting it at each
 * violated constraint boundary in the order OrderComparator gives. It returns a boundary point, a
 * point built where a constraint reports a violation, or the step end. Every evaluation goes
 * through evaluate so the counter sees it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class AbstractOptimizer2<T extends Element4<T>> implements
		FieldIntegrator<T> {
	/**
	 * Left null until optimize runs, and both evaluate and search read it.
	 */
	private transient ExpandableOde<T> evaluator;
	/**
	 * Starts with Integer.MAX_VALUE as its limit; optimize replaces it with what withCount(0)
	 * returns, and setMaxEvaluations with what withMax returns.
	 */
	private EvaluationCounter counter;
	private Collection<OptimizerListener<T>> listeners;
	private OdeStateWithDerivative<T> best;
	/**
	 * search only ever sets this to true and never clears it; only setConverged can reset it.
	 */
	private boolean converged;
	private T value;
	/**
	 * Cleared by optimize and set by the first search after it, so constraints are prepared once
	 * per optimize call.
	 */
	private boolean prepared;
	private Collection<ConstraintEntry<T>> constraints;
	private final ElementField<T> factory;
	private final String name;
	/**
	 * Passed, with FINE_TOLERANCE and a step limit of 5, into the ToleranceSettings that
	 * addDefaultConstraint builds.
	 */
	private static final double SEARCH_TOLERANCE = 0.00000000000001d;
	private static final double FINE_TOLERANCE = 0.000000000000001d;
	/**
	 * Cleared on each loop pass that reaches the violation check, and set only just before search
	 * returns a point built at a reported violation.
	 */
	private boolean stopped;

	public Collection<OptimizerListener<T>> getListeners() {
		return Collections.unmodifiableCollection(listeners);
	}

	/**
	 * Returns the constraint functions in the order they were added, without their margins and
	 * settings, as a read-only collection.
	 */
	public Collection<ConstraintFunction<T>> getConstraints() {
		List functions = new ArrayList(constraints.size());

		for (ConstraintEntry constraint : constraints) {
			functions.add(constraint.getFunction());
		}
		return Collections.unmodifiableCollection(functions);
	}

	public void clearListeners() {
		listeners.clear();
	}

	public void setBest(OdeStateWithDerivative<T> value) {
		best = value;
	}

	public OdeStateWithDerivative<T> getBest() {
		return best;
	}

	/**
	 * The counter is incremented before delegating, so an evaluation that throws still counts.
	 */
	public T[] evaluate(T x, T[] params)
			throws DimensionException3, WriteException,
			NullPointerException {
		counter.increment();
		return evaluator.evaluate(x, params);
	}

	public boolean isConverged() {
		return converged;
	}

	/**
	 * The count is zeroed before the starting point is evaluated, so that evaluation is the first
	 * one counted. Listeners see the point only after every constraint has enforced on it.
	 */
	public OdeStateWithDerivative<T> optimize(ExpandableOde<T> evaluator, T value,
			T[] guesses, T something) {
		this.evaluator = evaluator;
		this.counter = counter.withCount(0);

		evaluator.prepare(value, guesses, something);
		T[] target = evaluate(value, guesses);
		OdeStateWithDerivative<T> pair = new OdeStateWithDerivative<T>(value, guesses, target);
		for (ConstraintEntry constraint : constraints) {
			constraint.getFunction().enforce(pair, something);
		}

		for (OptimizerListener listener : listeners) {
			listener.onPoint(pair, something);
		}
		setPrepared(false);
		return pair;
	}

	public ExpandableOde<T> getEvaluator() {
		return evaluator;
	}

	public String getName() {
		return name;
	}

	public void addListener(OptimizerListener<T> listener) {
		listeners.add(listener);
	}

	public T getLastValue() {
		return value;
	}

	public void setConverged(boolean converged) {
		this.converged = converged;
	}

	public void setPrepared(boolean prepared) {
		this.prepared = prepared;
	}

	public EvaluationCounter getCounter() {
		return counter;
	}

	public int getEvaluationCount() {
		return counter.getCount();
	}

	public boolean isStopped() {
		return stopped;
	}

	public OdeStateWithDerivative<T> search(AbstractField<T> field,
			T target) throws WriteException, DimensionException3,
			BoundedDistribution {

		OdeStateWithDerivative<T> lowPoint_k = field.getStart();
		OdeStateWithDerivative<T> highPoint = field.getEnd();

		// Constraints are prepared against the first field searched after optimize; later searches
		// reuse that preparation.
		if (!prepared) {
			for (ConstraintEntry constraint : constraints) {
				constraint.prepare(field);
			}
			prepared = true;
		}
		// dir is 1 for a maximizing field and -1 otherwise, and OrderComparator uses it to rank
		// the violated constraints.
		int dir = field.isMaximize() ? 1 : -1;
		// Being a TreeSet, constraints the comparator ranks as equal collapse into a single entry.
		SortedSet violations = new TreeSet(new OrderComparator(this, dir));
		for (ConstraintEntry constraint : constraints) {
			if (constraint.isViolated(field)) {
				violations.add(constraint);
			}
		}
		AbstractField current_k = field;

		// handle the violated constraints in order, splitting the step at each boundary
		while (!violations.isEmpty()) {
			// Takes and removes the first violation in comparator order.
			Iterator it = violations.iterator();
			ConstraintEntry constraint = (ConstraintEntry) it.next();
			it.remove();
			OdeStateWithDerivative<T> intersection = current_k.solve(constraint
					.getBoundary());
			current_k = current_k.combine(lowPoint_k,
					intersection);

			// Every constraint is updated at the crossing point, and any that reports itself
			// active sets converged, which ends the search there.
			for (ConstraintEntry constraint2 : constraints) {
				constraint2.update(intersection);
				converged = (converged) || (constraint2.isActive());
			}
			for (OptimizerListener listener : listeners) {
				listener.onStep(current_k, converged);
			}
			if (converged) {
				return intersection;
			}
			OdeState<T> violation = null;
			stopped = false;
			// The first constraint reporting a violation wins: the provider computes its row,
			// evaluate counts that evaluation, and the provider, cast to SearchFactory, builds the
			// returned state.
			for (ConstraintEntry constraint2 : constraints) {
				violation = constraint2.findViolation(intersection);
				if (violation != null) {
					T[] values = evaluator.getProvider().computeRow(
							violation);
					T[] values2 = evaluate(
							violation.getIdentity(),
							(T[]) values);
					stopped = true;
					return ((SearchFactory) evaluator.getProvider()).build(
							violation.getIdentity(), values,
							values2);
				}
			}
			// Otherwise the next sub-step runs from the crossing to the original end, and the
			// handled constraint goes back in the queue only if it is still violated on that
			// sub-step.
			lowPoint_k = intersection;
			current_k = current_k.combine(lowPoint_k, highPoint);

			if (constraint.isViolated(current_k)) {
				violations.add(constraint);
			}
		}
		// Reached only once no violation remains, so the constraints are updated at the step end.
		for (ConstraintEntry constraint2 : constraints) {
			constraint2.update(highPoint);
			converged = (converged) || (constraint2.isActive());
		}

		converged = (converged)
				|| (highPoint.getPoint().subtract(target).abs()
						.doubleValue() <= MathUtil.ulp(target
							.doubleValue()));

		for (OptimizerListener listener : listeners) {
			listener.onStep(current_k, converged);
		}
		return highPoint;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public void clearConstraints() {
		constraints.clear();
	}

  public OdeStateWithDerivative<T> getBestResult() {
    return best;
  }

	/**
	 * Starts with empty listener and constraint lists, no best state and an evaluation limit of
	 * Integer.MAX_VALUE.
	 */
	public AbstractOptimizer2(ElementField<T> factory, String name) {
		this.factory = factory;
		this.name = name;
		this.listeners = new ArrayList<OptimizerListener<T>>();
		this.best = null;
		this.value = null;
		this.constraints = new ArrayList<ConstraintEntry<T>>();
		this.prepared = false;
		this.counter = EvaluationCounter.create().withMax(2147483647);
	}

	public T getValue() {
		return value;
	}

	public int getMaxEvaluations() {
		return counter.getMax();
	}

	public ElementField<T> getFactory() {
		return factory;
	}

	/**
	 * Throws when the point lies within 1000 times the larger ulp of its identity and target; the
	 * exception carries that distance and that tolerance.
	 */
	public void checkImprovement(OdeState<T> current, T target)
			throws DimensionException, DimensionException3 {
		double epsilon = 1000.0D
				* MathUtil.abs(MathUtil.max(
						MathUtil.ulp(current.getIdentity().doubleValue()),
						MathUtil.ulp(target.doubleValue())));
		double delta = current.getIdentity().subtract(target).abs()
				.doubleValue();
		if (delta <= epsilon)
			throw new DimensionException(
					ErrorConstants.TOO_SMALL_INTERVAL,
					Double.valueOf(delta), Double.valueOf(epsilon), false);
	}

	/**
	 * A negative limit is stored as Integer.MAX_VALUE, so -1 gives 2147483647; zero is kept as
	 * zero.
	 */
	public void setMaxEvaluations(int maxEvals) {
		counter = counter.withMax(maxEvals < 0 ? 2147483647 : maxEvals);
	}

	/**
	 * threshold is turned into a field element through factory.getSecond(); entries keep insertion
	 * order, which is the order search visits them.
	 */
	public void addConstraint(ConstraintFunction<T> function, double margin,
			double threshold, int maxSteps, Ring<T> comparator) {
		constraints.add(new ConstraintEntry(function, margin, factory
				.getSecond().createValue(threshold), maxSteps, comparator));
	}

	public void addDefaultConstraint(ConstraintFunction<T> function,
			double margin, double threshold, int maxSteps) {
		addConstraint(function, margin, threshold, maxSteps, new ToleranceSettings(factory.getSecond().createValue(SEARCH_TOLERANCE),
						factory.getSecond().createValue(threshold), factory
								.getSecond().createValue(FINE_TOLERANCE), 5));
	}
}
