package unnamed;

/** A workbook as a cell style reads its fonts and formats from it: {@link Source} is one. */
public interface Container {
}
