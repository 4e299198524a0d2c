/*
 * Converts formula argument values into plain Java numbers, texts and booleans, with error values
 * surfacing as OperationException. evaluate(arg, row, column) first reduces a marker or an area to
 * one value. The typed overloads that take a row and column run it first and then convert, and
 * many public methods are further names for these same few conversions.
 */
package unnamed;

/**
 * Turns formula arguments into single values, numbers, texts and booleans.
 */
public final class ArgumentEvaluator {

	private ArgumentEvaluator() {
	}

	/** The single value an argument stands for at the given row and column; an error value is thrown. */
	public static Value evaluate(Value arg, int row, int column) throws OperationException {
		Value result;
		// A marker is replaced by its target as it is, without reducing that target further, while
		// an area is reduced to the cell beside the formula's position.
		if (arg instanceof Marker) {
			result = ((Marker) arg).getTarget();
		} else if (arg instanceof Transformable) {
			result = chooseSingleElement((Transformable) arg, row, column);
		} else {
			result = arg;
		}
		// Whatever the source, an error value found here is thrown rather than returned, so
		// callers of evaluate never receive one.
		if (result instanceof Constants2) {
			throw new OperationException((Constants2) result);
		}
		return result;
	}

	public static Value resolve(Value arg, int row, int column) throws OperationException {
		return evaluate(arg, row, column);
	}

	public static Value evaluateAt(Value arg, int row, int column) throws OperationException {
		return evaluate(arg, row, column);
	}

	public static Value getSingleValue(Value arg, int row, int column) throws OperationException {
		return evaluate(arg, row, column);
	}

	public static Value evaluateSingle(Value arg, int row, int column) throws OperationException {
		return evaluate(arg, row, column);
	}

	// the cell of a one-row or one-column area that lies beside the given row or column
	private static Value chooseSingleElement(Transformable area, int row, int column) throws OperationException {
		// The four bounds are read from getHeight, getOffset, getDepth and getIndex, in that
		// order, as first row, last row, first column and last column.
		int firstRow = area.getHeight();
		int lastRow = area.getOffset();
		int firstColumn = area.getDepth();
		int lastColumn = area.getIndex();
		if (firstRow == lastRow && firstColumn == lastColumn) {
			// A single cell is returned wherever the formula sits.
			return area.getRatio(0, 0);
		}
		if (firstColumn == lastColumn && row >= firstRow && row <= lastRow) {
			// Example: a column area over rows 5 to 9 evaluated from row 7 yields its entry (2,
			// 0); from row 12 nothing matches and the invalid error is thrown.
			return area.getRatio(row - firstRow, 0);
		}
		if (firstRow == lastRow && column >= firstColumn && column <= lastColumn) {
			return area.getRatio(0, column - firstColumn);
		}
		throw OperationException.invalid();
	}

	public static int evaluate(Value value) throws OperationException {
		return toInt(value);
	}

	public static int toInt(Value value) throws OperationException {
		if (value == UnitValue.INSTANCE) {
			return 0;
		}
		// Rounds toward negative infinity, so 2.7 gives 2 and -1.5 gives -2; by the Java cast, NaN
		// becomes 0 and values beyond int range clamp to its limits.
		return (int) Math.floor(toDouble(value));
	}

	public static int asInt(Value value) throws OperationException {
		return toInt(value);
	}

	public static double toDouble(Value value) throws OperationException {
		if (value == UnitValue.INSTANCE) {
			return 0.0;
		}
		if (value instanceof ConstantValue) {
			return ((ConstantValue) value).asDouble();
		}
		if (value instanceof TextConstant) {
			// Text is trimmed and read by Double.valueOf, so " 12.5 " gives 12.5; empty or
			// unreadable text raises the invalid error.
			Double d = parseNumber(((TextConstant) value).getStringValue());
			if (d == null) {
				throw OperationException.invalid();
			}
			return d.doubleValue();
		}
		throw new RuntimeException("Unexpected arg eval type (" + value.getClass().getName() + ")");
	}

	/** The number a text stands for, or null. */
	public static Double parseNumber(String text) {
		String s = text.trim();
		if (s.length() == 0) {
			return null;
		}
		try {
			return Double.valueOf(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static String toText(Value value) {
		if (value instanceof TextConstant) {
			return ((TextConstant) value).getStringValue();
		}
		if (value instanceof Literal) {
			return ((Literal) value).describe();
		}
		if (value instanceof ConstantValue) {
			double d = ((ConstantValue) value).asDouble();
			// Whole finite numbers print without a decimal part, 3.0 as "3", while 2.5 stays
			// "2.5"; NaN and infinity fall to String.valueOf.
			return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
		}
		if (value == UnitValue.INSTANCE) {
			return "";
		}
		throw new IllegalArgumentException("Unexpected eval class (" + value.getClass().getName() + ")");
	}

	/**
	 * The boolean a value stands for, or null for a blank (and for a text when texts count as blanks).
	 */
	public static Boolean toBoolean(Value value, boolean textIsBlank) throws OperationException {
		if (value == null || value == UnitValue.INSTANCE) {
			return null;
		}
		if (value instanceof Literal) {
			return ((Literal) value).getValue();
		}
		if (value instanceof TextConstant) {
			if (textIsBlank) {
				return null;
			}
			// Text that BooleanParser does not read as a boolean raises the invalid error instead
			// of counting as false.
			Boolean b = BooleanParser.parse(((TextConstant) value).getStringValue());
			if (b != null) {
				return b;
			}
			throw OperationException.invalid();
		}
		if (value instanceof ConstantValue) {
			double d = ((ConstantValue) value).asDouble();
			// NaN is rejected as invalid; after that check, any nonzero number, negative ones too,
			// is true.
			if (Double.isNaN(d)) {
				throw OperationException.invalid();
			}
			return d != 0;
		}
		if (value instanceof Constants2) {
			throw new OperationException((Constants2) value);
		}
		throw new RuntimeException("Unexpected eval (" + value.getClass().getName() + ")");
	}

	public static Value singleValue(Value arg, int row, int column) throws OperationException {
		return evaluate(arg, row, column);
	}

	public static double toDouble(Value arg, int row, int column) throws OperationException {
		return toDouble(evaluate(arg, row, column));
	}

	public static double evaluateDouble(Value arg, int row, int column) throws OperationException {
		return toDouble(arg, row, column);
	}

	public static double convert(Value arg, int row, int column) throws OperationException {
		return toDouble(arg, row, column);
	}

	public static String toText(Value arg, int row, int column) throws OperationException {
		return toText(evaluate(arg, row, column));
	}

	public static int coerceToInt(Value value) throws OperationException {
		return toInt(value);
	}

	public static Double parseDouble(String text) {
		return parseNumber(text);
	}

	/** Log divisor of the base-10 logarithm. */
	public static final double LOG_DIVISOR = Math.log(10);

	/** A result that is no finite number is a number error. */
	public static void checkValue(double result) throws OperationException {
		// Called after a computation such as an annuity result, turning NaN or plus or minus
		// infinity into the number error.
		if (Double.isNaN(result) || Double.isInfinite(result)) {
			throw new OperationException(Constants2.NUM_ERROR);
		}
	}

	public static void checkFinite(double result) throws OperationException {
		checkValue(result);
	}

	public static void checkNumber(double result) throws OperationException {
		checkValue(result);
	}

	/**
	 * The numbers of an argument: of an area its numbers only, of a single value its number.
	 */
	public static double[] toDoubleArray(Value arg) throws OperationException {
		java.util.List<Double> list = new java.util.ArrayList<Double>();
		// Inside an area every cell is visited row by row, but addNumber keeps only IntConstant
		// cells, so texts and blanks there are skipped.
		if (arg instanceof Array) {
			Array area = (Array) arg;
			for (int r = 0; r < area.getRowCount(); r++) {
				for (int c = 0; c < area.getColumnCount(); c++) {
					addNumber(area.getValue(r, c), list, true);
				}
			}
		} else if (arg instanceof Marker) {
			// A marker's target is filtered like an area cell, not like a direct argument.
			addNumber(((Marker) arg).getTarget(), list, true);
		} else {
			addNumber(arg, list, false);
		}
		double[] result = new double[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get(i);
		}
		return result;
	}

	private static void addNumber(Value v, java.util.List<Double> list, boolean inArea) throws OperationException {
		// An error value anywhere stops the whole collection with that error.
		if (v instanceof Constants2) {
			throw new OperationException((Constants2) v);
		}
		// Direct arguments are looser: a number or a text is converted, and a text that is not a
		// number throws the invalid error.
		if (v instanceof IntConstant || !inArea && (v instanceof ConstantValue || v instanceof TextConstant)) {
			list.add(toDouble(v));
		}
	}

	/**
	 * Plain casts with no conversion: a non-String argument throws ClassCastException and null
	 * passes through.
	 */
	public static String decode(Object s) {
		return (String) s;
	}

	public static String decodeString(Object s) {
		return (String) s;
	}

	public static String format(Object s) {
		return (String) s;
	}

	public static String message(Object s) {
		return (String) s;
	}
}
