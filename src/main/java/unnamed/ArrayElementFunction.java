package unnamed;

public final class ArrayElementFunction
extends ArityDispatcher
{
	private static final Value defaultValue = Literal.TRUE;

	/**
	 * Returns the element of {@code x} at {@code index}, throwing an
	 * {@link OperationException} if the index is past the end.
	 */
	private Operand elementAt(final Array x,
	                                  final int index
	)
			throws OperationException
	{
		if (index >= x.size()) {
			throw OperationException.indexOutOfRange();
		}
		return ValueEvaluator.forwardRange(x,
												     index);
	}	//	elementAt()


	/**
	 * Evaluates with {@link #defaultValue} as the last argument.
	 */
	public Value combine(final int col,
								 final int row,
								 final Value val,
								 final Value forwardColnamedrow,
								 final Value cellValues
	) {
		return evaluate(col,
							   row,
							   val,
							   forwardColnamedrow,
							   cellValues,
							   defaultValue);
	}	//	combine()


	/**
	 * Searches the first row of the array for the value, then returns the
	 * matching entry of the selected element. Errors are returned as results.
	 */
	public Value evaluate(
			final int context_col,
			final int context_row,
							  final Value xVn,
							  final Value yVn,
							  final Value rowNum_arg,
							  final Value colNum_arg
	) {
		try {
			final Value x =
					ArgumentEvaluator.evaluate(xVn,
																   context_col,
																   context_row
					);
			final Array y =
					ValueEvaluator.asArray(yVn);
			final boolean forward =
					ValueEvaluator.asBoolean(colNum_arg,
													   context_col,
													   context_row
					);
			final int position =
					ValueEvaluator.search(x,
												ValueEvaluator.forwardRange(y,
																				0
												),
												forward
					);
			final int index =
					ValueEvaluator.toZeroBasedIndex(rowNum_arg,
															   context_col,
															   context_row
					);
			final Operand z =
					elementAt(y,
									index
					);

			return z.valueAt(position);
		} catch (final OperationException e) {
			return e.getResult();
		}
	}	//	evaluate()

}
