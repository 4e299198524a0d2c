/*
 * An icon JButton that keeps its main window plus a row index and state, both starting at zero.
 */
package solvazo;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Button created with an icon.
 */
class IconButton extends JButton {

	int rowIndex;
	final MainWindow owner;
	int state = 0;

	IconButton(MainWindow owner, Icon icon) {
		super(icon);
		this.owner = owner;
		this.rowIndex = 0;
	}
}
