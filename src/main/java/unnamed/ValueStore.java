package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The values of a {@link RunningStatistics}: a growing array whose live values run from a start index,
 * so that values can be dropped at the front (a rolling window) without moving the others each time.
 */
public class ValueStore implements Serializable {

	private static final long serialVersionUID = 1L;

	private double[] values;
	private int start;
	private int count;

	public ValueStore() {
		// Room for 16 values before the first grow.
		values = new double[16];
	}

	public ValueStore(final double[] initial) {
		// Copied and at least 16 long, so the caller's array is never shared.
		values = Arrays.copyOf(initial, Math.max(16, initial.length));
		count = initial.length;
	}

	public void addElement(final double value) {
		if (start + count == values.length) {
			grow();
		}
		values[start + count++] = value;
	}

	/** Adds a value and drops the first one. */
	public void addElementRolling(final double value) {
		// With nothing stored there is nothing to drop, so the value is just added.
		if (count == 0) {
			addElement(value);
			return;
		}
		discardFrontElements(1);
		addElement(value);
	}

	public void discardFrontElements(final int n) {
		if (n < 0 || n > count) {
			throw ExceptionFactory.create(ErrorKeys.OUT_OF_RANGE, n, 0, count);
		}
		start += n;
		count -= n;
	}

	/** Frees the room before the start and after the values, keeping at least the given capacity. */
	public void shrink(final int capacity) {
		// Never smaller than count, so no value is lost.
		final double[] smaller = new double[Math.max(capacity, count)];
		System.arraycopy(values, start, smaller, 0, count);
		values = smaller;
		start = 0;
	}

	private void grow() {
		// More than half the array is dead space at the front, so sliding the values down is
		// enough.
		if (start > values.length / 2) {
			System.arraycopy(values, start, values, 0, count);
		} else {
			// Otherwise the array is doubled (to at least 16), then the values slide to index 0.
			values = Arrays.copyOf(values, Math.max(16, 2 * values.length));
			System.arraycopy(values, start, values, 0, count);
		}
		start = 0;
	}

	public double getElement(final int i) {
		if (i < 0 || i >= count) {
			throw new ArrayIndexOutOfBoundsException(i);
		}
		return values[start + i];
	}

	public void clear() {
		start = 0;
		count = 0;
	}

	public double[] getElements() {
		return Arrays.copyOfRange(values, start, start + count);
	}

	/** @return the array itself; the values run from {@link #getStartIndex()} */
	public double[] getInternalValues() {
		// Not a copy: writes here change the store.
		return values;
	}

	public int getStartIndex() {
		return start;
	}

	public int getNumElements() {
		return count;
	}

	public ValueStore copy() {
		return new ValueStore(getElements());
	}

	public double percentile(final double p) {
		// Reads the live range in place: count values from start.
		return new QuantileEstimator().evaluate(values, start, count, p);
	}
}
