package unnamed;

import org.apache.poi.ss.formula.FormulaRenderingWorkbook;

/** The workbook that a formula's sheet and name references are written against. */
public interface FormatContext extends FormulaRenderingWorkbook {
}
