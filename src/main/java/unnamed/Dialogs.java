package unnamed;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import solvazo.MainWindow;

/**
 * The program's message and question boxes.
 */
public class Dialogs extends OptionDialogs {

	/** Asks with the given options; the index of the one chosen, -1 when closed. message: a text or a component. */
	public static int showOptionDialog(Component parent, Object message, String title, int optionType, int messageType,
			Icon icon, Object[] options, Object initial) {
		// Plain text takes the choice dialog path; only non-text messages reach JOptionPane
		// directly here.
		if (message instanceof String)
			return showChoiceDialog(parent, (String) message, title, optionType, messageType, icon, options, initial);
		// Preset to CLOSED_OPTION (-1), the answer if the dialog never sets it; an array so the
		// lambda can write it.
		int[] answer = {JOptionPane.CLOSED_OPTION};
		MainWindow.invokeAndWait(() -> answer[0] = JOptionPane.showOptionDialog(parent, message, title, optionType,
				messageType, icon, options, initial));
		return answer[0];
	}

	public static int showOption(Component parent, Object message, String title, int optionType, int messageType,
			Icon icon, Object[] options, Object initial) {
		return showOptionDialog(parent, message, title, optionType, messageType, icon, options, initial);
	}

	public static int showOptions(Component parent, Object message, String title, int optionType, int messageType,
			Icon icon, Object[] options, Object initial) {
		return showOptionDialog(parent, message, title, optionType, messageType, icon, options, initial);
	}

	/** A label for a text of the boxes. */
	public static JLabel createLabel(String text) {
		return new JLabel(toHtml(text));
	}

	/** Brings window back onto a screen when it lies beyond all of them. */
	public static void restoreWindow(Window window) {
		// Starts empty; the union of every screen's bounds gives one rectangle over all monitors.
		Rectangle screens = new Rectangle();
		for (java.awt.GraphicsDevice d : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
			screens = screens.union(d.getDefaultConfiguration().getBounds());
		// Only a window wholly outside that rectangle is centred on the screen; one in a gap
		// between monitors stays where it is.
		if (!screens.intersects(window.getBounds()))
			window.setLocationRelativeTo(null);
	}
}
