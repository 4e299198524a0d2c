package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Sets a table's column widths as shares of a total width.
 */
public final class ColumnSizer {
	private ColumnSizer() {
	}

	/** Column i gets shares[i] of width, in proportion to the sum of the shares. */
	public static void fit(JTable table, int width, double... shares) {
		// Example: width 300 with shares 1 and 2 gives 100 and 200. Shares past the column count
		// still add to the sum. If the shares sum to zero, every width becomes 0.
		double sum = 0;
		for (double s : shares)
			sum += s;
		TableColumnModel columns = table.getColumnModel();
		for (int i = 0; i < shares.length && i < columns.getColumnCount(); i++)
			columns.getColumn(i).setPreferredWidth((int) Math.round(width * shares[i] / sum));
	}
}
