package unnamed;

/** A sheet's default settings, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface DefaultSettings {
}
