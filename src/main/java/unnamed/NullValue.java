/*
 * A fixed set of error values, each built once with a code that is handed to the parent
 * constructor.
 */
package unnamed;

/**
 * The error values that the lookup and date functions give.
 */
public final class NullValue extends Constants2 {
	public static final NullValue NULL = new NullValue(0);
	public static final NullValue ZERO_OPERAND = new NullValue(7);
	public static final NullValue INSTANCE = new NullValue(15);
	/**
	 * INVALID and ARGUMENT_ERROR hold the same object as INSTANCE, so reference checks cannot tell
	 * them apart.
	 */
	public static final NullValue INVALID = INSTANCE;
	public static final NullValue ARGUMENT_ERROR = INSTANCE;
	public static final NullValue REFERENCE_ERROR = new NullValue(23);
	public static final NullValue VALUE = new NullValue(42);

	private NullValue(int code) {
		super(code);
	}
}
