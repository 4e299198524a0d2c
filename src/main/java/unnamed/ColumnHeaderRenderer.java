package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * A column header with a check box: only the values of an active (checked) column are worked on.
 */
public class ColumnHeaderRenderer extends HeaderRenderer {

	private final JCheckBox box = new JCheckBox();
	private final JPanel panel = new JPanel(new BorderLayout());

	public ColumnHeaderRenderer() {
		super(true);
		box.setSelected(true);
		box.setOpaque(false);
		panel.add(box, BorderLayout.WEST);
		panel.add(this, BorderLayout.CENTER);
		panel.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	}

	public boolean isActive() {
		return box.isSelected();
	}

	public void check() {
		box.setSelected(true);
	}

	public void uncheck() {
		box.setSelected(false);
	}

	/** Checks an unchecked header and the other way round. */
	public void toggle() {
		box.setSelected(!box.isSelected());
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setBorder(null);
		return panel;
	}
}
