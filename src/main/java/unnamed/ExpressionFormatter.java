package unnamed;

import org.apache.poi.ss.formula.FormulaRenderer;
import org.apache.poi.ss.formula.FormulaRenderingWorkbook;
import org.apache.poi.ss.formula.ptg.Ptg;
import org.apache.poi.util.LittleEndianByteArrayInputStream;

/** A formula's tokens as formula text, with the workbook's sheet and name references (through Apache POI). */
public final class ExpressionFormatter {

	private ExpressionFormatter() {
	}

	public static String format(FormulaRenderingWorkbook context, Effect[] tokens) {
		ItemArrays formula = ItemArrays.of(tokens);
		// The buffer is sized to the whole encoded formula, which begins with a two-byte size of
		// its tokens.
		byte[] bytes = new byte[formula.getEncodedSize()];
		formula.write(new ByteArrayWriter(bytes, 0));
		LittleEndianByteArrayInputStream in = new LittleEndianByteArrayInputStream(bytes);
		// That leading unsigned short is the tokens' byte size, which Ptg.readTokens needs to know
		// where to stop.
		int size = in.readUShort();
		return FormulaRenderer.toFormulaString(context, Ptg.readTokens(size, in));
	}
}
