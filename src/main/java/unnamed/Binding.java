package unnamed;

/** A data validation: a {@link LookupResult} rule over a list of cell ranges, as {@link Lookup2#wrap} makes it. */
public interface Binding {
}
