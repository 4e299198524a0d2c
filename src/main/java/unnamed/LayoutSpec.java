package unnamed;

/** A sheet's layout, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface LayoutSpec {
}
