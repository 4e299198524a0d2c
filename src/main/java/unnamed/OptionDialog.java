package unnamed;

import java.awt.Component;

import javax.swing.Icon;

/**
 * Questions with options (see {@link Dialogs}).
 */
public class OptionDialog extends Dialogs {

	public static int show(Component parent, Object message, String title, int optionType, int messageType, Icon icon,
			Object[] options, Object initial) {
		// Returns whatever showOptionDialog returns for the user's choice.
		return showOptionDialog(parent, message, title, optionType, messageType, icon, options, initial);
	}

	/** Shows message (a panel) with the pane's own buttons. */
	public static int showDialog(Component parent, Object message, String title, int optionType, int messageType,
			Icon icon) {
		// Passes no options and no initial value, leaving the buttons to optionType.
		return showOptionDialog(parent, message, title, optionType, messageType, icon, null, null);
	}
}
