package solvazo;

import javax.swing.JTable;

/**
 * Photo Table using custom Model and custom cell renderer.
 */
public class PhotoTable extends JTable {
	/**
	 * Create Table.
	 * 
	 * @param model the item model to use to store results
	 */
	public PhotoTable(final ItemTableModel model) {
		super();
		setModel(model);
		setColumnSelectionAllowed(false);
		setShowGrid(false);
		setShowHorizontalLines(false);
		// Set allocated space for first column
		getColumnModel().getColumn(0).setPreferredWidth(2000);
		// Set allocated space for second column
		getColumnModel().getColumn(1).setPreferredWidth(12);
		getColumnModel().getColumn(1).setMaxWidth(12);
		setDefaultRenderer(Object.class, new ProgressCellRenderer(this));
		addMouseListener(new CancelTaskMouseListener(this, model));
	}
}
