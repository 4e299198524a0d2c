package unnamed;

import javax.swing.JCheckBoxMenuItem;

/** A menu item with a check mark; its item events name the item itself. */
public class CheckItem extends JCheckBoxMenuItem {

	/**
	 * The text is the item's label; the item starts unchecked.
	 */
	public CheckItem(String text) {
		super(text);
	}
}
