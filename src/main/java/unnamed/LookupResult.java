package unnamed;

/**
 * A data validation's rule, as {@link ValueFactory3} makes it: its kind (1 whole number, 2 decimal, 3 list,
 * 4 date, 5 time, 6 text length, 7 formula), its comparison, its one or two formulas, or its list of values,
 * and a date's format.
 */
public class LookupResult {
	public final int type;
	public final int operator;
	public final String formula1;
	public final String formula2;
	/**
	 * values serves the list kind (3); the formulas serve the others. Fields are kept as given.
	 */
	public final String[] values;
	public final String format;

	public LookupResult(int type, int operator, String formula1, String formula2, String[] values, String format) {
		this.type = type;
		this.operator = operator;
		this.formula1 = formula1;
		this.formula2 = formula2;
		this.values = values;
		this.format = format;
	}
}
