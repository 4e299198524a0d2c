/*
 * Pairs a value with its Source and Context5. The text form comes from the value, the title is
 * always null, and the option flags come from the context.
 */
package unnamed;

public class ContextualValue
    implements Described {

    public final Context5 context;
    public final Source source;
    public final Object value;

    public ContextualValue(final Source theSource, final Object theObj, final Context5 theContext) {
        source = theSource;
        value = theObj;
        context = theContext;
    }

    @Override
    public String getText() {
        return (null == value) ? null : value.toString();
    }

    @Override
    public String toString() {
        // Unlike getText, this throws NullPointerException when value is null.
        return value.toString();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public OptionFlags getContext() {
        // Requires a non-null context.
        return context.getOptionFlags();
    }
}
