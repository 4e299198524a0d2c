/*
 * Keeps the formula error values as shared instances, each identified by an integer code, and
 * format turns a code into the text a sheet shows. The constructor is protected, so only this
 * class and its subclasses create codes, and the static fields are the fixed set in use here.
 */
package unnamed;

/**
 * An error value, by its code: 0 null, 7 division by zero, 15 value, 23 reference, 29 name, 36 number, 42 n/a.
 */
public class Constants2 implements Value {
	public static final Constants2 NULL_INTERSECTION = new Constants2(0);
	public static final Constants2 EMPTY_INPUT = new Constants2(7);
	public static final Constants2 ERROR_VALUE = new Constants2(15);
	/**
	 * Each alias field refers to the same object as ERROR_VALUE, so == between any two of them is
	 * true; NUM_ERROR and SUCCESS have their own aliases in the same way.
	 */
	public static final Constants2 VALUE_ERROR = ERROR_VALUE;
	public static final Constants2 INVALID_VALUE = ERROR_VALUE;
	public static final Constants2 ERR_VALUE = ERROR_VALUE;
	public static final Constants2 NULL_VALUE = ERROR_VALUE;
	public static final Constants2 NONE = ERROR_VALUE;
	public static final Constants2 REFERENCE_ERROR = new Constants2(23);
	public static final Constants2 UNKNOWN_VALUE = new Constants2(29);
	public static final Constants2 NUM_ERROR = new Constants2(36);
	public static final Constants2 ERROR_NUM = NUM_ERROR;
	public static final Constants2 OVERFLOW = NUM_ERROR;
	public static final Constants2 SUCCESS = new Constants2(42);
	public static final Constants2 EMPTY = SUCCESS;
	/**
	 * Code -60 is not in the class comment's list, but format maps it to its own text.
	 */
	public static final Constants2 TERMINATOR = new Constants2(-60);

	private final int code;

	protected Constants2(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/** The text that a sheet shows for an error code. */
	public static String format(int code) {
		switch (code) {
		case 0: return "#NULL!";
		case 7: return "#DIV/0!";
		case 15: return "#VALUE!";
		case 23: return "#REF!";
		case 29: return "#NAME?";
		case 36: return "#NUM!";
		case 42: return "#N/A";
		case -60: return "~CIRCULAR~REF~";
		}
		// An unlisted code throws here, so toString also throws for such a code.
		throw new IllegalArgumentException("Bad error code (" + code + ")");
	}

	public String toString() {
		// For example, ERROR_VALUE (code 15) gives the class name followed by [#VALUE!].
		return getClass().getName() + "[" + format(code) + "]";
	}
}
