package unnamed;

/** An entry (a row) of a sheet, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface ListEntry {
}
