/*
 * Shows that a JList on a FileListModel follows the model's inserts and removals: removing the
 * selected second file leaves the list with no selection, index -1.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

class FileListModelTest {

	@Test
	void aListShowsTheFilesInsertedAndRemoved() {
		FileListModel model = new FileListModel();
		JList<String> list = new JList<>(model);
		model.insertFile(0, new File("/photos/IMG_0001.jpg"));
		model.insertFile(1, new File("/photos/IMG_0002.jpg"));
		list.setSelectedIndex(1);
		assertEquals(1, list.getSelectedIndex());
		model.removeFile(1);
		assertEquals(-1, list.getSelectedIndex());
	}
}
