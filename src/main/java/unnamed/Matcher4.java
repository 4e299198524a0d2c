/*
 * Wraps an ItemStore, forwarding addItem and containsItem to it unchanged, while check writes a
 * fixed element followed by the wrapped store. The static factories build a store from a class or
 * a value and wrap it; ofClass and of(Class) do the same work.
 */
package unnamed;

public class Matcher4<T> extends AbstractWritable<T> {

    private final ItemStore<T> delegate;

    @Log
    public static <T> ItemStore<T> of(ItemStore<T> matcher) {
        return new Matcher4<T>(matcher);
    }

    public Matcher4(ItemStore<T> matcher) {
        this.delegate = matcher;
    }

    @Deprecated
    @Log
    public static <T> ItemStore<T> ofClass(Class<T> type) {
        ItemStore<T> store = ItemFactory.forClass(type);
        return Matcher4.of(store);
    }

    @Log
    public static <T> ItemStore<T> ofValue(T value) {
        return Matcher4.of(Matchers.ofValue(value));
    }

    @Override
    public void check(ElementBuilder builder) {
        builder.element(TypeCode2.unmask("")).element(delegate);
    }

    @Override
    public void addItem(Object item, ElementBuilder builder) {
        delegate.addItem(item, builder);
    }

    @Override
    public boolean containsItem(Object item) {
        return delegate.containsItem(item);
    }

    @Log
    public static <T> ItemStore<T> of(Class<T> type) {
        ItemStore<T> store = ItemFactory.forClass(type);
        return Matcher4.of(store);
    }
}
