package unnamed;

import javax.swing.JTextArea;

/**
 * A text that the program writes out for the user to read and copy (the log's lines): not editable.
 */
public class OutputTextField extends JTextArea {

	public OutputTextField(String text) {
		// 20 rows and 80 columns; lines wrap rather than scroll sideways.
		super(text, 20, 80);
		setEditable(false);
		setLineWrap(true);
	}
}
