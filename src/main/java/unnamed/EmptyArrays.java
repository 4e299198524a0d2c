/*
 * Flattens every argument into one list of numbers, hands it to the subclass's evaluate and wraps
 * the result, turning a thrown error, NaN or infinity into an error value. Cells of areas and
 * references are read with viaReference true, so booleans from them count only when
 * referenceBoolCounted is set and texts from them never count; a blank counts as 0 only when
 * blankCounted is set.
 */
package unnamed;

/**
 * A formula function over all the numbers of its arguments (areas, references and single values).
 */
public abstract class EmptyArrays implements ValueFunction {
	public static final double[] DOUBLES = new double[0];

	private final boolean referenceBoolCounted;
	private final boolean blankCounted;

	protected EmptyArrays(boolean referenceBoolCounted, boolean blankCounted) {
		this.referenceBoolCounted = referenceBoolCounted;
		this.blankCounted = blankCounted;
	}

	public abstract double evaluate(double[] values) throws OperationException;

	public final Value evaluate(Value[] args, int row, int column) {
		double d;
		try {
			DoubleList list = new DoubleList();
			for (Value arg : args) {
				collect(arg, list);
			}
			d = evaluate(list.toArray());
		} catch (OperationException e) {
			// An error value met in any argument stops the walk and becomes the result.
			return e.getErrorValue();
		}
		if (Double.isNaN(d) || Double.isInfinite(d)) {
			return Constants2.NUM_ERROR;
		}
		return new IntConstant(d);
	}

	private void collect(Value arg, DoubleList list) throws OperationException {
		// Areas are read row by row, so the numbers keep row-major order.
		if (arg instanceof Array) {
			Array area = (Array) arg;
			for (int r = 0; r < area.getRowCount(); r++) {
				for (int c = 0; c < area.getColumnCount(); c++) {
					collectValue(area.getValue(r, c), true, list);
				}
			}
		} else if (arg instanceof Marker) {
			collectValue(((Marker) arg).getTarget(), true, list);
		} else {
			collectValue(arg, false, list);
		}
	}

	// a boolean or text counts when given directly; a blank only when blanks count
	private void collectValue(Value v, boolean viaReference, DoubleList list) throws OperationException {
		if (v instanceof Constants2) {
			throw new OperationException((Constants2) v);
		}
		if (v == UnitValue.INSTANCE) {
			if (blankCounted) {
				list.add(0.0);
			}
		} else if (v instanceof Literal) {
			if (!viaReference || referenceBoolCounted) {
				list.add(((Literal) v).asDouble());
			}
		} else if (v instanceof TextConstant) {
			if (!viaReference) {
				list.add(ArgumentEvaluator.toDouble(v));
			}
		} else if (v instanceof ConstantValue) {
			list.add(((ConstantValue) v).asDouble());
		} else if (v != EmptyValue.INSTANCE) {
			throw new RuntimeException("Invalid value type (" + v.getClass().getName() + ")");
		}
	}
}
