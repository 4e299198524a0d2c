package unnamed;

/**
 * A cell of a sheet, as {@link FlagSet} names it. No member of it is called by a file in the build yet (the
 * row and cell model, {@code Track}, that creates and reads cells, is still out), so it has none.
 */
public class Slot {
}
