package unnamed;

/** The line of the plane that a segment ({@link CellBase}) lies on. */
public interface Limits {
}
