package unnamed;

import org.apache.poi.hssf.usermodel.HSSFEvaluationWorkbook;

/**
 * Gives the formula parser's view ({@link Handle2}) of a workbook.
 */
public final class Converter5 {

    private Converter5() {
    }

    /**
     * Builds a new evaluation view on each call from the source's HSSF workbook.
     */
    public static Handle2 convert(Source source) {
        return new Handle2(HSSFEvaluationWorkbook.create(source.getWorkbook()));
    }
}
