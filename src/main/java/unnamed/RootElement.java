package unnamed;

/** The workbook a sheet belongs to, as {@link FlagSet} names it; no member of it is called anywhere, so it has none. */
public interface RootElement {
}
