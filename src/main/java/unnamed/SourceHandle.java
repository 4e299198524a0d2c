package unnamed;

/** A sheet's source of the given kind, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface SourceHandle {
}
