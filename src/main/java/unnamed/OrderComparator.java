package unnamed;

import java.util.Comparator;

/** Orders the events found in a step by their time, in the direction of the integration. */
public class OrderComparator<T extends Element4<T>> implements Comparator<ConstraintEntry<T>> {

	private final int direction;

	/** @param direction 1 forward, -1 backward */
	public OrderComparator(final AbstractOptimizer2<T> integrator, final int direction) {
		// The integrator is not kept.
		this.direction = direction;
	}

	public int compare(final ConstraintEntry<T> a, final ConstraintEntry<T> b) {
		// Times compare by their real parts; direction -1 reverses the order for a backward
		// integration.
		return direction * Double.compare(a.getBoundary().getReal(), b.getBoundary().getReal());
	}
}
