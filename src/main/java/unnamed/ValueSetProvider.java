/*
 * Returns the same three-value array whatever the scale; callers share it, so changing its
 * contents affects every later call.
 */
package unnamed;

public final class ValueSetProvider implements ValueKindSource {

    private final ValueKind2[] values = new ValueKind2[]{
            ValueKind2.PRIMARY,
            ValueKind2.SECONDARY,
            ValueKind2.TERTIARY
    };

    public ValueKind2[] getValues(final int scale) {
        return values;
    }
}
