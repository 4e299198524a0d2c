package unnamed;

/**
 * Gives the number formats of a workbook by index and by pattern ({@link StringTable2}).
 */
public interface IdNameMapper {

    /** The pattern of a format index. */
    String nameOf(short id);

    /** The index of a pattern, added to the workbook's formats when new. */
    short idOf(String name);
}
