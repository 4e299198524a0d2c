package unnamed;

/**
 * A font of a workbook ({@link FontSpec}), as a rich text ({@link Codec}) applies it.
 */
public interface FontInfo extends FontTag {

    /** The font's index in the workbook's font table. */
    short getSize();
}
