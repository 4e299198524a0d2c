package unnamed;

import com.twelvemonkeys.lang.Validate;

/**
 * This Matcher matches if the input {@code item} does <em>not</em> match the wrapped {@code matcher}
 * (see {@link #containsItem(Object)}).
 *
 *
 */
public class NegatedMatcher<T> extends AbstractWritable<T> {

    private final ItemStore<T> matcher;

    public NegatedMatcher(final ItemStore<T> matcher) {
        this.matcher = matcher;
    }

    /**
     * Factory method, returns a new {@code NegatedMatcher<T>} wrapping the given matcher.
     *
     * @param <T> the "hinted" compile time type of the returned Matcher.
     * As this is a negated matcher, the runtime type will probably be different.
     * This generic argument is here for syntactical convenience.
     */
    @Log
    public static <T> ItemStore<T> negate(ItemStore<T> matcher) {
        return new NegatedMatcher<T>(matcher);
    }

    public boolean containsItem(Object item) {
    	return !matcher.containsItem(item);
    }

    /**
     * Writes a description of this {@code Matcher} to the given
     * {@code builder}.
     *
     * @param builder The description builder
     */
    public void check(final ElementBuilder builder) {
        builder.add(Validate.H_3("")).add(matcher);
    }

    /**
     * Factory method, returns a negated matcher wrapping an
     * equality matcher for the given {@code target} object.
     *
     * @param <T> the type to be matched. Must be equal to the type of the {@code target}.
     * @param target the target Object this matcher equals to
     * @return a negated equality matcher
     */
    @Log
    public static <T> ItemStore<T> notEqualTo(final T target) {
        return negate(Matchers.equalTo(target));
    }
}
