package unnamed;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.formula.FormulaParser;
import org.apache.poi.ss.formula.FormulaType;
import org.apache.poi.ss.formula.ptg.Ptg;

/**
 * Parses a formula's text into its tokens ({@link Effect}): Apache POI's formula parser reads the
 * text against the workbook, and its tokens, as a record holds them, are read back as the program's own.
 */
public final class Parser2 {

    private Parser2() {
    }

    /**
     * @param formula    the formula's text, without '='
     * @param workbook   the workbook its names and sheets are looked up in
     * @param type       the kind of formula (0 a cell's, 3 a conditional format's, ...)
     * @param sheetIndex the sheet it belongs to, or -1
     */
    public static Effect[] parse(String formula, Handle2 workbook, int type, int sheetIndex) {
        Ptg[] ptgs = FormulaParser.parse(formula, workbook.getWorkbook(), FormulaType.forInt(type), sheetIndex);
        // Sized to include any array constant data, which serializePtgs writes after all the
        // tokens.
        byte[] bytes = new byte[Ptg.getEncodedSize(ptgs)];
        Ptg.serializePtgs(ptgs, bytes, 0);
        // Only the token bytes are read as tokens; any array data follows them in the buffer.
        return Effect.readAll(Ptg.getEncodedSizeWithoutArrayData(ptgs), new ByteDataReader(new ByteArrayInputStream(bytes)));
    }
}
