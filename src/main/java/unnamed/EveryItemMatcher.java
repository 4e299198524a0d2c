/*
 * Matcher over iterables that succeeds only when the wrapped item matcher accepts every element,
 * so an empty iterable matches.
 */
package unnamed;

public class EveryItemMatcher<T> extends TypeCheckedHandler<Iterable<T>>
{
	public void check(ElementBuilder description)
    {
        description.appendText(Strings4.decode("")).appendDescriptionOf(itemMatcher);
    }

    public EveryItemMatcher(ItemStore<? super T> itemMatcher) {
		this.itemMatcher = itemMatcher;
	}

	@Override
    public boolean matchValue(Iterable<T> item, ElementBuilder mismatchDescription)
    {
        // Stops at the first rejected element and appends that element's mismatch description, so
        // later elements are never checked.
        for (final T eachT : item)
        {
            if (!itemMatcher.containsItem(eachT))
            {
                mismatchDescription.appendText(Strings.decode(""));
                itemMatcher.addItem(eachT, mismatchDescription);
                return false;
            }
        }

        return true;
    }

    /**
     * Factory that wraps an element matcher into one for Iterable of that element type.
     */
    @Log
    public static <U>
    ItemStore<Iterable<U>> everyItem(ItemStore<U> itemMatcher)
    {
        return new EveryItemMatcher<U>(itemMatcher);
    }
    private final ItemStore<? super T> itemMatcher;
}
