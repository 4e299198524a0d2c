/*
 * Checks two things. Tab labels added by FlatTabbedPaneUI.addTabLabels show the selected tab in
 * bold and move the bold when the selection changes. FlatTabbedPaneUI also paints a pane that has
 * no tabs at all.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class FlatTabbedPaneUITest {

	@Test
	void tabLabelsMarkTheSelectedTab() {
		JTabbedPane pane = new JTabbedPane();
		pane.addTab("a", new JPanel());
		pane.addTab("b", new JPanel());
		// Right after the labels are installed, tab 0 is selected, so only its label is bold;
		// changing the selection must update both labels.
		FlatTabbedPaneUI.addTabLabels(pane);
		assertEquals(Font.BOLD, pane.getTabComponentAt(0).getFont().getStyle());
		assertEquals(Font.PLAIN, pane.getTabComponentAt(1).getFont().getStyle());
		pane.setSelectedIndex(1);
		assertEquals(Font.PLAIN, pane.getTabComponentAt(0).getFont().getStyle());
		assertEquals(Font.BOLD, pane.getTabComponentAt(1).getFont().getStyle());
	}

	@Test
	void paintsAPaneWithoutTabs() {
		JTabbedPane pane = new JTabbedPane();
		// The pane gets the UI directly and is laid out at 200 by 100 with no tabs, so painting
		// must work with no tab selected.
		pane.setUI(new FlatTabbedPaneUI());
		pane.setSize(200, 100);
		pane.doLayout();
		// The sampled pixel (100, 0) is in the middle of the top row, where the content's top edge
		// is drawn.
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		pane.paint(g);
		g.dispose();
		// no tab is selected: the content's top edge runs unbroken
		assertEquals(new Color(60, 60, 60).getRGB(), image.getRGB(100, 0));
	}
}
