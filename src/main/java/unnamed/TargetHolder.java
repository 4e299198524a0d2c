/*
 * Holds a rectangular cell region as first and last row and column. The region is parsed from
 * A1-style text or converted to and from Keyframe, whose argument order is row from, row to,
 * column from, column to.
 */
package unnamed;

/**
 * A region of cells: from row and column to row and column.
 */
public class TargetHolder {

	private int rowFrom;
	private short colFrom;
	private int rowTo;
	private short colTo;

	public TargetHolder() {
	}

	public TargetHolder(int rowFrom, short colFrom, int rowTo, short colTo) {
		this.rowFrom = rowFrom;
		this.colFrom = colFrom;
		this.rowTo = rowTo;
		this.colTo = colTo;
	}

	/** A region written as "A1:C3". */
	public TargetHolder(String ref) {
		int colon = ref.indexOf(':');
		int[] from = parseCell(ref.substring(0, colon));
		int[] to = parseCell(ref.substring(colon + 1));
		rowFrom = from[0];
		colFrom = (short) from[1];
		rowTo = to[0];
		colTo = (short) to[1];
	}

	/** Row and column index (from 0) of a cell written as "B7" (with or without '$'). */
	private static int[] parseCell(String cell) {
		String s = cell.replace("$", "").toUpperCase();
		int i = 0;
		int col = 0;
		while (i < s.length() && Character.isLetter(s.charAt(i))) {
			// Letters form a base-26 number with digits from 1 to 26: "AB" gives 1*26 + 2 = 28,
			// which becomes column index 27 after the subtraction below.
			col = col * 26 + (s.charAt(i++) - 'A' + 1);
		}
		// Both indexes are shifted to count from 0, so "B7" gives row 6, column 1. A cell with no
		// digits makes parseInt throw.
		return new int[] { Integer.parseInt(s.substring(i)) - 1, col - 1 };
	}

	public static Keyframe resolve(TargetHolder r) {
		return new Keyframe(r.rowFrom, r.rowTo, r.colFrom, r.colTo);
	}

	public static Keyframe[] toKeyframes(TargetHolder[] regions) {
		Keyframe[] result = new Keyframe[regions.length];
		for (int i = 0; i < regions.length; i++) {
			result[i] = resolve(regions[i]);
		}
		return result;
	}

	public static TargetHolder[] fromKeyframes(Keyframe[] ranges) {
		TargetHolder[] result = new TargetHolder[ranges.length];
		for (int i = 0; i < ranges.length; i++) {
			Keyframe k = ranges[i];
			result[i] = new TargetHolder(k.getFirst(), (short) k.getThird(), k.getSecond(), (short) k.getFourth());
		}
		return result;
	}
}
