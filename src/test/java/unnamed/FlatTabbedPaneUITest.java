package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class FlatTabbedPaneUITest {

	@Test
	void tabLabelsMarkTheSelectedTab() {
		JTabbedPane pane = new JTabbedPane();
		pane.addTab("a", new JPanel());
		pane.addTab("b", new JPanel());
		FlatTabbedPaneUI.addTabLabels(pane);
		// The first added tab is selected, so its label is bold.
		assertEquals(Font.BOLD, pane.getTabComponentAt(0).getFont().getStyle());
		assertEquals(Font.PLAIN, pane.getTabComponentAt(1).getFont().getStyle());
		// Changing the selection restyles both labels, making the new one bold and the old one
		// plain.
		pane.setSelectedIndex(1);
		assertEquals(Font.PLAIN, pane.getTabComponentAt(0).getFont().getStyle());
		assertEquals(Font.BOLD, pane.getTabComponentAt(1).getFont().getStyle());
	}
}
