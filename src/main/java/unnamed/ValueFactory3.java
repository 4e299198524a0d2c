package unnamed;

/** Makes data validation rules ({@link LookupResult}) for {@link ValueFactory2}. */
public final class ValueFactory3 {
	/**
	 * Rule type codes passed to LookupResult; only these four are named here.
	 */
	static final int LIST = 3;
	static final int DATE = 4;
	static final int TIME = 5;
	static final int FORMULA = 7;

	private ValueFactory3() {
	}

	/** A list whose values a formula (a named range) gives. */
	public static LookupResult ofName(String formula) {
		// A named range and a list both use LIST: here the formula is set and values is null.
		return new LookupResult(LIST, 0, formula, null, null, null);
	}

	/** A rule that a formula decides. */
	public static LookupResult ofText(String formula) {
		return new LookupResult(FORMULA, 0, formula, null, null, null);
	}

	/** A list of the given values. */
	public static LookupResult ofArray(String[] values) {
		// Here values is set and the formula is null.
		return new LookupResult(LIST, 0, null, null, values, null);
	}

	/** A time compared with one or two formulas. */
	public static LookupResult create(int operator, String formula1, String formula2) {
		return new LookupResult(TIME, operator, formula1, formula2, null, null);
	}

	/** A number of the given kind compared with one or two formulas. */
	public static LookupResult create(int type, int operator, String formula1, String formula2) {
		// type goes through unchecked, so any code can be passed.
		return new LookupResult(type, operator, formula1, formula2, null, null);
	}

	/** A date, in the given format, compared with one or two formulas. */
	public static LookupResult create(int operator, String formula1, String formula2, String format) {
		return new LookupResult(DATE, operator, formula1, formula2, null, format);
	}
}
