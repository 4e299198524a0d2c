package unnamed;

/**
 * Base class for matchers that compare strings against a stored value.
 *
 */
public abstract class AbstractStringMatcher extends TypedMatcher<String> {
    public final String value;

    /**
     * Creates a new {@link AbstractStringMatcher} instance.
     *
     * @param value the value that candidate strings are compared against; for example if a {@link PrefixMatcher} instance
     *        is created with "a", and the matcher is asked to accept "aaa" it will respond true.
     */
    public AbstractStringMatcher(String value) {
        this.value = value;
    }

    /** {@inheritDoc} **/
    @Override
    public boolean accepts(final String item) {
        return matches(item);
    }

    /**
     * @param item the string to test
     * @return whether the item matches the stored value
     */
    public abstract boolean matches(String item);

    /**
     * Describes this matcher, including its label and value.
     */
    public void check(final ElementBuilder elementBuilder) {
        elementBuilder.appendText(ModelEvent.toStringValue("")).appendText(this.getLabel())
                .appendText(MessageParts.decode("")).appendValue(this.value);
    }

    /**
     * @return String containing the type of string matching this instance is performing
     */
    public abstract String getLabel();

    /** {@inheritDoc} **/
    @Override
    public void writeValue(final String item,
            final ElementBuilder elementBuilder) {
        elementBuilder.appendText(MessageParts.decode("")).appendText(item)
                .appendText("");
    }
}
