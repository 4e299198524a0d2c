package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 *  This class represents a rectangular range of cells in a spreadsheet.
 *  <p>
 *  In addition to the constructors, this class also provides a static method
 *  which {@link #parseAll builds} range objects from a string with A1-notation.
 */
public class CoordinateRange
{
	/**
	 *  Separates a sheet name from a cell reference.
	 */
	private final static char ESCAPE = '!';

	/**
	 *  Separates the two ends of a range.
	 */
	private final static char SEPARATOR = ':';

	private final boolean singleValue;
    private final Pair high;
    private final Pair low;
	private static final char QUOTE = '\'';

	public static boolean isUniversal(final Pair lowCoord,
								 final Pair highCoord)
	{
		return (lowCoord.getRow() == 0 && lowCoord.isRowAbsolute() &&
				highCoord.getRow() == SheetLimits.DEFAULT.getMaxRow() && highCoord.isRowAbsolute()
		);
	}	//	isUniversal()

	public static CoordinateRange fromParts(final String low, final String high) 
	{
		return new CoordinateRange(low+ArrayUtils.decode("")+high+TagNames.decode(""));
	}


	/**
	 *  Constructs a <code>Range</code> covering <code>lowCoord</code>
	 *  through <code>highCoord</code>, inclusive.
	 */
	public CoordinateRange(final Pair lowCoord,
						   final Pair highCoord)
	{
		if (lowCoord.getRow() > highCoord.getRow() ||
				lowCoord.getColumn() > highCoord.getColumn()) {
			/*
			 * Normalize coordinates so that all ranges are stored low:high order.
			 */
			int lowRow = lowCoord.getRow();
			boolean lowRowAbs = lowCoord.isRowAbsolute();
			int hiRow = highCoord.getRow();
			boolean hiRowAbs = highCoord.isRowAbsolute();

			if (lowCoord.getRow() > highCoord.getRow()) {
				lowRow = highCoord.getRow();
				lowRowAbs = highCoord.isRowAbsolute();
				hiRow = lowCoord.getRow();
				hiRowAbs = lowCoord.isRowAbsolute();
			}

			int lowCol = lowCoord.getColumn();
			boolean lowColAbs = lowCoord.isColumnAbsolute();
			int hiCol = highCoord.getColumn();
			boolean hiColAbs = highCoord.isColumnAbsolute();

			if (lowCoord.getColumn() > highCoord.getColumn()) {
				lowCol = highCoord.getColumn();
				lowColAbs = highCoord.isColumnAbsolute();
				hiCol = lowCoord.getColumn();
				hiColAbs = lowCoord.isColumnAbsolute();
			}

			low = new Pair(lowRow, lowCol, lowRowAbs, lowColAbs);
			high = new Pair(hiRow, hiCol, hiRowAbs, hiColAbs);
		} else {
			low = lowCoord;
			high = highCoord;
		}
		singleValue = false;
	}	//	CoordinateRange()


	private boolean
	isUpperCaseName(final String str)
	{
		for (int i = str.length() - 1; i >= 0; --i) {
			final int tempC = str.charAt(i);
			if (tempC != '$' || i != 0) {
				if (tempC < 'A' || tempC > 'Z') {
					return false;
				}
			}
		}
		return true;
	}	//	isUpperCaseName()

	/**
	 * Splits a range string at its colon, ignoring colons inside quotes.
	 * A sheet prefix of the first part is copied to the second part.
	 */
	private static String[] splitAtColon(final String s)
	{
		final int len = s.length();
		String[] result;
		int cPendingColon = -1;

		boolean inQuotes = false;
		for (int i = 0; i < len; ++i) {
			final char c = s.charAt(i);
			switch (c)
			{
				case QUOTE:
					if (!inQuotes) {
						inQuotes = true;
					} else {
						if (i >= len - 1) {
							throw new IllegalArgumentException(TagNames.decode("")+s+ArrayUtils.decode("")+QUOTE+"");
						}
						if (s.charAt(i + 1) == QUOTE) {
							++i;
						} else {
							inQuotes = false;
						}
					}
					break;

				case SEPARATOR:
					if (!inQuotes) {
						if (cPendingColon >= 0) {
							throw new IllegalArgumentException(ArrayUtils.decode("")+s+"");
						}
						cPendingColon = i;
					}
					break;
			}
		}
		if (cPendingColon < 0) {
			return new String[] { s, };
		}
		result = new String[2];
		result[0] = s.substring(0, cPendingColon);
		result[1] = s.substring(cPendingColon + 1);
		if (-1 < result[1].indexOf(ESCAPE)) {
			throw new RuntimeException(TagNames.decode("")+s+"");
		}

		final int cePendingEscape = result[0].lastIndexOf(ESCAPE);
		if (0 <= cePendingEscape) {
			result[1] =
					result[0].substring(0,
												cePendingEscape + 1
					) + result[1];
		}
		return result;
	}	//	splitAtColon()


	/**
	 *  Returns true if this range is a single coordinate
	 *  (not a coordinate range)
	 */
	public boolean isSingleValue()
	{
		return singleValue;
	}	//	isSingleValue();


	/**
	 *  Returns the low coordinate value
	 */
	public Pair getLow()
	{
		return low;
	}	//	getLow();


	public boolean isUniversal() {
		return isUniversal(low,
						   high);
	}	//	isUniversal()


	/**
	 *  Returns the high coordinate value
	 */
	public Pair getHigh()
	{
		return high;
	}	//	getHigh();


	/**
	 *  Returns an array of ranges parsed from <code>str</code>.
	 */
	public static CoordinateRange[] parseAll(final String str)
	{
		final ArrayList list = new ArrayList();
		final StringTokenizer st = new StringTokenizer(str, "");

		while (st.hasMoreTokens()) {
			list.add(new CoordinateRange(st.nextToken()));
		}
		return (CoordinateRange[])list.toArray(
				new CoordinateRange[list.size()]
		);
	}	//	parseAll()


	/**
	 * Factory method for a <code>{@link CoordinateRange}</code>.
	 *
	 * @param	lowCoord Low coordinate
	 * @param	hiCoord High coordinate
	 */
	public static CoordinateRange fromSeparated(final String lowCoord,
											 final String hiCoord)
	{
		return new CoordinateRange(ArrayUtils.decode("")+lowCoord+
					TagNames.decode("")+hiCoord);
	}	//	fromSeparated()


	/**
	 *  Constructs a range from a range string such as "A1", "A1:B2",
	 *  or a column range such as "A:C".
	 *
	 * @param	range  The range string.
	 * @see		#parseAll
	 */
	public CoordinateRange(final String range)
	{
		if (!isSingleRange(range)) {
			throw new IllegalArgumentException(TagNames.decode(""));
		}
		final String[] parts = splitAtColon(range);
		String colStr;
		final String rowStr;

		colStr = parts[0];
		if (parts.length == 1) {
			low =
					new Pair(colStr);
			high = low;
			singleValue = true;
			return;
		}
		if (parts.length != 2) {
			throw new IllegalArgumentException(ArrayUtils.decode("")+range+"");
		}

		rowStr = parts[1];
		if (isUpperCaseName(colStr)) {
			if (!isUpperCaseName(rowStr)) {
				throw new RuntimeException(
						TagNames.decode("")+range+""
				);
			}
			final boolean lowColAbs = Pair.startsWithDollar(colStr);
			final boolean hiColAbs = Pair.startsWithDollar(rowStr);

			int col = Pair.columnIndex(colStr);
			final int colVal2 = Pair.columnIndex(rowStr);

			low =
					new Pair(0, col, true, lowColAbs);
			high =
					new Pair(65535,
												 colVal2, true, hiColAbs
					);
			singleValue = false;
		} else {
			final Pair lowPair =
					new Pair(colStr );
			final Pair hiPair =
					new Pair(rowStr);
			low = lowPair;
			high = hiPair;
			singleValue = colStr.equals(rowStr);
		}
	}	//	CoordinateRange()


	/**
	 *  Returns a description of this object.
	 */
	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer(64);
		sb.append(getClass().getName()).append(ArrayUtils.decode(""));
		sb.append(toSpecString());
		sb.append(TagNames.decode(""));
		return sb.toString();
	}	//	toString()


	/**
	 *  Returns true if the string contains no comma, i.e. names a single range.
	 *  This does no other syntax checking.
	 */
	public static boolean isSingleRange(final String range)
	{
		return range.indexOf(',') == -1;
	}	//	isSingleRange()


	/**
	 *  Expands this range into its constituent cells.
	 */
	public Pair[] expand()
	{
		if (singleValue) {
			return new Pair[] { low, };
		}
		final int startRow = Math.min(low.getRow(), high.getRow());
		final int endRow = Math.max(low.getRow(), high.getRow());
		final int startCol =
				Math.min(low
						.getColumn(), high
						.getColumn());
		final int endCol =
				Math.max(low
						.getColumn(), high
						.getColumn());

		final String sheetName = low.getSheet();
		final ArrayList list = new ArrayList();
		for (int row = startRow; row <= endRow; ++row) {
			for (int col = startCol; col <= endCol; ++col) {
				list.add(
						new Pair(sheetName,
												 row,
												 col,
												 low
														 .isRowAbsolute(),
												 low
														 .isColumnAbsolute()
						)
				);
			}
		}
		return (Pair[])list.toArray(new Pair[list.size()]);
	}	//	expand()


	/**
	 *  Return this range in a range specification, for example "a3" or "a2:d4".
	 */
	public String toSpecString() {
		String res;

		if (isUniversal()) {
			res =
					Pair.columnLabel(low.getColumn()) + "" +
							Pair.columnLabel(high.getColumn());
		} else {
			final StringBuffer sb = new StringBuffer(32);

			sb.append(low.toA1());
			if (!singleValue) {
				sb.append(SEPARATOR);
				if (high.getSheet() == null) {
					sb.append(high.toA1());
				} else {
					high.appendTo(sb);
				}
			}
			res = sb.toString();
		}
		return res;
	}	//	toSpecString()
}	//	class CoordinateRange
