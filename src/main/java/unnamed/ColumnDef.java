package unnamed;

/**
 * A column of a table model.
 */
public interface ColumnDef extends ModelListener {
}
