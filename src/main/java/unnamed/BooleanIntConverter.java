/*
 * Maps Booleans to 1 or 0 and back; parse treats any nonzero Integer as true, so parse(format(b))
 * returns b.
 */
package unnamed;

public final class BooleanIntConverter extends StringConverter {

    @Override
    public Object format(final Object value) {
        return (boolean) (Boolean) value ? 1 : 0;
    }

    @Override
    public Object parse(final Object value) {
        if ((Integer) value == 0) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
