package unnamed;

/** A sheet's cursor, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface CursorState {
}
