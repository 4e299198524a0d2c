/*
 * Checks that FilteredColumnModel hides a column from the visible count but keeps it findable, and
 * puts it back at its old place when shown again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.table.TableColumn;

import org.junit.jupiter.api.Test;

class FilteredColumnModelTest {

	@Test
	void hiddenColumnComesBackAtItsPlace() {
		FilteredColumnModel model = new FilteredColumnModel();
		TableColumn a = new TableColumn(0), b = new TableColumn(1), c = new TableColumn(2);
		model.addColumn(a);
		model.addColumn(b);
		model.addColumn(c);
		model.setColumnVisible(b, false);
		// countColumns(true) counts only visible columns, and false counts all three.
		assertEquals(2, model.countColumns(true));
		assertEquals(3, model.countColumns(false));
		// A hidden column is still found by its model index.
		assertSame(b, model.getColumnByModelIndex(1));
		// Shown again, b returns between a and c rather than at the end.
		model.setColumnVisible(b, true);
		assertSame(a, model.getColumn(0));
		assertSame(b, model.getColumn(1));
		assertSame(c, model.getColumn(2));
	}
}
