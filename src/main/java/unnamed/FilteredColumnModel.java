package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * A column model that supports hiding/showing of columns.
 * 
 * A JTable's selected columns and other such things refer to the index of a column in its column model. To support hiding/showing columns, two lists are retained. One list contains the visible columns (DefaultTableColumnModel::tableColumns) and the other list contains all columns (this::hiddenColumns). 
 */
public class FilteredColumnModel extends DefaultTableColumnModel {
	/**
	 * All columns, even the hidden ones.
	 */
	public Vector hiddenColumns = new Vector<>();

	/**
	 * Returns true  if the column is visible in this column model.
	 */
	public boolean containsColumn(TableColumn column) {
		return this.tableColumns.indexOf(column) >= 0;
	}

	public TableColumn getColumnByModelIndex(int modelIndex) {
		for (int i = 0; i < this.hiddenColumns.size(); ++i) {
			TableColumn column = (TableColumn) this.hiddenColumns.elementAt(i);
			if (column.getModelIndex() == modelIndex) {
				return column;
			}
		}

		return null;
	}

	public int getColumnIndex(Object identifier, boolean onlyVisible) {
		if (identifier == null) {
			throw new IllegalArgumentException(TextCodec.decode(""));
		} else {
			Vector columns = onlyVisible ? this.tableColumns : this.hiddenColumns;
			int count = columns.size();

			for (int i = 0; i < count; ++i) {
				TableColumn column = (TableColumn) columns.get(i);
				if (identifier.equals(column.getIdentifier())) {
					return i;
				}
			}

			throw new IllegalArgumentException(StringCodec.decode(""));
		}
	}

	public TableColumn getColumnAt(int index, boolean onlyVisible) {
		return (TableColumn) this.tableColumns.elementAt(index);
	}

	public int countColumns(boolean onlyVisible) {
		Vector columns = onlyVisible ? this.tableColumns : this.hiddenColumns;
		return columns.size();
	}

	/**
	 * Sets the visibility of the specified <code>column</code>. If 
	 * <code>visible</code>
	 * is <code>false</code>, <code>column</code> willbe removed from the list
	 * of visible columns.  Otherwise, <code>column</code> will be re-inserted
	 * into the visible columns list (if it is not already visible).
	 */
	public void setColumnVisible(TableColumn column, boolean visible) {
		if (!visible) {
			super.removeColumn(column);
		} else {
			int visibleCount = this.tableColumns.size();
			int allCount = this.hiddenColumns.size();
			int visibleIndex = 0;

			for (int i = 0; i < allCount; ++i) {
				TableColumn visibleColumn = visibleIndex < visibleCount ? this.tableColumns.get(visibleIndex) : null;
				TableColumn current = (TableColumn) this.hiddenColumns.get(i);
				if (current == column) {
					if (visibleColumn != column) {
						super.addColumn(column);
						super.moveColumn(this.tableColumns.size() - 1, visibleIndex);
					}
					break;
				}

				if (current == visibleColumn) {
					++visibleIndex;
				}
			}

		}
	}

	/**
	 * Moves the visible column at position <code>columnIndex</code> to
	 * <code>newIndex</code>.  The old column is removed and inserted at the new
	 * index.  The tableColumns list is shifted to accomodate the new addition.
	 * The order in <i>hiddenColumns</i> is adjusted as well.
	 */
	@Override
	public void moveColumn(int columnIndex, int newIndex) {
		if (columnIndex < 0 || columnIndex >= this.getColumnCount() || newIndex < 0 || newIndex >= this.getColumnCount()) {
			throw new IllegalArgumentException(StringCodec.decode(""));
		}

		TableColumn movedColumn = (TableColumn) this.tableColumns.get(columnIndex);
		TableColumn targetColumn = (TableColumn) this.tableColumns.get(newIndex);

		int movedIndex = this.hiddenColumns.indexOf(movedColumn);
		int targetIndex = this.hiddenColumns.indexOf(targetColumn);

		if (columnIndex != newIndex) {
			this.hiddenColumns.removeElementAt(movedIndex);
			this.hiddenColumns.insertElementAt(movedColumn, targetIndex);
		}

		super.moveColumn(columnIndex, newIndex);

	}

	@Override
	public void addColumn(TableColumn column) {
		this.hiddenColumns.addElement(column);
		super.addColumn(column);
	}

	public Enumeration getColumns(boolean onlyVisible) {
		Vector columns = onlyVisible ? this.tableColumns : this.hiddenColumns;
		return columns.elements();
	}

	@Override
	public void removeColumn(TableColumn column) {
		int index = this.hiddenColumns.indexOf(column);

		if (index != -1) {
			this.hiddenColumns.removeElementAt(index);
		}

		super.removeColumn(column);
	}

	public void syncColumns() {
		int count = this.hiddenColumns.size();

		for (int i = 0; i < count; ++i) {
			TableColumn visibleColumn = i < this.tableColumns.size() ? this.tableColumns.get(i) : null;
			TableColumn column = (TableColumn) this.hiddenColumns.get(i);
			if (visibleColumn != column) {
				super.addColumn(column);
				super.moveColumn(this.tableColumns.size() - 1, i);
			}
		}

	}
}
