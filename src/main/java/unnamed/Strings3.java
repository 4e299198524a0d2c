package unnamed;

/**
 * Texts of the formula tools.
 */
public final class Strings3 {

	private Strings3() {
	}

	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }

	public static String unscramble(String s) { return s; }

	/** The text of a formula's tokens, with the workbook's sheet and name references (through Apache POI). */
	public static String format(Handle2 workbook, Effect[] tokens) {
		ItemArrays formula = ItemArrays.of(tokens);
		byte[] bytes = new byte[formula.getEncodedSize()];
		formula.write(new ByteArrayWriter(bytes, 0));
		org.apache.poi.util.LittleEndianByteArrayInputStream in = new org.apache.poi.util.LittleEndianByteArrayInputStream(bytes);
		int size = in.readUShort();
		return org.apache.poi.ss.formula.FormulaRenderer.toFormulaString(workbook.getWorkbook(),
				org.apache.poi.ss.formula.ptg.Ptg.readTokens(size, in));
	}
}
