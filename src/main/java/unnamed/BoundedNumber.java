package unnamed;

/**
 * 数字超出其允许的最小值/最大值。
 * 
 */
public class BoundedNumber
        extends NumberArgumentException {

    /** 序列化UID */
    private static final long serialVersionUID = 4330003017885151975L;

    /** 范围边界是否可以达到的标志。 */
    private final boolean inclusive;

    /** 数字的界限 */
    private final Number max;

    /**
     * @param minValue 数字有效最小值。
     * @param maxValue 数字有效最大值。
     * @param validRange 表示范围（最小值和最大值）是否可以达到。
     */
    public BoundedNumber(Number minValue,
                           Number maxValue,
                           boolean validRange) {
        this(null, minValue, maxValue, validRange);
    }

    /**
     * @param format 用于格式化错误的 {@link LocalizedString}。
     * @param minValue 数字有效最小值。
     * @param maxValue 数字有效最大值。
     * @param validRange 指示范围（最小值和最大值）是否可以达到。
     */
    public BoundedNumber(LocalizedString format,
                           Number minValue,
                           Number maxValue,
                           boolean validRange) {
        super(format,
              validRange ?
              ErrorKeys.BOUND_INCLUSIVE :
              ErrorKeys.BOUND_EXCLUSIVE,
              minValue, maxValue);
        max = maxValue;
        inclusive = validRange;
    }

    /**
     * @return <code>true</code> 如果值可以为 {@link #getMax() maximum}, 
     * 否则 <code>false</code>.
     */
    public boolean isInclusive() {
        return inclusive;
    }

    /**
     * @return 允许的最大值。
     */
    public Number getMax() {
        return max;
    }
}
