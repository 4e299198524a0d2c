package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A Runge-Kutta integrator over field elements with a fixed step: its Butcher tableau ({@link #getMatrix()},
 * {@link #toArrayWithFirst()}, {@link #toArray()}) gives the stages of each step, and its step
 * ({@link #create}) the states within the step. The steps go to the step handlers.
 */
public abstract class FieldArrayBase<T extends Element4<T>> {

	private final TypedProvider<T> provider;
	private final String name;
	private final T step;
	private final List<FieldStepHandler<T>> handlers = new ArrayList<FieldStepHandler<T>>();

	protected FieldArrayBase(final TypedProvider<T> provider, final String name, final T step) {
		this.provider = provider;
		this.name = name;
		this.step = step;
	}

	public TypedProvider<T> getProvider() {
		return provider;
	}

	public String getName() {
		return name;
	}

	public void addHandler(final FieldStepHandler<T> handler) {
		handlers.add(handler);
	}

	/** @return the coefficients of the stages (a) */
	public abstract T[][] getMatrix();

	/** @return the times of the stages after the first, as fractions of the step (c) */
	public abstract T[] toArray();

	/** @return the weights of the stages (b) */
	public abstract T[] toArrayWithFirst();

	/** @return the step between the two states, with the derivatives of the stages */
	public abstract FieldMatrix2<T> create(boolean forward, T[][] yDotK, OdeStateWithDerivative<T> globalPrevious,
			OdeStateWithDerivative<T> globalCurrent, Transformer<T> mapper);

	/**
	 * Integrates the equations from the start to the end time.
	 *
	 * @return the state at the end time
	 */
	public OdeStateWithDerivative<T> integrate(final ArrayOps<T> equations, final T t0, final T[] y0, final T tEnd)
			throws WriteException {
		final T[][] a = getMatrix();
		final T[] b = toArrayWithFirst();
		final T[] c = toArray();
		final Transformer<T> mapper = new Transformer<T>();
		equations.fill(t0, y0, tEnd);
		OdeStateWithDerivative<T> start = new OdeStateWithDerivative<T>(t0, y0, equations.copyInto(t0, y0.clone()));
		final boolean forward = tEnd.subtract(t0).getValue() > 0;
		for (final FieldStepHandler<T> handler : handlers) {
			handler.start(start, tEnd);
		}
		boolean last = false;
		while (!last) {
			final T t = start.getTime();
			T h = forward ? step : step.negate();
			final T next = t.add(h);
			if (forward ? next.subtract(tEnd).getValue() >= 0 : next.subtract(tEnd).getValue() <= 0) {
				h = tEnd.subtract(t);
				last = true;
			}
			final T[] y = start.getState();
			final T[][] yDotK = ArrayUtils.buildMatrix(provider, b.length, -1);
			yDotK[0] = start.getDerivative();
			for (int k = 1; k < b.length; k++) {
				final T[] yTmp = y.clone();
				for (int j = 0; j < y.length; j++) {
					T sum = yDotK[0][j].multiply(a[k - 1][0]);
					for (int l = 1; l < k; l++) {
						sum = sum.add(yDotK[l][j].multiply(a[k - 1][l]));
					}
					yTmp[j] = y[j].add(h.multiply(sum));
				}
				yDotK[k] = equations.copyInto(t.add(h.multiply(c[k - 1])), yTmp);
			}
			final T[] yEnd = y.clone();
			for (int j = 0; j < y.length; j++) {
				T sum = yDotK[0][j].multiply(b[0]);
				for (int l = 1; l < b.length; l++) {
					sum = sum.add(yDotK[l][j].multiply(b[l]));
				}
				yEnd[j] = y[j].add(h.multiply(sum));
			}
			final T tNew = last ? tEnd : t.add(h);
			final OdeStateWithDerivative<T> end = new OdeStateWithDerivative<T>(tNew, yEnd, equations.copyInto(tNew, yEnd.clone()));
			final FieldMatrix2<T> interpolator = create(forward, yDotK, start, end, mapper);
			for (final FieldStepHandler<T> handler : handlers) {
				handler.advance(interpolator, last);
			}
			start = end;
		}
		return start;
	}
}
