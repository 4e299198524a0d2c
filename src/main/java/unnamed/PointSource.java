package unnamed;

/**
 * Where the points that a {@link FieldTransformAdapter} maps come from (its base source; the name
 * {@code Source} is the workbook elsewhere).
 */
public interface PointSource {
}
