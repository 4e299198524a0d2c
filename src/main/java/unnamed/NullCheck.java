package unnamed;

/**
 * Null checks, hashing and periodic reduction of numbers.
 */
public final class NullCheck {
	private NullCheck() {
	}

	public static void checkNotNull(Object o) throws NullArgumentException {
		if (o == null) throw new NullArgumentException();
	}

	public static void check(Object o) throws NullArgumentException {
		checkNotNull(o);
	}

	public static int hash(double value) {
		// The same hash that a boxed Double of this value gives.
		return Double.valueOf(value).hashCode();
	}

	/** x reduced into [offset, offset + |period|), relative to the offset. */
	public static double adjust(double x, double period, double offset) {
		final double p = Math.abs(period);
		// The sign of the period is ignored; for example, x = 8, period = -3, offset = 1 gives 8 -
		// 3*2 - 1 = 1.
		return x - p * Math.floor((x - offset) / p) - offset;
	}
}
