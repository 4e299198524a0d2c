/*
 * Checks that ItemCellRenderer labels a row with the item given to it, here the second of two
 * files at index 1.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import solvazo.MainWindowTest;

class ItemCellRendererTest {

	@Test
	void eachRowShowsItsOwnFile() throws Exception {
		MainWindowTest.build();
		DataModel list = new DataModel();
		File first = new File("first.mp4");
		File second = new File("second.mp4");
		list.items.add(first);
		list.items.add(second);
		list.setListData(list.items.toArray());
		ItemCellRenderer renderer = new ItemCellRenderer(list);

		JLabel row = (JLabel) renderer.getListCellRendererComponent(list, second, 1, false, false);
		// The label's text is the file's toString.
		assertEquals(second.toString(), row.getText());
	}
}
