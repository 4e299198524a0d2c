package unnamed;

/**
 *
 * A String-to-number converter.
 * <p>
 * This converter formats and parses Strings into
 * <code>Float</code> instances.
 */
public final class FloatStringConverter extends StringConverter {
    @Override
    public Object parse(final Object value) {
        return Float.parseFloat((String) value);
    }

    @Override
    public Object format(final Object value) {
        return Float.toString(((Float) value).floatValue());
    }
}
