package unnamed;

import org.apache.poi.ss.formula.FormulaRenderer;
import org.apache.poi.ss.formula.ptg.Ptg;

/** A formula's tokens as formula text (hands on to Apache POI's renderer). */
public final class ExpressionFormatter {

	private ExpressionFormatter() {
	}

	public static String format(FormatContext context, Ptg[] tokens) {
		return FormulaRenderer.toFormulaString(context, tokens);
	}
}
