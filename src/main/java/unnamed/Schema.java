package unnamed;

import java.util.List;

/**
 * What a table model shows: its columns, whether it can be edited, and who hears its edits.
 */
public interface Schema {

    List<? extends ColumnDef> getColumnDefs();

    Column getColumn(int index);

    boolean isEditable();

    ColumnListener[] getListeners();
}
