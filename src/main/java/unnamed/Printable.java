package unnamed;

/**
 * A formula token whose text needs the workbook ({@link ElementContext}): a name or a reference to another sheet.
 */
public interface Printable {
}
