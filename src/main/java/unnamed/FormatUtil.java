package unnamed;

/**
 * Writes a reference on another sheet: the sheet's name, '!', then the reference.
 */
public final class FormatUtil {

    private FormatUtil() {
    }

    public static String format(ElementContext context, int sheetIndex, String reference) {
        // The sheet name goes in as it is, with no quoting.
        return context.getSheetName(sheetIndex) + '!' + reference;
    }
}
