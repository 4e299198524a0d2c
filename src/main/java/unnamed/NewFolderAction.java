/*
 * Asks the user for a folder name in a dialog and creates that folder under the file returned by
 * the destination chooser UI's getPopupFile. The panel stacks a translated label above the text
 * field. The field takes focus when it is added to the dialog and has a document listener
 * attached. On OK the folder is made with mkdir. Failure shows an error message with the path;
 * success refreshes the chooser UI's model with the new folder and selects it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import solvazo.Messages;

/*
 * Action to do the business of creating a new folder in the destination file
 * chooser
 */
public class NewFolderAction implements ActionListener {

	public final ImportDialog owner;

	@Override
	public void actionPerformed(ActionEvent e) {
		JPanel inputPanel = new JPanel();
		inputPanel.setLayout(new BoxLayout(inputPanel, BoxLayout.Y_AXIS));
		inputPanel.setPreferredSize(new Dimension(350, 100));

		JTextField newFolderField = new JTextField();
		newFolderField.setText("");
		// The maximum width is unbounded but the height is fixed at the preferred height, so the
		// vertical box stretches the field across and not down.
		newFolderField.setMaximumSize(new Dimension(Integer.MAX_VALUE,
				newFolderField.getPreferredSize().height));
		Box folderNameBox = Box.createVerticalBox();
		folderNameBox.add(newFolderField);
		folderNameBox.add(Box.createVerticalStrut(5));

		inputPanel.add(new JLabel(Messages.translate(com.drew.lang.AuX.H("")) + ""));
		inputPanel.add(Box.createVerticalStrut(10));
		inputPanel.add(folderNameBox);
		inputPanel.add(Box.createVerticalStrut(10));

		newFolderField.addAncestorListener(new FocusOnAddListener());
		newFolderField.getDocument().addDocumentListener(
				new TextFieldDocumentListener(newFolderField));

		JPanel fixedPanel = new JPanel(new BorderLayout());
		fixedPanel.add(inputPanel, ValidationStrings.decode(""));

		// With DEFAULT_OPTION the dialog offers only OK. Closing the window returns CLOSED_OPTION,
		// which the check below treats like a cancel.
		int result = JOptionPane.showConfirmDialog(owner, fixedPanel, Messages
				.translate(com.drew.lang.AuX.H("")),
				JOptionPane.DEFAULT_OPTION);

		if (result != JOptionPane.OK_OPTION)
			return;

		String newFolderName = newFolderField.getText();

		// The typed name is joined to the parent path unchecked. An empty name, or the name of a
		// folder that already exists, makes mkdir return false and leads to the error message.
		File newFile = new File(((FileTreeChooserUI) owner.destChooser.getUI())
				.getPopupFile()
				+ File.separator + newFolderName);

		// mkdir creates only the last path element and returns false if the parent does not exist.
		boolean ok = newFile.mkdir();

		if (!ok) {
			OptionDialogs.showMessage(owner, Messages
					.translate(ValidationStrings.decode("")) + "\n" + newFile.getPath(),
					Messages.translate(com.drew.lang.AuX.H("")),
					JOptionPane.ERROR_MESSAGE);
		} else {

			((FileTreeChooserUI) owner.destChooser.getUI())
			.refreshModel(newFile);
			owner.destChooser.selectFolder(newFile);
		}
	}

	public NewFolderAction(ImportDialog importDialog) {
		this.owner = importDialog;
	}

}
