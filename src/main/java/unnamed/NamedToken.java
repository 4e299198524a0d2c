package unnamed;

/**
 * This is a named tag.
 */
public final class NamedToken implements TextConstant {

    /**
     * The empty name constant.
     */
    public static final NamedToken EMPTY = new NamedToken("");

    /**
     * The name.
     */
    private final String name;

    /**
     * Creates a named retrieved from the value.
     *
     * @param name the name value.
     * @throws IllegalArgumentException if the name is null.
     */
    public NamedToken(String name) {
        if (name == null) {
            throw new IllegalArgumentException(com.drew.imaging.gif.NUL.H(""));
        }
        this.name = name;
    }

    /**
     * Creates a named retrieved from the value.
     *
     * @param value the value that specifies the name, this should be a string
     *              value with the value being the name.
     */
    public NamedToken(AmfValue value) {
        this(((StringValue) value).getValue());
    }

    /**
     * Gets the name value.
     *
     * @return the name value.
     */
    public String getName() {
        return name;
    }

    public String getName2() {
        return getName();
    }

    public String getStringValue() {
        return getName();
    }

    /**
     * Creates a human readable string version of this token, this will include
     * the class name and the name value.
     *
     * @return the human readable string version of this token, this will
     * include the class name and the name value.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(64);
        builder.append(getClass().getName()).append(TokenTexts.decode(""));
        builder.append(name);
        builder.append(com.drew.imaging.gif.NUL.H(""));
        return builder.toString();
    }
}
