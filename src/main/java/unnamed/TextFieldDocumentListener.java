package unnamed;

import java.awt.Color;
import java.io.File;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Shows a folder-name field in red while its text cannot name a folder (it holds a path separator).
 */
public class TextFieldDocumentListener implements DocumentListener {
	public final JTextField field;

	public TextFieldDocumentListener(JTextField field) {
		this.field = field;
	}

	private void check() {
		String text = field.getText();
		// '/' is always checked, so on Windows both '\' and '/' are flagged.
		boolean bad = text.contains(File.separator) || text.contains("/");
		// Goes back to the look-and-feel colour, not plain black, once the text is fine.
		field.setForeground(bad ? Color.RED : UIManager.getColor("TextField.foreground"));
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		check();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		check();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		check();
	}
}
