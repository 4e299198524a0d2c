package unnamed;

/** The kind of a sheet's source, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface SourceKind {
}
