/*
 * Evaluates a two-operand comparison. Each operand is first reduced to a single value. The pair is
 * then ranked by a fixed order across types, and the subclass's accepts decides from that rank
 * whether the result is true. Booleans rank above strings and strings above numbers, while a blank
 * operand is ranked through rankOf.
 */
package unnamed;

public abstract class ComparisonOperator2 extends Expression {

	public static final ArraySlicer EQUAL = new NonNegative();
	public static final ArraySlicer NOT_EQUAL = new PositiveTest();
	public static final ArraySlicer LESS_OR_EQUAL = new NonPositiveTest();
	public static final ArraySlicer LESS = new NegativeChecker();
	public static final ArraySlicer GREATER = new NonZeroPredicate();
	public static final ArraySlicer MATCH_ALL = new MatchAllTest();
	/**
	 * Receives the rank from compareValues, where zero means equal and a positive value means the
	 * left operand ranks higher, as when a true boolean meets a false one.
	 */
	public abstract boolean accepts(int cmp);

	private static int compareValues(Value a, Value b) {
		if (a == UnitValue.INSTANCE) {
			
		    return rankOf(b);
		}
		// A blank on the right is ranked with the operands swapped, so the sign is flipped.
		if (b == UnitValue.INSTANCE) {
		    return -rankOf(a);
		}
		if (a instanceof Literal) {
			if (b instanceof Literal) {
				Literal ba = (Literal)a;
				Literal bb = (Literal)b;
				if (ba.getValue() == bb.getValue()) {
					return 0;
				}
				if (ba.getValue()) {
					return 1;
				}
				return -1;
			}
			return 1;
		}
		if (b instanceof Literal) {
			return -1;
		}
		
		if (a instanceof NamedToken) {
			if (b instanceof NamedToken) {
				NamedToken na = (NamedToken) a;
				NamedToken nb = (NamedToken) b;
				// Strings compare ignoring case, so "abc" and "ABC" rank equal.
				return na.getName2().compareToIgnoreCase(nb.getName2());
			}
			return 1;
		}
		if (b instanceof NamedToken) {
			return -1;
		}
		
		if (a instanceof IntConstant && b instanceof IntConstant) {
			IntConstant na = (IntConstant) a;
			IntConstant nb = (IntConstant) b;
			return Numbers.compare(na.getNumericValue(), nb.getNumericValue());
		}
		throw new IllegalArgumentException(com.drew.imaging.gif.NUL.H("") 
			+ a.getClass().getName() + KeyLookupAlt.decode("") 
			+ b.getClass().getName() + com.drew.imaging.gif.NUL.H(""));
	}

	/**
	 * Compares a blank value with the given value.
	 */
	private static int rankOf(Value exp) {
		
		if (exp == UnitValue.INSTANCE) {
			return 0;
		}
		
		if (exp instanceof Literal) {
			Literal l = (Literal) exp;
			// Blank equals false and ranks below true.
			return l.getValue() ? -1 : 0;
		}
		
		if (exp instanceof IntConstant) {
			IntConstant nc = (IntConstant) exp;
			// Here blank is compared as the number 0.0.
			return Numbers.compare(0.0, nc.getNumericValue());
		}
		
		if (exp instanceof NamedToken) {
			NamedToken nt = (NamedToken) exp;
			// Blank equals the empty string and ranks below any other; e.g. blank against "x"
			// gives -1, and the swapped order gives 1.
			return nt.getName2().length() < 1 ? 0 : -1;
		}
		
		throw new IllegalArgumentException(
			KeyLookupAlt.decode("") 
			+ exp.getClass().getName() + 
			com.drew.imaging.gif.NUL.H(""));
	}

	public Value evaluate(final int srcRow, final int srcCol, 
	final Value a, final Value b) {
		Value appa, appb;
		try {
			 appa = ArgumentEvaluator.getSingleValue(
				a, srcRow, srcCol);
			 appb = ArgumentEvaluator.getSingleValue(
				b, srcRow, srcCol);
		} catch(OperationException ppe) {
			// An operand that cannot be reduced ends the evaluation, and the exception's own
			// result value is returned instead of a boolean.
			return ppe.getResult();
		}
		final int cmp = compareValues(appa, appb);
		final boolean result = accepts(cmp);

		return Literal.valueOf(result);
	}
}
