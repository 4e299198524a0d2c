package unnamed;

/** What a sheet's search finds, of the given kind, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface Selection<T> {
}
