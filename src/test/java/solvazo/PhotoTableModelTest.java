/*
 * Checks that each photo added to the model produces a table event whose first row is that photo's
 * index, 0 and then 1. The empty invokeAndWait waits for any events the model posts to the event
 * thread before the collected rows are compared.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.photo.PhotoRecord;

/** The photo table's model and the events it sends its views (xvfb-run). */
class PhotoTableModelTest {

	@Test
	void addingPhotosNamesTheRowsAdded() throws Exception {
		PhotoTableModel model = new PhotoTableModel(new Vector<String>());
		List<Integer> rows = new ArrayList<>();
		model.addTableModelListener(e -> rows.add(e.getFirstRow()));
		model.addPhoto(new PhotoRecord(new Object[0]));
		model.addPhoto(new PhotoRecord(new Object[0]));
		SwingUtilities.invokeAndWait(() -> {
		});
		assertEquals(List.of(0, 1), rows);
	}
}
