package unnamed;

/** A palette colour: its type code, its red, green and blue components, and its label (ColorScheme is one). */
public abstract class ColorEntry {
    public abstract short getTypeCode();

    /**
     * Three components: red, green and blue.
     */
    public abstract short[] getColors();

    public abstract String getLabel();
}
