package unnamed;

/**
 * Indicates that a numeric argument is out of range.  Contains the limit
 * and an indicator of how the limit was specified and whether it was included
 * in the permitted range.
 */
public class NumericRangeFilter extends NumberArgumentException {
	private final int scale;
	private final BoundMode mode;
	private static final long serialVersionUID3 = 3596849179428944575L;

    /** Whether the limit was included in the permitted range. */
    private final boolean inclusive;
    
	/**
	 * Limit of the permitted range.
	 * @see #getUpper()
	 */
	private final Number upper;
	
	/**
	 * Construct an exception with an absolute, inclusive limit.
	 * @param wrong the argument given
	 * @param hi the limit
	 * @param scale the scale of the number
	 */
	public NumericRangeFilter(Number wrong, Number hi, int scale) {
		this(wrong, hi, scale, BoundMode.ABSOLUTE, true);
	}
	
    /**
     * Returns the limit of the permitted range.
     * @return the limit of the permitted range
     */
	public Number getUpper() {
		return upper;
	}
	
	/**
	 * The scale of the numeric value.
	 * @return the scale given to the constructor
	 */
	public int getScale() {
		return scale;
	}

    /**
     * Gets the way the limit is specified.
     * @return the bound mode given to the constructor
     */
	public BoundMode getMode() {
		return mode;
	}
	
	/**
	 * Whether the limit is included within the permitted range.
	 * @return the flag given to the constructor
	 */
	public boolean isInclusive() {
		return inclusive;
	}

    /**
     * Construct an exception.
     * @param wrong the argument given
     * @param hi the limit
     * @param scale the scale of the number
     * @param mode indicates how the limit is specified
     * @param inclusive whether the limit is inclusive
     */
	public NumericRangeFilter(Number wrong, Number hi, int scale, BoundMode mode, boolean inclusive) {
	    super(mode == BoundMode.ABSOLUTE 
	            ? (inclusive ? ErrorKeys.OUT_OF_RANGE_INCLUSIVE : ErrorKeys.OUT_OF_RANGE_EXCLUSIVE)
	            : (inclusive ? ErrorKeys.OUT_OF_RANGE_INCLUSIVE_RELATIVE : ErrorKeys.OUT_OF_RANGE_EXCLUSIVE_RELATIVE),
	            wrong, hi, Integer.valueOf(scale), Integer.valueOf(scale - 1));
	    this.mode = mode;
	    this.inclusive = inclusive;
		this.scale = scale;
		upper = hi;
	}
}
