/*
 * Option carrying a present value together with the reporter that every map call and filter passes
 * along.
 */
package unnamed;

public final class ValueResult<T> extends Option<T> {

    private final T value;

    private final ElementBuilder reporter;

    @Override
    public <U> Option<U> map(OptionStep<? super T, U> mapper) {
        return mapper.apply(value, reporter);
    }

    public ValueResult(Object value, ElementBuilder reporter, Marker marker) {
        this((T) value, reporter);
    }

    private ValueResult(T value, ElementBuilder reporter) {
        super(null);
        this.value = value;
        this.reporter = reporter;
    }

    public boolean filterWithMessage(ItemStore<T> store, String message) {
        // A value already stored passes. A new value is reported and then added, so a second call
        // with the same value returns true.
        if (store.containsItem(value))
            return true;
        reporter.report(message);
        store.addItem(value, reporter);
        return false;
    }
}
