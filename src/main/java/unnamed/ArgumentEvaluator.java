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
		if (arg instanceof Marker) {
			result = ((Marker) arg).getTarget();
		} else if (arg instanceof Transformable) {
			result = chooseSingleElement((Transformable) arg, row, column);
		} else {
			result = arg;
		}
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
		int firstRow = area.getHeight();
		int lastRow = area.getOffset();
		int firstColumn = area.getDepth();
		int lastColumn = area.getIndex();
		if (firstRow == lastRow && firstColumn == lastColumn) {
			return area.getRatio(0, 0);
		}
		if (firstColumn == lastColumn && row >= firstRow && row <= lastRow) {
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
		if (value instanceof NamedToken) {
			Double d = parseNumber(((NamedToken) value).getName());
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
		if (value instanceof NamedToken) {
			return ((NamedToken) value).getName();
		}
		if (value instanceof Literal) {
			return ((Literal) value).describe();
		}
		if (value instanceof ConstantValue) {
			double d = ((ConstantValue) value).asDouble();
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
		if (value instanceof NamedToken) {
			if (textIsBlank) {
				return null;
			}
			Boolean b = BooleanParser.parse(((NamedToken) value).getName());
			if (b != null) {
				return b;
			}
			throw OperationException.invalid();
		}
		if (value instanceof ConstantValue) {
			double d = ((ConstantValue) value).asDouble();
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
