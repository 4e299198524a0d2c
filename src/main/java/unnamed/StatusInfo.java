package unnamed;

/** A sheet's status, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface StatusInfo {
}
