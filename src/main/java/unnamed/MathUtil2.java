/*
 * Float and double helpers for geometry, most of them thin wrappers over java.lang.Math, plus
 * clamping, min and max over several values, signs and random values. RANDOM is one shared
 * generator that randomSigned and nextInt both draw from.
 */
package unnamed;

import java.util.Random;

/**
 * Static float math used by the geometry classes.
 */
public final class MathUtil2 {
	public static final float SQRT3 = (float) Math.sqrt(3.0);
	public static final Random RANDOM = new Random();

	private MathUtil2() {
	}

	public static float abs(float x) {
		return Math.abs(x);
	}

	public static float sin(float x) {
		return (float) Math.sin(x);
	}

	public static float cos(float x) {
		return (float) Math.cos(x);
	}

	public static float floor(float x) {
		return (float) Math.floor(x);
	}

	public static float min(float a, float b) {
		return Math.min(a, b);
	}

	public static double min(double a, double b) {
		return Math.min(a, b);
	}

	public static float max(float a, float b) {
		return Math.max(a, b);
	}

	public static double max(double a, double b) {
		return Math.max(a, b);
	}

	/**
	 * values must hold at least one element, since an empty array throws
	 * ArrayIndexOutOfBoundsException here; comparing values[0] with itself again leaves the result
	 * unchanged.
	 */
	public static float min(float... values) {
		float m = values[0];
		for (float v : values) m = Math.min(m, v);
		return m;
	}

	public static float max(float... values) {
		float m = values[0];
		for (float v : values) m = Math.max(m, v);
		return m;
	}

	public static float clamp(float x, float min, float max) {
		// NaN fails both comparisons and is returned as it is; with min above max, any x below min
		// returns min.
		return x < min ? min : x > max ? max : x;
	}

	public static float limit(float x, float min, float max) {
		return clamp(x, min, max);
	}

	public static double limit(double x, double min, double max) {
		return x < min ? min : x > max ? max : x;
	}

	/** x clamped to [0, 1]. */
	public static float normalize(float x) {
		return clamp(x, 0f, 1f);
	}

	/** The weight of a skew in [-1, 1]: its size. */
	public static float weightOf(float skew) {
		return Math.abs(skew);
	}

	/** A random value in [-1, 1). */
	public static float nextSigned(Random random) {
		// nextFloat lies in [0, 1), so doubling and shifting gives [-1, 1): 0 maps to -1, and
		// values just under 1 map to just under 1.
		return random.nextFloat() * 2f - 1f;
	}

	public static float randomSigned() {
		return nextSigned(RANDOM);
	}

	public static float randomBetween(Random random, float min, float max) {
		// A draw of 0 gives min and draws near 1 approach max; with max below min the result lies
		// in (max, min].
		return min + random.nextFloat() * (max - min);
	}

	public static int nextInt(int n) {
		// n must be positive, since Random.nextInt throws IllegalArgumentException otherwise; the
		// result lies in [0, n).
		return RANDOM.nextInt(n);
	}

	public static float sign(float x) {
		// Zero, negative zero and NaN all give 0, because none of them passes either comparison.
		return x < 0f ? -1f : x > 0f ? 1f : 0f;
	}
}
