package unnamed;

/** Filter that accepts Strings that start with a given prefix. */
public class PrefixMatcher extends AbstractStringMatcher {

    public PrefixMatcher(final String prefix) {
        super(prefix);
    }

    @Log
    public static ItemStore<String> of(final String prefix) {
        return new PrefixMatcher(prefix);
    }

    /** {@inheritDoc} **/
    @Override
    public boolean matches(final String item) {
        return item.startsWith(this.value);
    }

    /** {@inheritDoc} **/
    @Override
    public String getLabel() {
        return LabelText.decode("");
    }

}
