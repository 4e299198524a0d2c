package unnamed;

/**
 * The workbook that a formula is shown against: it names the sheets and the external names that tokens point at.
 */
public interface ElementContext {

    /** The text of an external name. */
    String visit(IndexTriple name);

    /** The name of the sheet at the given index of the reference table. */
    String getSheetName(int index);
}
