package unnamed;

/** Thrown when two interpolation points share their abscissa. */
public class DuplicateAbscissaException extends MathException {

	private static final long serialVersionUID = 1L;

	private final int firstIndex;
	private final int secondIndex;

	/**
	 * firstIndex and secondIndex are the positions of the two points that share abscissa.
	 */
	public DuplicateAbscissaException(final double abscissa, final int firstIndex, final int secondIndex) {
		// The abscissa and both indices go to the message; the indices are also kept for the
		// getters.
		super(ErrorKeys.IDENTICAL_ABSCISSAS, abscissa, firstIndex, secondIndex);
		this.firstIndex = firstIndex;
		this.secondIndex = secondIndex;
	}

	public LocalizedString getMessagePattern() {
		return getPattern();
	}

	/** @return the index of the first point with the abscissa */
	public int getFirstArgument() {
		return firstIndex;
	}

	/** @return the index of the second point with the abscissa */
	public int getSecondArgument() {
		return secondIndex;
	}
}
