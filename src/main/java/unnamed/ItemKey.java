package unnamed;

/** The key a sheet's search looks for, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface ItemKey {
}
