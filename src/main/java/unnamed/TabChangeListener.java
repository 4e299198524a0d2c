package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Marks the label of the selected tab (the labels that {@link FlatTabbedPaneUI#addTabLabels} puts on the tabs).
 */
public class TabChangeListener implements ChangeListener {

	@Override
	public void stateChanged(ChangeEvent e) {
		JTabbedPane pane = (JTabbedPane) e.getSource();
		// Every tab is reset, so the previously selected label goes back to plain.
		for (int i = 0; i < pane.getTabCount(); i++) {
			Component c = pane.getTabComponentAt(i);
			// Tabs whose component is not a JLabel keep their font.
			if (c instanceof JLabel)
				c.setFont(c.getFont().deriveFont(i == pane.getSelectedIndex() ? Font.BOLD : Font.PLAIN));
		}
	}
}
