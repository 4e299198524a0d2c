package unnamed;

import org.apache.poi.hssf.usermodel.HSSFEvaluationWorkbook;

/**
 * A workbook ({@link Source}) as the formula parser ({@link Parser2}) and the formula text
 * ({@link Strings3#format}) see it: its sheets and names, through Apache POI's HSSF.
 */
public final class Handle2 {

    /**
     * POI's view of the workbook, handed out as is to the parser and the formula text.
     */
    private final HSSFEvaluationWorkbook workbook;

    public Handle2(HSSFEvaluationWorkbook workbook) {
        this.workbook = workbook;
    }

    public HSSFEvaluationWorkbook getWorkbook() {
        return workbook;
    }
}
