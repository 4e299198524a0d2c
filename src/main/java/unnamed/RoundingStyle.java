package unnamed;

/**
 * How a number is rounded to the digits kept.
 */
public enum RoundingStyle {
	DOWN, UP, HALF_UP, HALF_DOWN, HALF_EVEN, HALF_ODD, CEIL, FLOOR
}
